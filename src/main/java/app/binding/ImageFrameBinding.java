/*
 * Binds a layout whose FrameLayout root holds one image view, imgPage, which is passed to
 * ImageOnlyBinding as an AppCompatImageView. The layout is mapped once into two slots, the root at
 * 0 and imgPage at 1. The root is then re-tagged and the binding marked dirty. A rebind pass has
 * nothing to evaluate and only zeroes dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

public final class ImageFrameBinding extends ImageOnlyBinding {

    public static final SparseIntArray viewIdIndex;

    /**
     * Starts as -1L, so hasPendingBindings is true even before invalidateAll lowers it to 1L.
     */
    public long dirtyFlags = -1L;

    static {
        (viewIdIndex = new SparseIntArray()).put(R.id.imgPage, 1);
    }

    public ImageFrameBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private ImageFrameBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // A plain ImageView that is not an AppCompatImageView fails this cast with
        // ClassCastException.
        super(bindingComponent, view, (AppCompatImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
