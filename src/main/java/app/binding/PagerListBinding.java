/*
 * Base for a media screen with a play-or-pause button, a list, a time text, a pager and an
 * included app bar binding. PagerMainBinding is one subclass: it casts the mapped views, passes
 * them here and forwards its rebind work to appBar. This class only stores the five references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerListBinding extends ViewDataBinding {

    public final ImageView imvPlayOrPauseMedia;

    public final RecyclerView list;

    public final AppBarMainBinding appBar;

    public final TextView tvTime;

    public final ViewPager2 pager;

    /**
     * One observed-field slot, matching the single included app bar. The button, list, time and
     * pager are plain views, set once.
     */
    public PagerListBinding(final Object bindingComponent, final View view, final ImageView imvPlayOrPauseMedia, final RecyclerView list, final AppBarMainBinding appBar, final TextView tvTime, final ViewPager2 pager) {
        super(bindingComponent, view, 1);
        this.imvPlayOrPauseMedia = imvPlayOrPauseMedia;
        this.list = list;
        this.appBar = appBar;
        this.tvTime = tvTime;
        this.pager = pager;
    }
}
