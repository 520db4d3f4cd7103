/*
 * Given the PIN the user typed, this starts pairing with the connected TV. It passes the activity,
 * the PIN and the device's IP to CommandSender.connect, whose outcome goes to a
 * PinConnectionListener holding the fragment.
 */
package app.remote.ui;

import androidx.fragment.app.FragmentActivity;

import com.connectsdk.TVConnected;

import app.sony.CommandSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinEnteredHandler extends Lambda<Unit> implements Function1<Object, Unit>
{
    public final RemoteFragment fragment;

    public PinEnteredHandler(RemoteFragment fragment)
    {
        // This arity must match invoke's single parameter.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object p1)
    {
        // A non-String argument fails this cast before the null check below runs.
        final String pin = (String) p1;
        Intrinsics.checkNotNullParameter(pin, "it");
        CommandSender sender = CommandSender.INSTANCE;
        RemoteFragment remoteFragment = fragment;
        FragmentActivity activity = remoteFragment.requireActivity();
        // Expects a connected device whose IP the TV answers on.
        String ipAddress = TVConnected.getInstance().getConnectableDevice().getIpAddress();

        sender.connect(activity, pin, ipAddress, new PinConnectionListener(remoteFragment));

        return Unit.INSTANCE;
    }
}
