/*
 * Prepares one device row for a connection attempt and starts it: the row's icon gives way to a
 * progress bar, the activity's listener is attached to the device, then the connection is opened.
 */
package app.search.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;
import com.connectsdk.device.ConnectableDevice;

/** Hides the icon, shows the progress bar and starts connecting to the device. */
public final class DeviceConnectTask implements Runnable {
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final ConnectableDevice device;
    public final SearchDeviceActivity activity;

    public DeviceConnectTask(ImageView imageView, ProgressBar progressBar, SearchDeviceActivity searchDeviceActivity, ConnectableDevice connectableDevice) {
        this.icon = imageView;
        this.progressBar = progressBar;
        this.device = connectableDevice;
        this.activity = searchDeviceActivity;
    }

    /**
     * Touches views, so it must run on the UI thread; the icon may be null but the progress bar
     * may not.
     */
    @Override
    public final void run() {
        View progressBar = this.progressBar;
        ConnectableDevice connectableDevice = device;
        SearchDeviceActivity this$0 = activity;
        View view = icon;
        if (view != null) {
            // Invisible, not gone, so the icon keeps its space while the spinner shows.
            view.setVisibility(View.INVISIBLE);
        }
        progressBar.setVisibility(View.VISIBLE);
        // The listener is attached before connect so the activity receives the events that connect
        // produces.
        connectableDevice.addListener(this$0.deviceListener);
        connectableDevice.setPairingType(null);
        connectableDevice.connect();
    }
}
