package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/activity_splash: no view is bound.
 */
public final class SplashBinding extends ViewsOnlyBinding {

    public SplashBinding(final DataBindingComponent bindingComponent, final View view) {
        // 1 slot: the root alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private SplashBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view);
        ((View) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
