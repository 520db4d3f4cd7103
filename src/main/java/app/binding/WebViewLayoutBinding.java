package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

public final class WebViewLayoutBinding extends ImageWebViewBinding {

    public static final SparseIntArray viewIdIndex;

    static {
        (viewIdIndex = new SparseIntArray()).put(R.id.toolbar, 1);
        // With the id above, slots 1 to 4 are filled. Only slot 2 (ivBack) and slot 4 (web view)
        // become fields.
        WebViewLayoutBinding.viewIdIndex.put(R.id.ivBack, 2);
        WebViewLayoutBinding.viewIdIndex.put(R.id.tvTitle, 3);
        WebViewLayoutBinding.viewIdIndex.put(R.id.webView, 4);
    }

    public long dirtyFlags = -1L;

    public WebViewLayoutBinding(final DataBindingComponent bindingComponent, final View view) {
        // 5 slots: the root plus four mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private WebViewLayoutBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The ivBack and web view come from slots 2 and 4, so the argument order does not follow
        // the slot order.
        super(bindingComponent, view, (ImageView) bindings[2], (WebView) bindings[4]);
        // Views without a field are still cast, which checks the layout's view types.
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        final TextView textView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        // Schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions, so clearing the flags ends the pass.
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
