package com.quanera.remote.tv.smart.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.MainLooper;
import app.device.DeviceGroup;
import app.dialog.DisconnectDialog;
import app.dialog.PairingAlertDialog;
import app.dialog.PairingCodeDialog;
import app.media2.ConnectionFlags;
import app.remote.ui.RemoteBrandsTest;
import app.settings.SamsungRemoteStore;

import com.connectsdk.TVConnected;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.ui.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.SamsungTv;

/** The stand-in TVs of these tests sit on this machine (connectsdk.tvs, see DiscoveryManager). */
@RunWith(RobolectricTestRunner.class)
public class SearchDeviceActivityTest {
    private static final String LG = "LG TV|OLED55|webOS TV|127.0.0.1|pin=1234";
    private static final String ROKU = "Roku Express|3930X|Roku|127.0.0.1";

    @Before
    public void setUp() {
        // A fresh instance drops the listeners and known devices of earlier tests; start() skips
        // ids it already holds, so without this a TV listed again would not be reported.
        DiscoveryManager.init(RuntimeEnvironment.getApplication());
        // Clears any connection that an earlier test left in the TVConnected singleton.
        TVConnected.getInstance().disconnect();
        // Rated already: leaving the search screen goes straight back instead of asking for a rating.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("rated", true).commit();
    }

