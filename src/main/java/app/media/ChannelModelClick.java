package app.media;

import com.quanera.remote.tv.smart.data.model.ChannelModel;

/**
 * Click handler that passes the bound position and ChannelModel to ChannelModelAdapter's
 * onItemClick. That field is set once, in the constructor.
 */
public final class ChannelModelClick extends F4.j_2 implements E4.l_2 {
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
    public final Object f(final Object o) {
        E4.p_2<? super Integer, ? super ChannelModel, u4.f_2> onItemClick = this.owner.onItemClick;
        onItemClick.d(this.position, this.model);
        return u4.f_2.a;
    }
}
