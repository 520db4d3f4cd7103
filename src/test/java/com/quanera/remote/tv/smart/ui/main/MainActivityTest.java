/*
 * Checks MainActivity's four-page pager and bottom tabs, the two states of the cast icon, the two
 * texts of the disconnect dialog, and the exit confirmation on back. Each test starts from a
 * disconnected TVConnected and a freshly set-up Main, which the After hook destroys. castIcon
 * reports which drawable resource the cast ImageView was created from. tab clicks a tab, then
 * checks the page, the title when one is given, and that the tab's icon or label is fully opaque.
 */
package com.quanera.remote.tv.smart.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.binding.MainScreenBinding;
import app.dialog.ConnectFireTvDialog;
import app.dialog.ConnectTvDialog;
import app.dialog.DisconnectDialog;
import app.log.FireTvAdbSession;
import app.media2.ConnectionFlags;
import app.remote.ui.RemoteFragment;

import com.connectsdk.TVConnected;
import com.connectsdk.device.ConnectableDevice;
import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MainScreenBinding binding;

    @Before
    public void open() {
        // Drops any device an earlier test left connected, so the cast icon starts in its
        // disconnected state.
        TVConnected.getInstance().disconnect();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        binding = main.getBinding();
    }

    @After
    public void close() {
        controller.destroy();   // a live Main would answer later tests' connections too
    }

    private int castIcon() {
        // Robolectric records the resource id a drawable was created from, which tells ic_connect
        // apart from ic_disconnect.
        return shadowOf(binding.appBar.ivCast.getDrawable()).getCreatedFromResId();
    }

    private void tab(android.view.View view, int page, int title, android.view.View icon) {
        view.performClick();
        assertEquals(page, binding.pager.getCurrentItem());
        // A title of 0 skips the title check, which the remote tab uses.
        if (title != 0) {
            assertEquals(main.getString(title), binding.appBar.tvTitle.getText().toString());
        }
        // The chosen tab is fully opaque, while the others drop to 0.3, as the checks below show.
        assertEquals(1f, icon.getAlpha(), 0f);
    }

    @Test
    public void fourPagesAndEachTabShowsItsPageHighlightAndTitle() {
        assertEquals(4, binding.pager.getAdapter().getItemCount());
        // The tabs are clicked out of order: setting 3, cast 1, channel 2, remote 0. After
        // setting, the remote icon is dimmed; after cast, the setting label is dimmed.
        tab(binding.bottomBar.viewSetting, 3, R.string.setting, binding.bottomBar.tabIconSetting);
        assertEquals(0.3f, binding.bottomBar.tabIconRemote.getAlpha(), 0f);
        tab(binding.bottomBar.viewCast, 1, R.string.cast_media, binding.bottomBar.tabIconCast);
        assertEquals(0.3f, binding.bottomBar.tabLabelSetting.getAlpha(), 0f);
        tab(binding.bottomBar.viewChannel, 2, R.string.live_channel, binding.bottomBar.tabIconChannel);
        tab(binding.bottomBar.viewRemote, 0, 0, binding.bottomBar.tabLabelRemote);
    }

    @Test
    public void castIconSearchesWhileDisconnectedAndOffersToDisconnectOnceConnected() {
        // With no device the icon is ic_disconnect, and a tap starts SearchDeviceActivity.
        assertEquals(R.drawable.ic_disconnect, castIcon());
        binding.appBar.ivCast.performClick();
        assertEquals(SearchDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ConnectableDevice tv = new ConnectableDevice("Living room|OLED55|webOS|127.0.0.1");
        tv.connect();
        TVConnected.getInstance().setConnectableDevice(tv);
        // The icon becomes ic_connect only after this pause and resume.
        controller.pause().resume();
        assertEquals(R.drawable.ic_connect, castIcon());

        // With isConnectWeb set, the dialog offers to stop casting; Cancel only closes it, and the
        // TV stays connected.
        TVConnected.getInstance().isConnectWeb = true;
        binding.appBar.ivCast.performClick();
        DisconnectDialog dialog = (DisconnectDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.stop_casting), dialog.getBinding().tvStatus.getText().toString());
        dialog.getBinding().tvCancel.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(tv.isConnected());

        TVConnected.getInstance().isConnectWeb = false;
        // A session is set first so that its clearing on disconnect can be seen.
        RemoteFragment.shellSession = new FireTvAdbSession(main);
        binding.appBar.ivCast.performClick();
        dialog = (DisconnectDialog) ShadowDialog.getLatestDialog();
        // Without isConnectWeb, the dialog names the device. Disconnect clears the device,
        // TVConnected, ConnectionFlags.connected and the shell session, and the icon returns to
        // ic_disconnect.
        assertEquals(main.getString(R.string.disconnect_from) + " " + TVConnected.getInstance().getDeviceName(),
                dialog.getBinding().tvStatus.getText().toString());
        dialog.getBinding().tvDisconnect.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(tv.isConnected() || TVConnected.getInstance().isConnected() || ConnectionFlags.connected.getValue());
        assertNull(RemoteFragment.shellSession);
        assertEquals(R.drawable.ic_disconnect, castIcon());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        // Back opens a ConnectTvDialog: Cancel keeps Main open, and confirm finishes it.
        main.onBackPressed();
        ConnectTvDialog dialog = (ConnectTvDialog) ShadowDialog.getLatestDialog();
        dialog.getBinding().tvCancel.performClick();
        assertFalse(dialog.isShowing() || main.isFinishing());

        main.onBackPressed();
        ((ConnectTvDialog) ShadowDialog.getLatestDialog()).getBinding().tvConfirm.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theFireTvWaitClosesOnCancel() {
        // The dialog is built and shown directly, and tapping its Cancel closes it.
        ConnectFireTvDialog wait = new ConnectFireTvDialog(main, false);
        wait.show();
        wait.getBinding().tvCancel.performClick();
        assertFalse(wait.isShowing());
    }
}
