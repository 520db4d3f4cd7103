package app.dialog;

import app.binding.ConnectFireTvBinding;
import app.base.BindingDialog;
import app.util.ViewUtils2;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quanera.remote.tv.smart.R;

// Implementation for connect FireTV dialog
public final class ConnectFireTvDialog extends BindingDialog<ConnectFireTvBinding> {

    // Constructor
    public ConnectFireTvDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
    }

    // Layout resource ID
    @Override
    public final int getLayoutId() {
        return R.layout.connect_fire_tv;
    }

    // Initialize views
    @Override
    public final void initViews() {
        Log.d("DialogConnectFireTV", "initView: ");
        // No additional code here
    }

    // Set up listeners
    @Override
    public final void setupListeners() {
        TextView tvCancel = getBinding().tvCancel;
        F4.i_2.e("tvCancel", tvCancel);
        ViewUtils2.setClickListener(tvCancel, new E4.l_2<View, u4.f_2>() {
            @Override
            public u4.f_2 f(View it) {
                dismiss();
                return u4.f_2.a;
            }
        });
    }
}
