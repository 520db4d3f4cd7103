package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

/**
 * Binding for layout/app_bar_main: the top bar with back, title, help and cast.
 */
public final class AppBarMainBinding extends ViewsOnlyBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.ivBack, 1);
        viewIdIndex.put(R.id.ivCast, 2);
        viewIdIndex.put(R.id.ivHelp, 3);
        viewIdIndex.put(R.id.tvTitle, 4);
    }

    public final ImageView ivBack;

    public final ImageView ivCast;

    public final ImageView ivHelp;

    public final TextView tvTitle;

    public AppBarMainBinding(final DataBindingComponent bindingComponent, final View view) {
        // 5 slots: the root plus 4 mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndex));
    }

    // Takes the views found by mapBindings, so the layout is mapped only once.
    private AppBarMainBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view);
        this.ivBack = (ImageView) bindings[1];
        this.ivCast = (ImageView) bindings[2];
        this.ivHelp = (ImageView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
