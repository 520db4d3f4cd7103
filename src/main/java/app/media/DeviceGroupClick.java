package app.media;

import app.binding.DeviceGroupBindingBase;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;

/**
 * Row click for a device group. Every onConnectClick call gets the same thumbnail and progress
 * views of this row. binding must be a DeviceGroupBindingBase, which the adapter checks before
 * creating this.
 */
public final class DeviceGroupClick extends Lambda implements Function1 {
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
    public final Object invoke(final Object o) {
        View view = (View) o;

        Function3<? super ConnectableDevice, ? super ImageView, ? super ProgressBar, Unit> onConnectClick;
        // A one-device group skips straight to connecting that device. An empty group runs the
        // loop, makes no call and returns, so get(0) below is never reached with an empty list.
        if (this.devices.size() != 1) {
            // The first device with a webOS TV, FireTV or Roku service is the one connected; without one,
            // the first device is connected when some device has another service
            ConnectableDevice device = null;
            int i = 0;
            boolean hasOtherService = false;
            while (true) {
                if (i >= this.devices.size()) {
                    break;
                }
                device = this.devices.get(i);
                // Devices whose service names are null get no call.
                if (device.getConnectedServiceNames() != null) {
                    if (!StringsKt.equals(device.getConnectedServiceNames(), "webOS TV", true) && !StringsKt.equals(device.getConnectedServiceNames(), "FireTV", true) && !StringsKt.equals(device.getConnectedServiceNames(), "Roku", true)) {
                        hasOtherService = true;
                    } else {
                        onConnectClick = this.adapter.onConnectClick;
                        ImageView imgConnect = ((DeviceGroupBindingBase) this.binding).thumbView;
                        Intrinsics.checkNotNullExpressionValue(imgConnect, "imgConnect");
                        ProgressBar progressConnect = ((DeviceGroupBindingBase) this.binding).loadingBar;
                        Intrinsics.checkNotNullExpressionValue(progressConnect, "progressConnect");
                        onConnectClick.invoke(device, imgConnect, progressConnect);
                        return Unit.INSTANCE;
                    }
                }
                i++;
            }
            if (!hasOtherService) {
                return Unit.INSTANCE;
            }
        }
        // Reached for a one-device group, or when no device matched and at least one had some other service.
        onConnectClick = this.adapter.onConnectClick;
        ConnectableDevice firstDevice = this.devices.get(0);
        Intrinsics.checkNotNullExpressionValue(firstDevice, "get(...)");
        ImageView thumbView = ((DeviceGroupBindingBase) this.binding).thumbView;
        Intrinsics.checkNotNullExpressionValue(thumbView, "imgConnect");
        ProgressBar loadingBar = ((DeviceGroupBindingBase) this.binding).loadingBar;
        Intrinsics.checkNotNullExpressionValue(loadingBar, "progressConnect");
        onConnectClick.invoke(firstDevice, thumbView, loadingBar);
        return Unit.INSTANCE;
    }
}
