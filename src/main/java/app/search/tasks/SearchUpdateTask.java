/*
 * Brings the search screen in line with discovery results through the activity's shared devices
 * list, which both modes clear. Mode 0 leaves the list empty, while any other mode refills it from
 * the discovery manager's compatible devices. In either mode the radar animation and the device
 * list swap visibility according to whether the discovery manager holds any device, and the
 * adapter then receives the grouped list.
 */
package app.search.tasks;

import app.media.DeviceGroupAdapter;

import app.binding.ImageRecyclerBinding;

import app.util.ViewHelpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import java.util.ArrayList;

/** Refreshes the device list views; mode 0 clears the list, any other mode reloads it from the discovery manager. */
public final class SearchUpdateTask implements Runnable {
    public final int mode;
    public final SearchDeviceActivity activity;

    public SearchUpdateTask(SearchDeviceActivity searchDeviceActivity, int mode) {
        this.mode = mode;
        this.activity = searchDeviceActivity;
    }

    @Override
    public final void run() {
        SearchDeviceActivity activity = this.activity;
        // Example: with three compatible devices, mode 1 fills devices with three entries and
        // shows the list. Mode 0 hands the adapter an empty grouping, yet the radar stays hidden
        // because the check reads the discovery manager rather than the cleared list.
        switch (mode) {
            case 0: {
                ArrayList<ConnectableDevice> devices = activity.devices;
                devices.clear();
                if (!DiscoveryManager.getInstance().getCompatibleDevices().values().isEmpty()) {
                    // Non-empty: hide the radar animation and make the device list VISIBLE.
                    LottieAnimationView animationView = ((ImageRecyclerBinding) activity.getBinding()).viewRadar;
                    ViewHelpers.hide(animationView);
                    RecyclerView list = ((ImageRecyclerBinding) activity.getBinding()).rclDevices;
                    list.setVisibility(View.VISIBLE);
                } else {
                    // With nothing discovered, the radar is shown and the list is hidden, so the
                    // searching animation stays on screen.
                    View view = ((ImageRecyclerBinding) activity.getBinding()).viewRadar;
                    view.setVisibility(View.VISIBLE);
                    RecyclerView list2 = ((ImageRecyclerBinding) activity.getBinding()).rclDevices;
                    ViewHelpers.hide(list2);
                }
                DeviceGroupAdapter deviceAdapter = activity.getDeviceGroupAdapter();
                // The adapter may not exist yet; in that case only the views change, and the
                // shared devices list still holds its new contents.
                if (deviceAdapter != null) {
                    deviceAdapter.setItems(SearchDeviceActivity.groupDevices(devices));
                    return;
                }
                return;
            }
            default: {
                ArrayList<ConnectableDevice> devices = activity.devices;
                devices.clear();
                // The values are copied at this moment, so the list holds the device references
                // from the manager's map in the map's iteration order.
                devices.addAll(DiscoveryManager.getInstance().getCompatibleDevices().values());
                if (!DiscoveryManager.getInstance().getCompatibleDevices().values().isEmpty()) {
                    LottieAnimationView animationView2 = ((ImageRecyclerBinding) activity.getBinding()).viewRadar;
                    ViewHelpers.hide(animationView2);
                    RecyclerView list3 = ((ImageRecyclerBinding) activity.getBinding()).rclDevices;
                    list3.setVisibility(View.VISIBLE);
                } else {
                    View view2 = ((ImageRecyclerBinding) activity.getBinding()).viewRadar;
                    view2.setVisibility(View.VISIBLE);
                    RecyclerView list4 = ((ImageRecyclerBinding) activity.getBinding()).rclDevices;
                    ViewHelpers.hide(list4);
                }
                DeviceGroupAdapter deviceAdapter2 = activity.getDeviceGroupAdapter();
                if (deviceAdapter2 != null) {
                    deviceAdapter2.setItems(SearchDeviceActivity.groupDevices(devices));
                    return;
                }
                return;
            }
        }
    }
}
