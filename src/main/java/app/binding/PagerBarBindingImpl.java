/*
 * Binds the pager_bar layout. It maps the views by id in one pass, hands them to PagerBarBinding
 * and registers the included app bar as a contained binding. Passes, pending checks, invalidation
 * and the lifecycle owner are then forwarded to the app bar. No variables are bound, so a pass
 * only clears this binding's flags and runs the app bar's pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.quanera.remote.tv.smart.R;

/**
 * Binding for layout/pager_bar: the video pager, its name and size, the previous, play and next
 * controls, the add-to-queue button and the included app bar.
 */
public final class PagerBarBindingImpl extends PagerBarBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdIndex;

    static {
        // Slot 1 holds the included app bar.
        (includedLayouts = new ViewDataBinding.IncludedLayouts(9)).setIncludes(0, new String[]{"app_bar_main"}, new int[]{1},
                new int[]{R.layout.app_bar_main});
        viewIdIndex = new SparseIntArray();
        // Each index is the slot in the bindings array that the private constructor casts, so an
        // index and its cast must change together.
        viewIdIndex.put(R.id.imvNextMedia, 2);
        viewIdIndex.put(R.id.imvPlayOrPauseMedia, 3);
        viewIdIndex.put(R.id.imvPrevMedia, 4);
        viewIdIndex.put(R.id.llAddQueue, 5);
        viewIdIndex.put(R.id.tvMediaSize, 6);
        viewIdIndex.put(R.id.tvMediaName, 7);
        viewIdIndex.put(R.id.viewPagerVideo, 8);
    }

    /**
     * Starting at -1 makes hasPendingBindings true even before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public PagerBarBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 9 slots: the root, the app bar include and seven mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private PagerBarBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5], (AppBarMainBinding) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (ViewPager2) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // The appBar field is set only once super returns, so the app bar is linked here.
        this.setContainedBinding(this.appBar);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This layout binds nothing itself; only the app bar's pass remains.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in either this binding or the app bar counts.
        return this.appBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value stays pending until executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        this.appBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included app bar is a separate binding and needs the same owner.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With nothing observed, no field change triggers a rebind.
        return false;
    }
}
