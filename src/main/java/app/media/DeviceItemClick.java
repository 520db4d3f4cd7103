package app.media;

import app.sony.AppInfo2;

/**
 * Click handler that passes the bound position and AppInfo2 to DeviceAdapter's onItemClick, which
 * is read at the moment of the click.
 */
public final class DeviceItemClick extends F4.j_2 implements E4.l_2 {
    public final DeviceAdapter owner;
    public final int position;
    public final AppInfo2 device;

    public DeviceItemClick(final DeviceAdapter owner, final int position, final AppInfo2 device) {
        super(1);
        this.owner = owner;
        this.position = position;
        this.device = device;
    }

    @Override
    public final Object f(final Object o) {
        E4.p_2<? super Integer, ? super AppInfo2, u4.f_2> onItemClick = this.owner.onItemClick;
        onItemClick.d(this.position, this.device);
        return u4.f_2.a;
    }
}
