package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

/**
 * Binding for layout/pairing_alert: the pairing notice with its cancel and OK buttons.
 */
public final class PairingAlertBinding extends ViewsOnlyBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.btnCancel, 1);
        viewIdIndex.put(R.id.btnOk, 2);
    }

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnOk;

    public PairingAlertBinding(final DataBindingComponent bindingComponent, final View view) {
        // 3 slots: the root plus 2 mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private PairingAlertBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view);
        this.btnCancel = (AppCompatButton) bindings[1];
        this.btnOk = (AppCompatButton) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
