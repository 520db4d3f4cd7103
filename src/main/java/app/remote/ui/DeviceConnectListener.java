/*
 * Handles CommandSender connection outcomes for RemoteFragment. A connect failure opens a
 * PinCodeDialog whose entered PIN goes to PinEnteredHandler. The dialog is stored in the
 * fragment's pendingDialog, where PinConnectionListener can later dismiss it. Errors are only
 * logged, and dismissals are ignored.
 */
package app.remote.ui;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.dialog.PinCodeDialog;
import app.sony.CommandSender;

public final class DeviceConnectListener implements CommandSender.ConnectionListener
{
    public final RemoteFragment fragment;

    public DeviceConnectListener(RemoteFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onConnectError()
    {
        Log.d("RemoteFragment", "onFailedToConnect: Error");
    }

    @Override
    public final void onConnectFailure()
    {
        RemoteFragment remoteFragment = fragment;
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        FragmentActivity activity = remoteFragment.requireActivity();
        PinEnteredHandler handler = new PinEnteredHandler(remoteFragment);

        PinCodeDialog dialog = new PinCodeDialog(activity, true);
        dialog.onPinEntered = handler;
        // The dialog is stored before show, so a later error or dismissal callback can close it.
        remoteFragment.pendingDialog = dialog;
        dialog.show();
    }

    @Override
    public final void onConnectDismissed()
    {
        
    }
}
