package app.dialog;

import app.binding.DisconnectBinding;
import app.base.BindingActivity;
import app.base.BindingDialog;
import app.media2.PermissionFlags;
import app.remote.ui.RemoteFragment;
import app.util.ViewUtils2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.quanera.remote.tv.smart.R;
import com.connectsdk.TVConnected;

// Dialog for disconnect alert
public final class DisconnectDialog extends BindingDialog<DisconnectBinding> {

    public final String deviceName;
    public final E4.a_2<u4.f_2> onDisconnect;

    public DisconnectDialog(BindingActivity activity, String deviceName, E4.a_2 onDisconnect) {
        // Always cancelable, so back and outside taps close it without disconnecting.
        super(activity, true);
        F4.i_2.f("activity", activity);
        this.deviceName = deviceName;
        this.onDisconnect = onDisconnect;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.disconnect;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void initViews() {
        String deviceNameValue = deviceName;
        // With a null name the status keeps the layout's own text.
        if (deviceNameValue != null) {
            // A web connection shows the stop-casting text and never the device name.
            if (TVConnected.getInstance().isConnectWeb) {
                getBinding().tvStatus.setText(getContext().getString(R.string.stop_casting));
            } else {
                getBinding().tvStatus.setText(getContext().getString(R.string.disconnect_from) + " " + deviceNameValue);
            }
        }
    }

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

        TextView tvDisconnect = getBinding().tvDisconnect;
        F4.i_2.e("tvDisconnect", tvDisconnect);
        ViewUtils2.setClickListener(tvDisconnect, new E4.l_2<View, u4.f_2>() {
            @Override
            public u4.f_2 f(View it) {
                // The callback runs first, then shared state is reset: the permission flag goes
                // false and the static shell session is dropped, before the dialog closes.
                onDisconnect.i();
                PermissionFlags.granted.setValue(false);
                RemoteFragment.shellSession = null;
                dismiss();
                return u4.f_2.a;
            }
        });
    }
}
