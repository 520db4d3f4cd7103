package app.remote.ui;

import app.data.DataHelper;
import app.sony.AppInfo2;
import app.sony.AppLaunchRequest;
import app.sony.CommandSender;
import app.sony.JsonResponseHandler;
import app.sony.VolleyErrorHandler;
import app.state.AppStateHolder;

import com.quanera.remote.tv.smart.App;
import com.connectsdk.utils.ViewUtils;

public final class AppLoadHandler extends F4.j_2 implements E4.p_2
{
    public final ChannelFragment fragment;

    public AppLoadHandler(ChannelFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object d(Object p1, Object p2)
    {
        ((Number) p1).intValue();
        AppInfo2 data = (AppInfo2) p2;

        F4.i_2.f("data", data);

        ViewUtils.provideHapticFeedback(fragment.l(), 100);
        AppStateHolder callback = new AppStateHolder();
        final String url = CommandSender.baseUrl;
        final String sessionToken = CommandSender.getSessionToken();

        if (sessionToken != null && !sessionToken.isEmpty())
        {
            D1.n_2 request = new AppLaunchRequest(sessionToken,
                new JsonResponseHandler(callback),
                new VolleyErrorHandler(callback),
                url,
                data,
                callback);

            request.l = new DataHelper();
            App app = App.instance;
            App.Companion.getInstance().requestQueue.a(request);
        }

        return u4.f_2.a;
    }
}
