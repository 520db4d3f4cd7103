/*
 * Forwards a click on a ChannelModelAdapter row to the adapter's onItemClick, passing the position
 * and ChannelModel captured at bind time; the view passed to invoke is ignored.
 */
package app.media;

import com.quanera.remote.tv.smart.data.model.ChannelModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChannelModelClick extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChannelModelAdapter owner;
    public final int position;
    public final ChannelModel model;

    public ChannelModelClick(final ChannelModelAdapter owner, final int position, final ChannelModel model) {
        super(1);
        this.owner = owner;
        this.position = position;
        this.model = model;
    }

    @Override
    public final Unit invoke(final Object o) {
        // onItemClick is final and set in the adapter's constructor, so it stays the same for the
        // adapter's lifetime.
        Function2<? super Integer, ? super ChannelModel, Unit> onItemClick = this.owner.onItemClick;
        onItemClick.invoke(this.position, this.model);
        return Unit.INSTANCE;
    }
}
