/*
 * Binds the bottom bar layout, whose four tabs each have a container, an icon and a label. The
 * public constructor lets mapBindings collect the views by id into a 13-slot array using
 * viewIdIndex. The private constructor casts each slot into its final field, clears the root's tag
 * and registers the root. Each tab takes three consecutive slots, in the order Remote, Cast,
 * Channel, Setting.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

/**
 * Binding for layout/bottom_bar_main: the four tabs, each a click target with its icon and label.
 */
public final class BottomBarMainBinding extends ViewsOnlyBinding {

    /**
     * Static and filled once, so every instance shares the same id-to-slot map.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Tab k (counting from 0) uses slots 3k+1 to 3k+3 for its container, icon and label;
        // Channel (k=2) therefore gets 7, 8 and 9.
        viewIdIndex.put(R.id.viewRemote, 1);
        viewIdIndex.put(R.id.tabIconRemote, 2);
        viewIdIndex.put(R.id.tabLabelRemote, 3);
        viewIdIndex.put(R.id.viewCast, 4);
        viewIdIndex.put(R.id.tabIconCast, 5);
        viewIdIndex.put(R.id.tabLabelCast, 6);
        viewIdIndex.put(R.id.viewChannel, 7);
        viewIdIndex.put(R.id.tabIconChannel, 8);
        viewIdIndex.put(R.id.tabLabelChannel, 9);
        viewIdIndex.put(R.id.viewSetting, 10);
        viewIdIndex.put(R.id.tabIconSetting, 11);
        viewIdIndex.put(R.id.tabLabelSetting, 12);
    }

    /**
     * The tab's click container; its icon and label are the next two fields.
     */
    public final LinearLayout viewRemote;

    public final ImageView tabIconRemote;

    public final TextView tabLabelRemote;

    public final LinearLayout viewCast;

    public final ImageView tabIconCast;

    public final TextView tabLabelCast;

    public final LinearLayout viewChannel;

    public final ImageView tabIconChannel;

    public final TextView tabLabelChannel;

    public final LinearLayout viewSetting;

    public final ImageView tabIconSetting;

    public final TextView tabLabelSetting;

    /**
     * The slot count passed below must be one more than the highest slot in viewIdIndex, or the
     * last views have nowhere to go.
     */
    public BottomBarMainBinding(final DataBindingComponent bindingComponent, final View view) {
        // 13 slots: the root plus 12 mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private BottomBarMainBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // super runs first so the binding exists before the fields are assigned from the array.
        super(bindingComponent, view);
        // Each cast requires the view with that id to have this type; a different widget in the
        // layout fails here with ClassCastException.
        this.viewRemote = (LinearLayout) bindings[1];
        this.tabIconRemote = (ImageView) bindings[2];
        this.tabLabelRemote = (TextView) bindings[3];
        this.viewCast = (LinearLayout) bindings[4];
        this.tabIconCast = (ImageView) bindings[5];
        this.tabLabelCast = (TextView) bindings[6];
        this.viewChannel = (LinearLayout) bindings[7];
        this.tabIconChannel = (ImageView) bindings[8];
        this.tabLabelChannel = (TextView) bindings[9];
        this.viewSetting = (LinearLayout) bindings[10];
        this.tabIconSetting = (ImageView) bindings[11];
        this.tabLabelSetting = (TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        // The root is registered after its slot-0 tag is cleared.
        this.setRootTag(view);
        this.invalidateAll();
    }
}
