package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

/**
 * Binding for layout/disconnect: the disconnect question with its status, cancel and disconnect texts.
 */
public final class DisconnectBinding extends ViewsOnlyBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.tvCancel, 1);
        viewIdIndex.put(R.id.tvDisconnect, 2);
        viewIdIndex.put(R.id.tvStatus, 3);
    }

    public final TextView tvCancel;

    public final TextView tvDisconnect;

    public final TextView tvStatus;

    public DisconnectBinding(final DataBindingComponent bindingComponent, final View view) {
        // 4 slots: the root plus 3 mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private DisconnectBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view);
        this.tvCancel = (TextView) bindings[1];
        this.tvDisconnect = (TextView) bindings[2];
        this.tvStatus = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
