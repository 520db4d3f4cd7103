package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerListBinding extends ViewDataBinding {

    public final ImageView image;

    public final RecyclerView list;

    public final AppBarMainBinding appBar;

    public final TextView title;

    public final ViewPager2 pager;

    /**
     * One observed-field slot, matching the single included app bar. The image, list, title and
     * pager are plain views, set once.
     */
    public PagerListBinding(final Object o, final View view, final ImageView image, final RecyclerView list, final AppBarMainBinding appBar, final TextView title, final ViewPager2 pager) {
        super(o, view, 1);
        this.image = image;
        this.list = list;
        this.appBar = appBar;
        this.title = title;
        this.pager = pager;
    }
}
