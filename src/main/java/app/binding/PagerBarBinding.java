/*
 * Base for a media player layout with previous, play-or-pause and next buttons, a queue container,
 * name and size texts, a pager and an included app bar binding. Subclass constructors pass in all
 * eight references, and this class stores them as final public fields without reading any of them.
 * The single observed-field slot given to ViewDataBinding matches the one included binding,
 * appBar, which is the only field that is itself a binding rather than a view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBarBinding extends ViewDataBinding {

    public final ImageView imvNextMedia;

    public final ImageView imvPlayOrPauseMedia;

    public final ImageView imvPrevMedia;

    public final LinearLayout llAddQueue;

    public final AppBarMainBinding appBar;

    public final TextView tvMediaSize;

    public final TextView tvMediaName;

    public final ViewPager2 pager;

    /**
     * One observed-field slot, matching the single included app bar. The three images, container,
     * size, name and pager are plain views, set once and never replaced.
     */
    public PagerBarBinding(final Object bindingComponent, final View view, final ImageView imvNextMedia, final ImageView imvPlayOrPauseMedia, final ImageView imvPrevMedia, final LinearLayout llAddQueue, final AppBarMainBinding appBar, final TextView tvMediaSize, final TextView tvMediaName, final ViewPager2 pager) {
        super(bindingComponent, view, 1);
        this.imvNextMedia = imvNextMedia;
        this.imvPlayOrPauseMedia = imvPlayOrPauseMedia;
        this.imvPrevMedia = imvPrevMedia;
        this.llAddQueue = llAddQueue;
        this.appBar = appBar;
        this.tvMediaSize = tvMediaSize;
        this.tvMediaName = tvMediaName;
        this.pager = pager;
    }
}
