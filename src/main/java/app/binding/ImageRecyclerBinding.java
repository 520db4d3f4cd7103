package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final RecyclerView rclDevices;

    public final TextView tvHelp;

    public final LottieAnimationView viewRadar;

    /**
     * No observed local fields. The back image, device list, help text and radar are plain views, fixed at
     * construction.
     */
    public ImageRecyclerBinding(final Object bindingComponent, final View view, final ImageView ivBack, final RecyclerView rclDevices, final TextView tvHelp, final LottieAnimationView viewRadar) {
        super(bindingComponent, view, 0);
        this.ivBack = ivBack;
        this.rclDevices = rclDevices;
        this.tvHelp = tvHelp;
        this.viewRadar = viewRadar;
    }
}
