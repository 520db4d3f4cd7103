/*
 * Tears down the activity's link to whichever device the shared TV connection holds; with no
 * device held it does nothing and still returns Unit.
 */
package app.search.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;
import com.connectsdk.TVConnected;

/** Disconnects the current TV device and removes the activity's device listener from it. */
public final class DisconnectAction extends Lambda implements Function0 {
    public final SearchDeviceActivity activity;

    public DisconnectAction(SearchDeviceActivity searchDeviceActivity) {
        super(0);
        this.activity = searchDeviceActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchDeviceActivity this$0 = activity;
        if (TVConnected.getInstance().getConnectableDevice() != null) {
            // Only a device that reports itself connected is disconnected before its listener is
            // removed, so the activity still hears that disconnect; the later disconnect runs
            // whether or not it was connected.
            if (TVConnected.getInstance().isConnected()) {
                TVConnected.getInstance().getConnectableDevice().disconnect();
            }
            TVConnected.getInstance().getConnectableDevice().removeListener(this$0.deviceListener);
            TVConnected.getInstance().getConnectableDevice().disconnect();
        }
        return Unit.INSTANCE;
    }
}
