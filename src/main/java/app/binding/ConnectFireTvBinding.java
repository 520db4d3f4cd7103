package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

/**
 * Binding for layout/connect_fire_tv: the wait for a Fire TV to accept the connection, with its cancel text.
 */
public final class ConnectFireTvBinding extends ViewsOnlyBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.tvCancel, 1);
    }

    public final TextView tvCancel;

    public ConnectFireTvBinding(final DataBindingComponent bindingComponent, final View view) {
        // 2 slots: the root plus 1 mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private ConnectFireTvBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view);
        this.tvCancel = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
