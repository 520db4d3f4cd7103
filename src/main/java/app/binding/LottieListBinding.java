/*
 * Base for a list screen with an empty-state animation, a loading bar, a list and an included app
 * bar binding. It passes 1 as the observed-field count, equal to the number of included bindings,
 * and stores all four references once.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends ViewDataBinding {

    public final LottieAnimationView imvEmptyFile;

    public final ProgressBar progressLoading;

    public final RecyclerView list;

    public final AppBarMainBinding appBar;

    public LottieListBinding(final Object bindingComponent, final View view, final LottieAnimationView imvEmptyFile, final ProgressBar progressLoading, final RecyclerView list, final AppBarMainBinding appBar) {
        super(bindingComponent, view, 1);
        this.imvEmptyFile = imvEmptyFile;
        this.progressLoading = progressLoading;
        this.list = list;
        this.appBar = appBar;
    }
}
