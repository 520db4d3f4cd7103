package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public final ImageView image;

    public final RecyclerView list;

    public final TextView title;

    public final LottieAnimationView animation;

    /**
     * No observed local fields. The image, list, title and animation are plain views, fixed at
     * construction.
     */
    public ImageRecyclerBinding(final Object o, final View view, final ImageView image, final RecyclerView list, final TextView title, final LottieAnimationView animation) {
        super(o, view, 0);
        this.image = image;
        this.list = list;
        this.title = title;
        this.animation = animation;
    }
}
