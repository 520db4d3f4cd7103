/*
 * Shows DeviceGroup items in item_device_group rows, with the group name on top and its devices'
 * service names below. A row click goes through DeviceGroupClick, which picks a device and calls
 * onConnectClick. A thumbnail click goes through ConnectIconClick, which calls onIconClick. Both
 * callbacks are read at click time and must be set before the first click.
 */
package app.media;

import app.base.BindingAdapter;
import app.binding.DeviceGroupBindingBase;
import app.device.DeviceGroup;
import app.util.ViewHelpers;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;
import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceGroupAdapter extends BindingAdapter {
    /**
     * Receives the chosen device together with this row's thumbnail and progress bar.
     */
    public Function3<? super ConnectableDevice, ? super ImageView, ? super ProgressBar, Unit> onConnectClick;
    /**
     * Receives this row's thumbnail and progress bar.
     */
    public Function2<? super ImageView, ? super ProgressBar, Unit> onIconClick;

    @Override
    public int getLayoutId() {
        return R.layout.item_device_group;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object o, int position) {
        DeviceGroup item = (DeviceGroup) o;

        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        if (viewDataBinding instanceof DeviceGroupBindingBase) {
            // Joins each device's service names with ", " between entries and nothing after the
            // last. For example, devices reporting "Roku" and "DIAL" give "Roku, DIAL". An empty
            // device list gives empty text, and a null name is appended as "null".
            StringBuilder middleWareName = new StringBuilder();
            ArrayList<ConnectableDevice> listDevices = item.devices;
            int i = 0;
            // The size is read once, before the loop starts.
            for (int size = listDevices.size(); i < size; size = size) {
                middleWareName.append((i != listDevices.size() - 1) ? listDevices.get(i).getConnectedServiceNames() : listDevices.get(i).getConnectedServiceNames());
                middleWareName.append((i != listDevices.size() - 1) ? ", " : "");
                i++;
            }

            DeviceGroupBindingBase itemBinding = (DeviceGroupBindingBase) viewDataBinding;
            itemBinding.topText.setText(item.name);
            itemBinding.bottomText.setText(middleWareName.toString());

            View root = itemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The group's device list is passed by reference, so the click sees any later changes
            // made to that list.
            ViewHelpers.setOnClick(root, new DeviceGroupClick(listDevices, this, viewDataBinding));

            ImageView imageView = itemBinding.thumbView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imgConnect");
            // The thumbnail gets its own listener, separate from the row's listener.
            ViewHelpers.setOnClick(imageView, new ConnectIconClick(this, viewDataBinding));
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<DeviceGroup> list) {
        this.items.clear();
        this.items.addAll(list);
        // Redraws every row, so each row gets fresh click handlers.
        this.notifyDataSetChanged();
    }
}
