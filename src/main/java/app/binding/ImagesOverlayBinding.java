/*
 * Binds a RelativeLayout item with a thumbnail, a selection image and a name label, all handed to
 * ImagesRelativeBinding, where the root itself becomes the container field. The mapping
 * constructor builds a four-slot array, re-tags the root and marks the binding dirty. The public
 * six-view constructor only forwards the views. There are no variables, so a rebind pass just
 * clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

public final class ImagesOverlayBinding extends ImagesRelativeBinding {

    public static final SparseIntArray viewIdIndex;

    static {
        (viewIdIndex = new SparseIntArray()).put(R.id.imgSelected, 1);
        ImagesOverlayBinding.viewIdIndex.put(R.id.imgThumb, 2);
        ImagesOverlayBinding.viewIdIndex.put(R.id.tvName, 3);
    }

    /**
     * Has no initializer, so it starts at 0; the mapping constructor's invalidateAll sets it to
     * 1L.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // For a binding made by the six-view constructor this returns false until
            // invalidateAll is called, since dirtyFlags is still 0.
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

    public ImagesOverlayBinding(final DataBindingComponent bindingComponent, final View view) {
        // 4 slots: the root, which is the container, plus three mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdIndex));
    }

    // Takes the views found by mapBindings: the icon is slot 2, imgSelected slot 1, the label slot 3.
    private ImagesOverlayBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Skips setRootTag and invalidateAll, so the root is not tagged with this binding and
     * dirtyFlags stays 0.
     */
    public ImagesOverlayBinding(final Object bindingComponent, final View view, final ImageView icon, final ImageView imgSelected, final RelativeLayout container, final TextView label) {
        super(bindingComponent, view, icon, imgSelected, container, label);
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
