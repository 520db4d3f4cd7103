/*
 * Two-argument callback that takes a position and a SonyAppInfo. It gives haptic feedback and,
 * when CommandSender holds a session token, queues an AppLaunchRequest on the app-wide Volley
 * request queue aimed at CommandSender.baseUrl. JSON replies and Volley errors both report to the
 * same AppStateHolder. Without a token no request is sent.
 */
package app.remote.ui;

import app.data.DataHelper;
import app.sony.SonyAppInfo;
import app.sony.AppLaunchRequest;
import app.sony.CommandSender;
import app.sony.JsonResponseHandler;
import app.sony.SonyRetryPolicy;
import app.sony.VolleyErrorHandler;
import app.state.AppStateHolder;

import com.quanera.remote.tv.smart.App;
import com.connectsdk.utils.ViewUtils;
import com.android.volley.Request;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppLoadHandler extends Lambda<Unit> implements Function2<Object, Object, Unit>
{
    public final ChannelFragment fragment;

    public AppLoadHandler(ChannelFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object p1, Object p2)
    {
        ((Number) p1).intValue();
        SonyAppInfo data = (SonyAppInfo) p2;

        // A null item throws here, before any feedback or request.
        Intrinsics.checkNotNullParameter(data, "data");

        ViewUtils.provideHapticFeedback(fragment.getContext(), 100);
        AppStateHolder callback = new AppStateHolder();
        final String url = CommandSender.baseUrl;
        final String sessionToken = CommandSender.getSessionToken();

        // A null or empty token means no session has been set up in CommandSender, so the launch
        // is skipped silently.
        if (sessionToken != null && !sessionToken.isEmpty())
        {
            Request request = new AppLaunchRequest(sessionToken,
                new JsonResponseHandler(callback),
                new VolleyErrorHandler(callback),
                url,
                data,
                callback);

            // SonyRetryPolicy replaces Volley's default timeout and retry settings for this
            // request.
            request.setRetryPolicy(new SonyRetryPolicy());
            App.Companion.getInstance().requestQueue.add(request);
        }

        return Unit.INSTANCE;
    }
}
