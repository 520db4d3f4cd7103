package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanera.remote.tv.smart.R;

/**
 * Binding for layout/cast_bottom_sheet: the list of the cast queue.
 */
public final class CastBottomSheetBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.rcvListQueue, 1);
    }

    public final RecyclerView rcvListQueue;

    public long dirtyFlags = -1L;

    public CastBottomSheetBinding(final DataBindingComponent componentBinding, final View view) {
        // 2 slots: the root plus 1 mapped views.
        this(componentBinding, view, ViewDataBinding.mapBindings(componentBinding, view, 2, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private CastBottomSheetBinding(final DataBindingComponent componentBinding, final View view, final Object[] bindings) {
        super(componentBinding, view, 0);
        this.rcvListQueue = (RecyclerView) bindings[1];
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
