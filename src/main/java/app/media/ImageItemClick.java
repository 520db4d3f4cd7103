/*
 * Forwards a click on an ImageItemAdapter row to the adapter's current onItemClick, passing the
 * position and ImageItem from bind time; the clicked view is ignored.
 */
package app.media;

import app.model.ImageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImageItemClick extends Lambda implements Function1 {
    public final ImageItemAdapter owner;
    public final int position;
    public final ImageItem item;

    public ImageItemClick(final ImageItemAdapter owner, final int position, final ImageItem item) {
        super(1);
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final Object invoke(final Object o) {
        // Read on each click, so swapping the adapter's callback takes effect for rows already
        // bound.
        Function2<? super Integer, ? super ImageItem, Unit> onItemClick = this.owner.onItemClick;
        onItemClick.invoke(this.position, this.item);
        return Unit.INSTANCE;
    }
}
