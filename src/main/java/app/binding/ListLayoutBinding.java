/*
 * Binds a RelativeLayout screen with a language container, a toolbar, a done view, a list and an
 * extra frame, and passes only ivDone and rclLanguage on to EmptyListBindingBase. The public
 * constructor maps six slots, the root at 0 and the five ids at 1 to 5. The private constructor
 * casts every slot, clears the root's plain tag, tags the root with this binding and marks it
 * dirty. No expressions are bound, so rebinding only zeroes dirtyFlags.
 */
package app.binding;

import com.quanera.remote.tv.smart.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding extends EmptyListBindingBase {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.llLanguage, 1);
        viewIdIndex.put(R.id.toolbarLanguage, 2);
        viewIdIndex.put(R.id.ivDone, 3);
        viewIdIndex.put(R.id.rclLanguage, 4);
        viewIdIndex.put(R.id.extraFrame, 5);
    }

    /**
     * -1L means every bit is set; invalidateAll in the constructor replaces it with 1L.
     */
    public long dirtyFlags = -1L;

    public ListLayoutBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private ListLayoutBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // ivDone is cast to TextView, so the view at slot 3 must be a TextView or a subclass, or
        // this throws ClassCastException.
        super(bindingComponent, view, (TextView) bindings[3], (RecyclerView) bindings[4]);
        // Views without a field are still cast, which checks the layout's view types.
        final FrameLayout frameLayout = (FrameLayout) bindings[5];
        final LinearLayout linearLayout = (LinearLayout) bindings[1];
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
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
