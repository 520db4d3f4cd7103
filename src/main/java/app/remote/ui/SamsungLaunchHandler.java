package app.remote.ui;

import app.settings.DeviceSettingsEntry;
import app.settings.DeviceSettingsStore;

import android.content.SharedPreferences;

import com.quanera.remote.tv.smart.data.model.ChannelModel;
import com.connectsdk.utils.ViewUtils;

public final class SamsungLaunchHandler extends F4.j_2 implements E4.p_2
{
    public final ChannelFragment fragment;

    public SamsungLaunchHandler(ChannelFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object d(Object p1, Object p2)
    {
        ((Number) p1).intValue();
        ChannelModel data = (ChannelModel) p2;

        F4.i_2.f("data", data);

        ViewUtils.provideHapticFeedback(fragment.l(), 100);
        DeviceSettingsEntry entry = DeviceSettingsStore.getInstance(fragment.l()).entry;
        boolean isConnected = entry.connected;

        if (isConnected)
        {
            final StringBuilder url = new StringBuilder();
            final SharedPreferences prefs = entry.prefs;
            final String ip = prefs.getString("IP_SAMSUNG_REMOTE", "");
            url.append("http://" + ip);
            url.append(":8001/api/v2/applications/");
            url.append(data.appId);
            new ChannelFragment.AppLaunchTask().execute(new String[]{url.toString()});
        }

        return u4.f_2.a;
    }
}
