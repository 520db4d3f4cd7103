package app.dialog;

import app.binding.ConnectTvBinding;
import app.base.BindingDialog;

import android.app.Activity;

import com.quanera.remote.tv.smart.R;

// Implementation for connect TV dialog
public final class ConnectTvDialog extends BindingDialog<ConnectTvBinding> {

    // Constructor
    public ConnectTvDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
    }

    // Layout resource ID
    @Override
    public final int getLayoutId() {
        return R.layout.connect_tv;
    }

    // Initialize views
    @Override
    public final void initViews() {
        // No additional code here
    }

    // Set up listeners
    @Override
    public final void setupListeners() {
        // Type 0 makes DialogClickHandler dismiss this dialog and finish the hosting activity and
        // its affinity.
        getBinding().tvConfirm.setOnClickListener(new DialogClickHandler(0, this));
        getBinding().tvCancel.setOnClickListener(new DismissClickListener(this));
    }
}
