/*
 * Binds a ConstraintLayout search screen with a toolbar, back image, title, searching text, radar
 * animation, device list, search container, help text and extra frame. The public constructor maps
 * the tree once into ten slots, the root at 0 and the nine ids at 1 to 9. The private constructor
 * hands four of them to ImageRecyclerBinding, casts the other five only to check their types,
 * re-tags the root and marks the binding dirty. Nothing is bound, so a rebind pass just sets
 * dirtyFlags to 0.
 */
package app.binding;

import com.quanera.remote.tv.smart.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class SearchDeviceBinding extends ImageRecyclerBinding {

    public static final SparseIntArray viewIdIndex;

    static {
        (viewIdIndex = new SparseIntArray()).put(R.id.toolbar, 1);
        SearchDeviceBinding.viewIdIndex.put(R.id.ivBack, 2);
        SearchDeviceBinding.viewIdIndex.put(R.id.tvTitle, 3);
        SearchDeviceBinding.viewIdIndex.put(R.id.tvSearching, 4);
        SearchDeviceBinding.viewIdIndex.put(R.id.viewRadar, 5);
        SearchDeviceBinding.viewIdIndex.put(R.id.rclDevices, 6);
        SearchDeviceBinding.viewIdIndex.put(R.id.llSearch, 7);
        SearchDeviceBinding.viewIdIndex.put(R.id.tvHelp, 8);
        SearchDeviceBinding.viewIdIndex.put(R.id.extraFrame2, 9);
    }

    /**
     * All bits are set until invalidateAll in the constructor stores 1L.
     */
    public long dirtyFlags = -1L;

    public SearchDeviceBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, SearchDeviceBinding.viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private SearchDeviceBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The argument order is ImageRecyclerBinding's, not the slot order: slot 2 is the back
        // image, 6 the device list, 8 the help text and 5 the radar.
        super(bindingComponent, view, (ImageView) bindings[2], (RecyclerView) bindings[6], (TextView) bindings[8], (LottieAnimationView) bindings[5]);
        // Views without a field are still cast, which checks the layout's view types.
        final LinearLayout linearLayout = (LinearLayout) bindings[7];
        final FrameLayout frameLayout = (FrameLayout) bindings[9];
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        // firstTextView holds slot 4 (tvSearching) and secondTextView holds slot 3 (tvTitle).
        final TextView firstTextView = (TextView) bindings[4];
        final TextView secondTextView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
