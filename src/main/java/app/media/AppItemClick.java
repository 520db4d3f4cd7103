package app.media;

import com.connectsdk.core.AppInfo;

/**
 * Click handler that passes the bound position and AppInfo to AppAdapter's onItemClick, which is
 * read only when the click happens.
 */
public final class AppItemClick extends F4.j_2 implements E4.l_2 {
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
    public final Object f(final Object o) {
        E4.p_2<? super Integer, ? super AppInfo, u4.f_2> onItemClick = this.owner.onItemClick;
        onItemClick.d(this.position, this.app);
        return u4.f_2.a;
    }
}
