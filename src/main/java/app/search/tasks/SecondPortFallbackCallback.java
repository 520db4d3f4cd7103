/*
 * Handles the outcome of the port 8001 retry that PortFallbackCallback starts. Success follows the
 * same path as the first attempt: the activity marks the row connected, a follow-up action is
 * posted to the UI thread, and any exception is printed. Failure ends the chain, because nothing
 * further is attempted.
 */
package app.search.tasks;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;
import com.connectsdk.device.ConnectableDevice;

import app.dispatch.ActionRunnable;

import app.settings.SamsungRemote;

/** Callback for the retry on port 8001; a failure is only logged. */
public final class SecondPortFallbackCallback implements SamsungRemote.Callback {
    public final SearchDeviceActivity activity;
    public final ConnectableDevice device;
    public final ImageView icon;
    public final ProgressBar progressBar;

    public SecondPortFallbackCallback(ImageView imageView, ProgressBar progressBar, SearchDeviceActivity searchDeviceActivity, ConnectableDevice connectableDevice) {
        this.activity = searchDeviceActivity;
        this.device = connectableDevice;
        this.icon = imageView;
        this.progressBar = progressBar;
    }

    @Override // app.settings.SamsungRemote.Callback
    public final void onSuccess() {
        ConnectableDevice connectableDevice = this.device;
        SearchDeviceActivity this$0 = this.activity;
        try {
            SearchDeviceActivity.handleConnected(icon, progressBar, this$0, connectableDevice);
            // This action is identical to the first callback's, so what follows a connection does
            // not depend on which port succeeded.
            this$0.runOnUiThread(new ActionRunnable(this$0, 6, connectableDevice));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.settings.SamsungRemote.Callback
    public final void onFailure(String str) {
        // After this failure the row's progress bar and icon are left as they are.
        Log.d("TAG-SS", "onFailure:port2 ".concat(str));
    }
}
