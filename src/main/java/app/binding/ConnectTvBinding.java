package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

/**
 * Binding for layout/connect_tv: the exit question with its confirm and cancel texts.
 */
public final class ConnectTvBinding extends ViewsOnlyBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.tvCancel, 1);
        viewIdIndex.put(R.id.tvConfirm, 2);
    }

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public ConnectTvBinding(final DataBindingComponent bindingComponent, final View view) {
        // 3 slots: the root plus 2 mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private ConnectTvBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view);
        this.tvCancel = (TextView) bindings[1];
        this.tvConfirm = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
