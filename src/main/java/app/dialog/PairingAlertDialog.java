package app.dialog;

import app.binding.PairingAlertBinding;
import app.base.BindingDialog;
import app.util.ViewUtils2;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.quanera.remote.tv.smart.R;

// Pairing alert dialog
public final class PairingAlertDialog extends BindingDialog<PairingAlertBinding> {

    /**
     * Must be set before OK is tapped; a null callback throws on click.
     */
    public E4.a_2<u4.f_2> onOk;

    public PairingAlertDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pairing_alert;
    }

    @Override
    public final void initViews() {
        Log.d("PairingAlertDialog", "initView: ");
    }

    @Override
    public final void setupListeners() {
        // Cancel dismisses the dialog on its own.
        AppCompatButton btnCancel = getBinding().btnCancel;
        F4.i_2.e("btnCancel", btnCancel);
        ViewUtils2.setClickListener(btnCancel, new E4.l_2<View, u4.f_2>() {
            @Override
            public u4.f_2 f(View it) {
                dismiss();
                return u4.f_2.a;
            }
        });

        AppCompatButton btnOk = getBinding().btnOk;
        F4.i_2.e("btnOk", btnOk);
        ViewUtils2.setClickListener(btnOk, new E4.l_2<View, u4.f_2>() {
            @Override
            public u4.f_2 f(View it) {
                // OK does not dismiss; closing after confirmation is left to onOk.
                onOk.i();
                return u4.f_2.a;
            }
        });
    }
}
