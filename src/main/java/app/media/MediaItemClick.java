package app.media;

import com.quanera.remote.tv.smart.data.model.MediaModel;

/**
 * Click handler that sends the bound MediaModel and position, model first, to MediaAdapter's
 * onItemClick, which is read when the click happens.
 */
public final class MediaItemClick extends F4.j_2 implements E4.l_2 {
    public final MediaAdapter adapter;
    public final int position;
    public final MediaModel media;

    public MediaItemClick(final MediaAdapter adapter, final MediaModel media, final int position) {
        super(1);
        this.adapter = adapter;
        this.media = media;
        this.position = position;
    }

    @Override
    public final Object f(final Object o) {
        E4.p_2<? super MediaModel, ? super Integer, u4.f_2> onItemClick = this.adapter.onItemClick;
        MediaModel model = this.media;
        Integer boxedPosition = this.position;
        onItemClick.d(model, boxedPosition);
        return u4.f_2.a;
    }
}
