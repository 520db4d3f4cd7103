/*
 * Zero-argument callback that only writes a debug log line. It holds no state, so the one shared
 * INSTANCE serves every caller.
 */
package app.remote.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.util.Log;

public final class LogDismissAction extends Lambda<Unit> implements Function0<Unit>
{
    public static final LogDismissAction INSTANCE = new LogDismissAction(0);

    public LogDismissAction(int arity)
    {
        super(arity);
    }

    @Override
    public final Unit invoke()
    {
        Log.d("SettingFragment", "bindViews: dismiss");
        return Unit.INSTANCE;
    }
}
