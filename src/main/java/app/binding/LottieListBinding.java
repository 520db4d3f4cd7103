package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends ViewDataBinding {

    public final LottieAnimationView animation;

    public final ProgressBar progress;

    public final RecyclerView list;

    public final AppBarMainBinding appBar;

    public LottieListBinding(final Object o, final View view, final LottieAnimationView animation, final ProgressBar progress, final RecyclerView list, final AppBarMainBinding appBar) {
        // One observed-field slot, matching the single included app bar. The animation, progress
        // bar and list are plain views, set once.
        super(o, view, 1);
        this.animation = animation;
        this.progress = progress;
        this.list = list;
        this.appBar = appBar;
    }
}
