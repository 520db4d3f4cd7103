/*
 * Two-argument callback that takes a position and a Channel. It gives brief haptic feedback, then
 * launches the channel's app by id on the device URL that CommandHelper.getDeviceURL returns for
 * the fragment's context. The request runs as a RequestTask of type launch with
 * EmptyRequestCallback, so its result and any error are ignored.
 */
package app.remote.ui;

import com.connectsdk.utils.CommandHelper;
import com.connectsdk.utils.RequestTask;
import com.connectsdk.utils.RokuRequestTypes;
import com.connectsdk.utils.ViewUtils;
import com.roku.core.JakuRequest;
import com.roku.model.Channel;
import com.roku.request.LaunchAppRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RokuLaunchHandler extends Lambda<Unit> implements Function2<Object, Object, Unit>
{
    public final ChannelFragment fragment;

    public RokuLaunchHandler(ChannelFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object p1, Object p2)
    {
        ((Number) p1).intValue();
        Channel data = (Channel) p2;

        Intrinsics.checkNotNullParameter(data, "data");

        // Passes 20 here, where the other launch handlers pass 100.
        ViewUtils.provideHapticFeedback(fragment.getContext(), 20);
        final String appId = data.getId();
        ChannelFragment channelFragment = fragment;
        final EmptyRequestCallback callback = new EmptyRequestCallback();
        // getContext can be null if the fragment is detached; the URL lookup then receives null.
        RequestTask task = new RequestTask(new JakuRequest(new LaunchAppRequest(CommandHelper.getDeviceURL(channelFragment.getContext()), appId), null), callback);
        task.execute(new RokuRequestTypes[]{RokuRequestTypes.launch});

        return Unit.INSTANCE;
    }
}
