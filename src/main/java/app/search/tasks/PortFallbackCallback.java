/*
 * Handles the result of a Samsung remote connection attempt for one device row. On success the
 * activity marks the row connected and a follow-up action is posted to the UI thread. On failure a
 * second attempt starts on port 8001 at the same IP address, and the same row views, activity and
 * device go to a SecondPortFallbackCallback.
 */
package app.search.tasks;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;
import com.connectsdk.device.ConnectableDevice;

import app.dispatch.ActionRunnable;

import app.settings.SamsungRemote;
import app.settings.SamsungRemoteStore;

/** Connection callback that, on failure, retries the device on port 8001. */
public final class PortFallbackCallback implements SamsungRemote.Callback {
    public final SamsungRemoteStore store;
    public final ConnectableDevice device;
    public final SearchDeviceActivity activity;
    public final ImageView icon;
    public final ProgressBar progressBar;

    public PortFallbackCallback(SamsungRemoteStore store, ConnectableDevice connectableDevice, SearchDeviceActivity searchDeviceActivity, ImageView imageView, ProgressBar progressBar) {
        this.store = store;
        this.device = connectableDevice;
        this.activity = searchDeviceActivity;
        this.icon = imageView;
        this.progressBar = progressBar;
    }

    @Override // app.settings.SamsungRemote.Callback
    public final void onSuccess() {
        ConnectableDevice connectableDevice = this.device;
        SearchDeviceActivity this$0 = this.activity;
        try {
            // Any exception from marking the row connected or from posting the action is printed
            // and goes no further, so it does not reach the caller of onSuccess.
            SearchDeviceActivity.handleConnected(icon, progressBar, this$0, connectableDevice);
            this$0.runOnUiThread(new ActionRunnable(this$0, 6, connectableDevice));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.settings.SamsungRemote.Callback
    public final void onFailure(String str) {
        Log.d("TAG-SS", "onFailure:port1 ".concat(str));
        ConnectableDevice connectableDevice = this.device;
        String ipAddress = connectableDevice.getIpAddress();
        ProgressBar progressBar = this.progressBar;
        SearchDeviceActivity searchDeviceActivity = this.activity;
        // This failure is not shown to the user; the result of the retry is left to the second
        // callback.
        this.store.connect(ipAddress, 8001, true, new SecondPortFallbackCallback(this.icon, progressBar, searchDeviceActivity, connectableDevice));
    }
}
