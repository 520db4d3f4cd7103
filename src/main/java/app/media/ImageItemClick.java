package app.media;

import app.model.ImageItem;

/**
 * Click handler that passes the position and item captured at bind time to the adapter's
 * onItemClick, which is read only when the click happens.
 */
public final class ImageItemClick extends F4.j_2 implements E4.l_2 {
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
    public final Object f(final Object o) {
        E4.p_2<? super Integer, ? super ImageItem, u4.f_2> onItemClick = this.owner.onItemClick;
        onItemClick.d(this.position, this.item);
        return u4.f_2.a;
    }
}
