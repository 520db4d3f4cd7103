/*
 * Binds a LinearLayout main screen that includes app_bar_main and bottom_bar_main and holds a
 * ViewPager2. mapBindings fills four slots: the root at 0, the two included bindings at 1 and 2,
 * and the pager at 3. Both includes are registered as contained bindings. Each override handles
 * this binding's own state first, then carries the same work on to bottomBar and then appBar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.quanera.remote.tv.smart.R;

public final class MainContentBinding extends MainScreenBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdIndex;

    static {
        // Both names go into the root's include list with index 1 for app_bar_main and 2 for
        // bottom_bar_main, matching the casts in the private constructor.
        String[] layoutNames = {"app_bar_main", "bottom_bar_main"};
        (includedLayouts = new ViewDataBinding.IncludedLayouts(4)).setIncludes(0, layoutNames, new int[]{1, 2},
                new int[]{R.layout.app_bar_main, R.layout.bottom_bar_main});

        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.viewPager, 3);
    }

    public long dirtyFlags = -1L;

    public MainContentBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private MainContentBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 2 goes to bottomBar and slot 1 to appBar, the order the MainScreenBinding
        // constructor takes them.
        super(bindingComponent, view, (BottomBarMainBinding) bindings[2], (AppBarMainBinding) bindings[1], (ViewPager2) bindings[3]);
        if (this.appBar != null) {
            this.setContainedBinding(this.appBar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        if (this.bottomBar != null) {
            this.setContainedBinding(this.bottomBar);
        }
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.bottomBar);
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // With the own flag clear, the binding is pending only if an included bar still has work;
        // the bottom bar is asked first.
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4L is 1 << 2, the first bit above the two observed-field slots the superclass was
            // given.
            this.dirtyFlags = 4L;
        }
        this.bottomBar.invalidateAll();
        this.appBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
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
