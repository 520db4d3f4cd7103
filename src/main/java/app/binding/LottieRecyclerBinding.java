/*
 * Binds a RelativeLayout media screen that includes app_bar_main and holds a list, an empty-state
 * animation, a loading bar and an extra frame. The public constructor maps six slots: slot 1
 * becomes the included app bar's own binding, and slots 2 to 5 become the plain views. The private
 * constructor registers the app bar as a contained binding. The overrides carry their work on to
 * it, so executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each also act on
 * appBar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.quanera.remote.tv.smart.R;

public class LottieRecyclerBinding extends LottieListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdIndex;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the root (index 0) with the layout name app_bar_main, and
        // mapBindings stores its binding object in slot 1.
        LottieRecyclerBinding.includedLayouts.setIncludes(0, new String[]{"app_bar_main"}, new int[]{1}, new int[]{R.layout.app_bar_main});
        (viewIdIndex = new SparseIntArray()).put(R.id.rclMedia, 2);
        LottieRecyclerBinding.viewIdIndex.put(R.id.imvEmptyFile, 3);
        LottieRecyclerBinding.viewIdIndex.put(R.id.progressLoading, 4);
        LottieRecyclerBinding.viewIdIndex.put(R.id.extraFrame2, 5);
    }

    public long dirtyFlags = -1L;

    public LottieRecyclerBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, LottieRecyclerBinding.includedLayouts, LottieRecyclerBinding.viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private LottieRecyclerBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (LottieAnimationView) bindings[3], (ProgressBar) bindings[4], (RecyclerView) bindings[2], (AppBarMainBinding) bindings[1]);
        // A view without a field is still cast, which checks the layout's view type.
        final FrameLayout frameLayout = (FrameLayout) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        if (this.appBar != null) {
            this.setContainedBinding(this.appBar);
        }
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the app bar's pending bindings right after this binding's own flag is cleared.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // With its own flag clear, the answer comes from the app bar alone.
        return this.appBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2L is 1 << 1, the bit just above the one observed-field slot given to the
            // superclass.
            this.dirtyFlags = 2L;
        }
        this.appBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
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
