package app.remote.ui;

import android.util.Log;

public final class LogDismissAction extends F4.j_2 implements E4.a_2
{
    /**
     * Shared stateless instance; invoking it only writes a log line.
     */
    public static final LogDismissAction INSTANCE = new LogDismissAction(0);

    public LogDismissAction(int arity)
    {
        super(arity);
    }

    @Override
    public final Object i()
    {
        Log.d("SettingFragment", "bindViews: dismiss");
        return u4.f_2.a;
    }
}
