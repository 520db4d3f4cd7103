/*
 * Confirms ending the current TV connection. initViews fills the status line with the device name,
 * or with a stop-casting message when the shared TVConnected instance reports a web connection.
 * Cancel just dismisses. Disconnect runs the caller's onDisconnect, then clears the shared
 * connection flag and the shell session before dismissing.
 */
package app.dialog;

import app.binding.DisconnectBinding;
import app.base.BindingActivity;
import app.base.BindingDialog;
import app.media2.ConnectionFlags;
import app.remote.ui.RemoteFragment;
import app.util.ViewHelpers;

import android.annotation.SuppressLint;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import com.quanera.remote.tv.smart.R;
import com.connectsdk.TVConnected;

// Dialog for disconnect alert
public final class DisconnectDialog extends BindingDialog<DisconnectBinding> {

    public final String deviceName;
    public final Function0<Unit> onDisconnect;

    public DisconnectDialog(BindingActivity activity, String deviceName, Function0 onDisconnect) {
        super(activity, true);
        Intrinsics.checkNotNullParameter(activity, "activity");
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
        // With a null deviceName, the status text keeps whatever the layout sets.
        if (deviceNameValue != null) {
            if (TVConnected.getInstance().isConnectWeb) {
                getBinding().tvStatus.setText(getContext().getString(R.string.stop_casting));
            } else {
                // For example, a device named "Living Room" gives the disconnect_from string, then
                // a space, then "Living Room".
                getBinding().tvStatus.setText(getContext().getString(R.string.disconnect_from) + " " + deviceNameValue);
            }
        }
    }

    @Override
    public final void setupListeners() {
        TextView tvCancel = getBinding().tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        ViewHelpers.setClickListener(tvCancel, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                dismiss();
                return Unit.INSTANCE;
            }
        });

        TextView tvDisconnect = getBinding().tvDisconnect;
        Intrinsics.checkNotNullExpressionValue(tvDisconnect, "tvDisconnect");
        ViewHelpers.setClickListener(tvDisconnect, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // The caller's callback runs first, so it still sees the connection flag set and
                // the shell session open.
                onDisconnect.invoke();
                ConnectionFlags.connected.setValue(false);
                // shellSession is a static field on RemoteFragment, shared across the process. It
                // is closed when present and always reset to null afterwards, so later code sees
                // no session.
                if (RemoteFragment.shellSession != null) {
                    RemoteFragment.shellSession.close();
                }
                RemoteFragment.shellSession = null;
                dismiss();
                return Unit.INSTANCE;
            }
        });
    }
}
