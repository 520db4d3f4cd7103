/*
 * Forwards a click to MediaAdapter's onItemClick with the bound MediaModel and position, reading
 * the callback at click time; the clicked view is ignored.
 */
package app.media;

import com.quanera.remote.tv.smart.data.model.MediaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MediaItemClick extends Lambda implements Function1 {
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
    public final Object invoke(final Object o) {
        // Unlike the other adapters here, this callback takes the model first and the position
        // second.
        Function2<? super MediaModel, ? super Integer, Unit> onItemClick = this.adapter.onItemClick;
        MediaModel model = this.media;
        // The int position is boxed to Integer because the callback's parameters are objects.
        Integer boxedPosition = this.position;
        onItemClick.invoke(model, boxedPosition);
        return Unit.INSTANCE;
    }
}
