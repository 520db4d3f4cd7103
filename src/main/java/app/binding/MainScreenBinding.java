/*
 * Base for a screen built from an included bottom bar, an included app bar and a ViewPager2. It
 * passes 2 as the observed-field count, equal to the number of included bindings, and sets all
 * three fields once.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MainScreenBinding extends ViewDataBinding {

    public final BottomBarMainBinding bottomBar;

    public final AppBarMainBinding appBar;

    public final ViewPager2 pager;

    public MainScreenBinding(final Object bindingComponent, final View view, final BottomBarMainBinding bottomBar, final AppBarMainBinding appBar, final ViewPager2 pager) {
        super(bindingComponent, view, 2);
        this.appBar = appBar;

        this.bottomBar = bottomBar;

        this.pager = pager;
    }
}
