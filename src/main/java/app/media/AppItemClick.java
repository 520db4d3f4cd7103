/*
 * Forwards a click on a bound app row to AppAdapter's onItemClick, passing the position and
 * AppInfo captured when the row was bound; the view passed to invoke is ignored.
 */
package app.media;

import com.connectsdk.core.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AppItemClick extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AppAdapter owner;
    public final int position;
    public final AppInfo app;

    public AppItemClick(final AppAdapter owner, final int position, final AppInfo app) {
        super(1);
        this.owner = owner;
        this.position = position;
        this.app = app;
    }

    @Override
    public final Unit invoke(final Object o) {
        // The callback is read at click time, so it must be set before any click, and replacing it
        // affects rows already bound.
        Function2<? super Integer, ? super AppInfo, Unit> onItemClick = this.owner.onItemClick;
        onItemClick.invoke(this.position, this.app);
        return Unit.INSTANCE;
    }
}
