package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.quanera.remote.tv.smart.R;

public final class LottieTextBinding extends TextImageBinding {

    public static final SparseIntArray viewIdIndex;

    static {
        (viewIdIndex = new SparseIntArray()).put(R.id.ivBack, 1);
        // Slots 1 to 6 follow the order of these ids. Only slot 1 (ivBack) and slot 4 (the button)
        // become fields.
        LottieTextBinding.viewIdIndex.put(R.id.tvTitle, 2);
        LottieTextBinding.viewIdIndex.put(R.id.lottieMirror, 3);
        LottieTextBinding.viewIdIndex.put(R.id.btnStartScreenMirroring, 4);
        LottieTextBinding.viewIdIndex.put(R.id.ivMirror, 5);
        LottieTextBinding.viewIdIndex.put(R.id.extraFrame, 6);
    }

    public long dirtyFlags = -1L;

    public LottieTextBinding(final DataBindingComponent bindingComponent, final View view) {
        // 7 slots: the root plus six mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private LottieTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The button is slot 4 and ivBack slot 1, so the argument order does not follow the slot
        // order.
        super(bindingComponent, view, (TextView) bindings[4], (ImageView) bindings[1]);
        // Views without a field are still cast, which checks the layout's view types.
        final FrameLayout frameLayout = (FrameLayout) bindings[6];
        final LottieAnimationView animationView = (LottieAnimationView) bindings[3];
        final ImageView imageView = (ImageView) bindings[5];
        final TextView textView = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        // Marks work as pending so the first pass is scheduled.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the pass only clears the flags.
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
            // Set under the lock. The rebind request is made after the lock is released.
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
