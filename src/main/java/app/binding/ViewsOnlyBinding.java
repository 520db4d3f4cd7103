package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the bindings of layouts that only hold views: nothing is bound, so a pass only clears
 * the flags, and the layout declares no variables.
 */
public abstract class ViewsOnlyBinding extends ViewDataBinding {

    public long dirtyFlags = -1L;

    protected ViewsOnlyBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
