package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout/video_list. The video list has the same views and ids as the photo list
 * (lottie_list), so it maps them the same way.
 */
public final class VideoListBinding extends LottieRecyclerBinding {

    public VideoListBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view);
    }
}
