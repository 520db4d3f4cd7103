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
public final class CastBottomSheetBinding extends ViewsOnlyBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.rcvListQueue, 1);
    }

    public final RecyclerView rcvListQueue;

    public CastBottomSheetBinding(final DataBindingComponent bindingComponent, final View view) {
        // 2 slots: the root plus 1 mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private CastBottomSheetBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view);
        this.rcvListQueue = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
