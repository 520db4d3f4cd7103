package app.remote.ui;

import androidx.fragment.app.FragmentActivity;

import com.connectsdk.TVConnected;

import app.sony.CommandSender;

public final class DeviceSelectHandler extends F4.j_2 implements E4.l_2
{
    public final RemoteFragment fragment;

    public DeviceSelectHandler(RemoteFragment fragment)
    {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object f(Object p1)
    {
        final String pin = (String) p1;
        F4.i_2.f("it", pin);
        CommandSender sender = CommandSender.INSTANCE;
        RemoteFragment remoteFragment = fragment;
        FragmentActivity activity = remoteFragment.P();
        String ipAddress = TVConnected.getInstance().getConnectableDevice().getIpAddress();

        sender.connect(activity, pin, ipAddress, new PinConnectionListener(remoteFragment));

        return u4.f_2.a;
    }
}
