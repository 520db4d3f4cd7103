package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/activity_splash: no view is bound.
 */
public final class SplashBinding extends ViewDataBinding {

    public long dirtyFlags = -1L;

    public SplashBinding(final DataBindingComponent componentBinding, final View view) {
        // 1 slot: the root alone.
        this(componentBinding, view, ViewDataBinding.mapBindings(componentBinding, view, 1, null, null));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private SplashBinding(final DataBindingComponent componentBinding, final View view, final Object[] bindings) {
        super(componentBinding, view, 0);
        ((View) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound in this layout, so a pass only clears the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
