package app.media;

import app.sony.SonyAppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that passes the bound position and SonyAppInfo to DeviceAdapter's onItemClick, which
 * is read at the moment of the click.
 */
public final class DeviceItemClick extends Lambda<Unit> implements Function1<Object, Unit> {
    public final DeviceAdapter owner;
    public final int position;
    public final SonyAppInfo app;

    public DeviceItemClick(final DeviceAdapter owner, final int position, final SonyAppInfo app) {
        super(1);
        this.owner = owner;
        this.position = position;
        this.app = app;
    }

    @Override
    public final Unit invoke(final Object o) {
        Function2<? super Integer, ? super SonyAppInfo, Unit> onItemClick = this.owner.onItemClick;
        onItemClick.invoke(this.position, this.app);
        return Unit.INSTANCE;
    }
}
