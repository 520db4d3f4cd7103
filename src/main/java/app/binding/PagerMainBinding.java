/*
 * Binds a LinearLayoutCompat media screen that includes app_bar_main and holds a photo pager, a
 * play-or-pause button, a time text, an extra frame and a media list. The layout is mapped once
 * into seven slots: the root at 0, the app bar's binding at 1 and the five ids at 2 to 6. The
 * private constructor casts each slot, registers the app bar as a contained binding, tags the root
 * and marks the binding dirty. After that, executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each carry their work on to appBar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quanera.remote.tv.smart.R;

public final class PagerMainBinding extends PagerListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdIndex;

    static {
        String[] layoutNames = {"app_bar_main"};
        (includedLayouts = new ViewDataBinding.IncludedLayouts(7)).setIncludes(0, layoutNames, new int[]{1},
                new int[]{R.layout.app_bar_main});

        viewIdIndex = new SparseIntArray();
        // Slots 2 to 6 hold the pager, play button, time, a frame without a field, and the list.
        viewIdIndex.put(R.id.viewPagerPhoto, 2);
        PagerMainBinding.viewIdIndex.put(R.id.imvPlayOrPauseMedia, 3);
        PagerMainBinding.viewIdIndex.put(R.id.tvTime, 4);
        PagerMainBinding.viewIdIndex.put(R.id.extraFrame, 5);
        PagerMainBinding.viewIdIndex.put(R.id.rclMedia, 6);
    }

    public long dirtyFlags = -1L;

    public PagerMainBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, PagerMainBinding.includedLayouts, PagerMainBinding.viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private PagerMainBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The arguments follow PagerListBinding's order, not the slot order: slot 3 is the button,
        // 6 the list, 1 the app bar, 4 the time and 2 the pager.
        super(bindingComponent, view, (ImageView) bindings[3], (RecyclerView) bindings[6], (AppBarMainBinding) bindings[1], (TextView) bindings[4], (ViewPager2) bindings[2]);
        // A view without a field is still cast, which checks the layout's view type.
        final FrameLayout frameLayout = (FrameLayout) bindings[5];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // When the include is absent its slot is null and the registration is skipped.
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
        // The own flag is cleared first, then the app bar runs whatever bindings it has pending.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.appBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2L sets bit 1, the bit just above the one observed-field slot given to the
            // superclass.
            this.dirtyFlags = 2L;
        }
        this.appBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The superclass call comes first, so this binding's owner is set before the app bar gets
        // the same one.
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