    private static SearchDeviceActivity openSearch(String tvs) {
        // Set before the activity is built, because DiscoveryManager.start() reads the property
        // each time it runs.
        System.setProperty("connectsdk.tvs", tvs);
        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        idle();
        return search;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(SearchDeviceActivity search, int position) {
        RecyclerView list = search.getBinding().rclDevices;
        // Measuring and laying out at 720 by 1280 makes the RecyclerView bind its rows; a child
        // index equals the adapter position only while the list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position);
    }

    @Test
    public void discoveryListsTheTvsUnderTheirNames() {
        SearchDeviceActivity search = openSearch(LG + ";" + ROKU);

        assertEquals(View.GONE, search.getBinding().viewRadar.getVisibility());
        // Rows are expected in the order of the property's entries, which is the order in which
        // discovery reports them.
        assertEquals("LG TV", ((TextView) row(search, 0).findViewById(R.id.tvGroupName)).getText().toString());
        assertEquals("Roku Express", ((TextView) row(search, 1).findViewById(R.id.tvGroupName)).getText().toString());
    }

    @Test
    public void tappingATvConnectsItAndMainShowsConnected() {
        // Main is started and then paused so that it sits in the background during the search;
        // resume() later lets the test read the cast icon as Main shows it on coming back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause();
        SearchDeviceActivity search = openSearch(ROKU);

        row(search, 0).performClick();
        idle();

        assertTrue(search.isFinishing());
        assertTrue(TVConnected.getInstance().isConnected());
        assertTrue(ConnectionFlags.connected.getValue());
        main.resume();
        assertEquals(R.drawable.ic_connect,
                shadowOf(main.get().getBinding().appBar.ivCast.getDrawable()).getCreatedFromResId());
        main.destroy();
    }

    @Test
    public void aSamsungRowConnectsTheRemoteSocketThroughPort8001When8002IsClosed() throws Exception {
        String ip = RemoteBrandsTest.loopback().getHostAddress();
        SamsungTv tv = new SamsungTv(ip);
        try {
            SearchDeviceActivity search = openSearch("Samsung TV|UE55|Samsung|" + ip);
            row(search, 0).performClick();
            // Idles again and again until TVConnected reports the connection, rather than once as
            // the other tests do.
            MainLooper.idleUntil(() -> TVConnected.getInstance().isConnected());

            assertTrue(SamsungRemoteStore.getInstance(search).remote.isConnected());
            assertTrue(search.isFinishing());
        } finally {
            tv.stop();
        }
    }

    @Test
    public void aGroupRowConnectsItsRokuEntryOnceAndLeavesItsDlnaEntry() {
        SearchDeviceActivity search = openSearch(ROKU + ";Roku Express|3930X|DLNA|127.0.0.1");
        ConnectableDevice roku = search.devices.get(0);
        ConnectableDevice dlna = search.devices.get(1);

        row(search, 0).performClick();
        idle();

        assertTrue(roku.isConnected());
        assertFalse(dlna.isConnected());
        assertEquals(roku, TVConnected.getInstance().getConnectableDevice());
    }

    @Test
    public void aClosedSearchScreenGetsNoMoreDiscoveryReports() {
        // An empty property makes start() skip every entry, so this screen gets no devices of its
        // own.
        System.setProperty("connectsdk.tvs", "");
        ActivityController<SearchDeviceActivity> closed = Robolectric.buildActivity(SearchDeviceActivity.class).setup();
        closed.pause().stop().destroy();

        // This screen's discovery reports the Roku to every listener of the shared
        // DiscoveryManager; the closed screen's adapter staying empty shows that its listener was
        // removed.
        openSearch(ROKU);

        assertEquals(0, closed.get().getDeviceGroupAdapter().getItemCount());
    }

    @Test
    public void aPinTvConnectsOnlyWithTheRightPin() {
        SearchDeviceActivity search = openSearch(LG);
        row(search, 0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PairingCodeDialog && dialog.isShowing());
        PairingCodeDialog pin = (PairingCodeDialog) dialog;

        // A wrong key makes sendPairingKey report onConnectionFailed, so the screen stays open and
        // the same dialog takes a second try.
        pin.getBinding().edtPinCodeInput.setText("0000");
        pin.getBinding().tvOk.performClick();
        idle();
        assertFalse(TVConnected.getInstance().isConnected());
        assertFalse(search.isFinishing());

        pin.getBinding().edtPinCodeInput.setText("1234");
        pin.getBinding().tvOk.performClick();
        idle();
        assertTrue(TVConnected.getInstance().isConnected());
        assertTrue(search.isFinishing());
    }

    @Test
    public void aPromptTvShowsTheAcceptDialogAndConnectsOnceItsViewerAccepts() {
        SearchDeviceActivity search = openSearch("LG TV|OLED55|webOS TV|127.0.0.1|pair=prompt");
        row(search, 0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PairingAlertDialog && dialog.isShowing());
        assertFalse(TVConnected.getInstance().isConnected());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConnectableDevice.ACCEPT_DELAY_MS));
        assertTrue(TVConnected.getInstance().isConnected());
        assertTrue(search.isFinishing());
    }

    @Test
    public void disconnectingFromARowLetsTheTvGo() {
        // A first screen connects the Roku, so the second screen opens with it already connected.
        row(openSearch(ROKU), 0).performClick();
        idle();
        // Kept so that the device's own state can be checked after TVConnected has let it go.
        ConnectableDevice tv = TVConnected.getInstance().getConnectableDevice();
        SearchDeviceActivity search = openSearch(ROKU);

        row(search, 0).findViewById(R.id.imgConnect).performClick();
        ((DisconnectDialog) ShadowDialog.getLatestDialog()).getBinding().tvDisconnect.performClick();
        idle();

        assertFalse(tv.isConnected());
        assertFalse(TVConnected.getInstance().isConnected());
        assertFalse(ConnectionFlags.connected.getValue());
    }

    @Test
    public void groupingKeepsDialOutAndJoinsLgAndPrefixEntries() {
        // Six entries expected to give three groups: the LG webOS entry without its DLNA twin,
        // Roku with Roku Express joined by name prefix, and Sony Bravia; the FireTV DIAL entry
        // gives no group, only its address.
        List<ConnectableDevice> entries = Arrays.asList(
                new ConnectableDevice("LG TV|OLED55|DLNA|127.0.0.1"),
                new ConnectableDevice("FireTV Stick|AFTMM|DIAL|127.0.0.1"),
                new ConnectableDevice("LG TV|OLED55|webOS TV|127.0.0.1"),
                new ConnectableDevice("Roku|3930X|Roku|127.0.0.1"),
                new ConnectableDevice("Roku Express|3930X|DLNA|127.0.0.1"),
                new ConnectableDevice("Sony Bravia|KD-55|DLNA|127.0.0.1"));
        // Cleared first so that the check below shows groupDevices itself took the address from
        // the FireTV DIAL entry.
        SearchDeviceActivity.Companion.setFireTvIp("");

        // A fresh ArrayList is handed over, which leaves entries as the reference list for the
        // identity checks below.
        ArrayList<DeviceGroup> groups = SearchDeviceActivity.groupDevices(new ArrayList<>(entries));

        assertEquals("127.0.0.1", SearchDeviceActivity.Companion.getFireTvIp());
        assertEquals(3, groups.size());
        assertEquals("LG TV", groups.get(0).name);
        assertEquals(Arrays.asList(entries.get(2)), groups.get(0).devices);
        assertEquals("Roku", groups.get(1).name);
        assertEquals(Arrays.asList(entries.get(3), entries.get(4)), groups.get(1).devices);
        assertEquals("Sony Bravia", groups.get(2).name);
    }
}
