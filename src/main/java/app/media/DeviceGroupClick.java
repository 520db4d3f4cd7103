package app.media;

import app.binding.ThumbnailBindingBase;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;

/**
 * Row click for a device group. Every onConnectClick call gets the same thumbnail and progress
 * views of this row. binding must be a ThumbnailBindingBase, which the adapter checks before
 * creating this.
 */
public final class DeviceGroupClick extends F4.j_2 implements E4.l_2 {
    public final ArrayList<ConnectableDevice> devices;
    public final DeviceGroupAdapter adapter;
    public final ViewDataBinding binding;

    public DeviceGroupClick(final ArrayList<ConnectableDevice> devices, final DeviceGroupAdapter adapter, final ViewDataBinding binding) {
        super(1);
        this.devices = devices;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final Object f(final Object o) {
        View view = (View) o;

        E4.q_2<? super ConnectableDevice, ? super ImageView, ? super ProgressBar, u4.f_2> onConnectClick;
        // A one-device group skips straight to connecting that device. An empty group runs the
        // loop, makes no call and returns, so get(0) below is never reached with an empty list.
        if (this.devices.size() != 1) {
            // Devices with a webOS TV, FireTV or Roku service are connected in turn, then the last device once more;
            // the first device is connected as well only when some device has another service
            ConnectableDevice device = null;
            int i = 0;
            boolean hasOtherService = false;
            while (true) {
                if (i >= this.devices.size()) {
                    break;
                }
                device = this.devices.get(i);
                // Devices whose service names are null get no call here, but can still be the last
                // device picked up below.
                if (device.getConnectedServiceNames() != null) {
                    if (!M4.h_2.Y0(device.getConnectedServiceNames(), "webOS TV", true) && !M4.h_2.Y0(device.getConnectedServiceNames(), "FireTV", true) && !M4.h_2.Y0(device.getConnectedServiceNames(), "Roku", true)) {
                        hasOtherService = true;
                    } else {
                        onConnectClick = this.adapter.onConnectClick;
                        ImageView imgConnect = ((ThumbnailBindingBase) this.binding).thumbView;
                        F4.i_2.e("imgConnect", imgConnect);
                        ProgressBar progressConnect = ((ThumbnailBindingBase) this.binding).loadingBar;
                        F4.i_2.e("progressConnect", progressConnect);
                        onConnectClick.a(device, imgConnect, progressConnect);
                    }
                }
                i++;
            }
            // After the loop, device is the last element. If it matched above, it gets a second
            // call.
            if (device != null) {
                onConnectClick = this.adapter.onConnectClick;
                ImageView imgConnect = ((ThumbnailBindingBase) this.binding).thumbView;
                F4.i_2.e("imgConnect", imgConnect);
                ProgressBar progressConnect = ((ThumbnailBindingBase) this.binding).loadingBar;
                F4.i_2.e("progressConnect", progressConnect);
                onConnectClick.a(device, imgConnect, progressConnect);
            }
            if (!hasOtherService) {
                return u4.f_2.a;
            }
        }
        // Reached for a one-device group, or when at least one device had some other service.
        onConnectClick = this.adapter.onConnectClick;
        ConnectableDevice value = this.devices.get(0);
        F4.i_2.e("get(...)", value);
        ImageView thumbView = ((ThumbnailBindingBase) this.binding).thumbView;
        F4.i_2.e("imgConnect", thumbView);
        ProgressBar loadingBar = ((ThumbnailBindingBase) this.binding).loadingBar;
        F4.i_2.e("progressConnect", loadingBar);
        onConnectClick.a(value, thumbView, loadingBar);
        return u4.f_2.a;
    }
}
