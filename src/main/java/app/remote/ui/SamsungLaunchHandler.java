/*
 * Two-argument callback that takes a position and a ChannelModel. After haptic feedback it reads
 * the stored SamsungRemote and, if it is connected, starts AppLaunchTask on a URL built from the
 * saved IP and the channel's appId. Nothing is sent when it is not connected.
 */
package app.remote.ui;

import app.settings.SamsungRemote;
import app.settings.SamsungRemoteStore;
import app.remote.task.AppLaunchTask;

import android.content.SharedPreferences;

import com.quanera.remote.tv.smart.data.model.ChannelModel;
import com.connectsdk.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SamsungLaunchHandler extends Lambda<Unit> implements Function2<Object, Object, Unit>
{
    public final ChannelFragment fragment;

    public SamsungLaunchHandler(ChannelFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object p1, Object p2)
    {
        ((Number) p1).intValue();
        ChannelModel data = (ChannelModel) p2;

        Intrinsics.checkNotNullParameter(data, "data");

        ViewUtils.provideHapticFeedback(fragment.getContext(), 100);
        SamsungRemote entry = SamsungRemoteStore.getInstance(fragment.getContext()).remote;
        boolean isConnected = entry.isConnected();

        if (isConnected)
        {
            final StringBuilder url = new StringBuilder();
            final SharedPreferences prefs = entry.prefs;
            final String ip = prefs.getString("IP_SAMSUNG_REMOTE", "");
            url.append("http://" + ip);
            url.append(":8001/api/v2/applications/");
            url.append(data.appId);
            new AppLaunchTask().execute(new String[]{url.toString()});
        }

        return Unit.INSTANCE;
    }
}
