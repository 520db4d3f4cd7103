package app.remote.ui;

import com.connectsdk.utils.CommandHelper;
import com.connectsdk.utils.RequestTask;
import com.connectsdk.utils.RokuRequestTypes;
import com.connectsdk.utils.ViewUtils;
import com.roku.core.JakuRequest;
import com.roku.model.Channel;
import com.roku.request.LaunchAppRequest;

public final class RokuLaunchHandler extends F4.j_2 implements E4.p_2
{
    public final ChannelFragment fragment;

    public RokuLaunchHandler(ChannelFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    /**
     * The first argument is unboxed but unused, and the second must be a Roku Channel. The app is
     * launched by id against the device URL, and EmptyRequestCallback drops both the result and
     * any error.
     */
    @Override
    public final Object d(Object p1, Object p2)
    {
        ((Number) p1).intValue();
        Channel data = (Channel) p2;

        F4.i_2.f("data", data);

        ViewUtils.provideHapticFeedback(fragment.l(), 20);
        final String appId = data.getId();
        ChannelFragment channelFragment = fragment;
        final EmptyRequestCallback callback = new EmptyRequestCallback();
        RequestTask task = new RequestTask(new JakuRequest(new LaunchAppRequest(CommandHelper.getDeviceURL(channelFragment.l()), appId), null), callback);
        task.execute(new RokuRequestTypes[]{RokuRequestTypes.launch});

        return u4.f_2.a;
    }
}
