package app.media;

import com.roku.model.Channel;

/**
 * Click handler that forwards the position and Channel to ChannelAdapter's onItemClick. The field
 * is read on click, so it must be set by then.
 */
public final class ChannelItemClick extends F4.j_2 implements E4.l_2 {
    public final ChannelAdapter owner;
    public final int position;
    public final Channel channel;

    public ChannelItemClick(final ChannelAdapter owner, final int position, final Channel channel) {
        super(1);
        this.owner = owner;
        this.position = position;
        this.channel = channel;
    }

    @Override
    public final Object f(final Object o) {
        E4.p_2<? super Integer, ? super Channel, u4.f_2> onItemClick = this.owner.onItemClick;
        onItemClick.d(this.position, this.channel);
        return u4.f_2.a;
    }
}
