package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBarBinding extends ViewDataBinding {

    public final ImageView image;

    public final ImageView image2;

    public final ImageView image3;

    public final LinearLayout container;

    public final AppBarMainBinding appBar;

    public final TextView title;

    public final TextView subtitle;

    public final ViewPager2 pager;

    /**
     * One observed-field slot, matching the single included app bar. The three images, container,
     * title, subtitle and pager are plain views, set once and never replaced.
     */
    public PagerBarBinding(final Object o, final View view, final ImageView image, final ImageView image2, final ImageView image3, final LinearLayout container, final AppBarMainBinding appBar, final TextView title, final TextView subtitle, final ViewPager2 pager) {
        super(o, view, 1);
        this.image = image;
        this.image2 = image2;
        this.image3 = image3;
        this.container = container;
        this.appBar = appBar;
        this.title = title;
        this.subtitle = subtitle;
        this.pager = pager;
    }
}
