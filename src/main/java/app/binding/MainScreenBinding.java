package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MainScreenBinding extends ViewDataBinding {

    public final BottomBarMainBinding appBar;

    public final AppBarMainBinding bottomBar;

    public final ViewPager2 pager;

    /**
     * Reserves two observed-field slots, matching the two included bar bindings. All three fields
     * are set once.
     */
    public MainScreenBinding(final Object o, final View view, final BottomBarMainBinding appBar, final AppBarMainBinding bottomBar, final ViewPager2 pager) {
        super(o, view, 2);
        this.bottomBar = bottomBar;

        this.appBar = appBar;

        this.pager = pager;
    }
}
