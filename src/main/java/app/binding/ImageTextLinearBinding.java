/*
 * Binds a LinearLayout row of one image, imgThumb, and two texts, tvName and tvTime, and exposes
 * them as the icon, title and subtitle of ImageTextsBinding. The tree is mapped once into four
 * slots: the root at 0, then the three ids in table order. The root is re-tagged and the binding
 * marked dirty, and a rebind only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

public final class ImageTextLinearBinding extends ImageTextsBinding {

    public static final SparseIntArray viewIdIndex;

    static {
        (viewIdIndex = new SparseIntArray()).put(R.id.imgThumb, 1);
        // The 4 passed to mapBindings covers the root plus these three slots, so every slot here
        // must stay below 4.
        ImageTextLinearBinding.viewIdIndex.put(R.id.tvName, 2);
        ImageTextLinearBinding.viewIdIndex.put(R.id.tvTime, 3);
    }

    public long dirtyFlags = -1L;

    public ImageTextLinearBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private ImageTextLinearBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The argument order decides which view lands in which field: slot 2 (tvName) becomes
        // title and slot 3 (tvTime) becomes subtitle.
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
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
