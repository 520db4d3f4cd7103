package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

/**
 * Binding for layout/pin_code: the PIN field with its cancel and OK texts.
 */
public final class PinCodeBinding extends ViewsOnlyBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.edtPinCodeInput, 1);
        viewIdIndex.put(R.id.tvCancel, 2);
        viewIdIndex.put(R.id.tvOk, 3);
    }

    public final EditText edtPinCodeInput;

    public final TextView tvCancel;

    public final TextView tvOk;

    public PinCodeBinding(final DataBindingComponent bindingComponent, final View view) {
        // 4 slots: the root plus 3 mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private PinCodeBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view);
        this.edtPinCodeInput = (EditText) bindings[1];
        this.tvCancel = (TextView) bindings[2];
        this.tvOk = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
