/*
 * Binds a layout whose ConstraintLayout root holds one image view, imgPhoto, and exposes it as the
 * image field of SingleImageBinding. The public constructor maps the tree once into a two-slot
 * array. The private constructor casts the slots, tags the root and marks the binding dirty. With
 * no variables, a rebind pass only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

public final class ImageConstraintBinding extends SingleImageBinding {

    /**
     * Maps a view id to its slot in the array mapBindings returns; slot 0 stays for the root.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.imgPhoto, 1);
    }

    /**
     * Every bit is set until the constructor's invalidateAll stores 1L.
     */
    public long dirtyFlags = -1L;

    public ImageConstraintBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private ImageConstraintBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // If the view at slot 1 is not an ImageView, this cast throws ClassCastException.
        super(bindingComponent, view, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
