/*
 * Click handler for a ChannelAdapter row. It passes the position and Channel captured at bind time
 * to the adapter's onItemClick, which is read at the moment of the click, and it ignores the
 * clicked view.
 */
package app.media;

import com.roku.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChannelItemClick extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChannelAdapter owner;
    public final int position;
    public final Channel channel;

    public ChannelItemClick(final ChannelAdapter owner, final int position, final Channel channel) {
        // Arity 1 matches the single view argument that invoke receives.
        super(1);
        this.owner = owner;
        this.position = position;
        this.channel = channel;
    }

    @Override
    public final Unit invoke(final Object o) {
        Function2<? super Integer, ? super Channel, Unit> onItemClick = this.owner.onItemClick;
        onItemClick.invoke(this.position, this.channel);
        return Unit.INSTANCE;
    }
}
