/*
 * Connection listener for RemoteFragment that closes its pendingDialog, the PIN dialog opened by
 * DeviceConnectListener, on error or dismissal. A failure is only logged and leaves the dialog
 * open.
 */
package app.remote.ui;

import android.app.Dialog;
import android.util.Log;

import app.sony.CommandSender;

public final class PinConnectionListener implements CommandSender.ConnectionListener
{
    public final RemoteFragment fragment;

    public PinConnectionListener(RemoteFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onConnectError()
    {
        Log.d("RemoteFragment", "onFailedToConnect: Error");
        // pendingDialog stays null until a failure has opened a PIN dialog, so the null check
        // covers errors that come before any prompt.
        Dialog dialog = fragment.pendingDialog;
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    @Override
    public final void onConnectFailure()
    {
        Log.d("RemoteFragment", "onFailedToConnect: false");
    }

    @Override
    public final void onConnectDismissed()
    {
        Dialog dialog = fragment.pendingDialog;
        if (dialog != null)
        {
            dialog.dismiss();
        }

    }
}
