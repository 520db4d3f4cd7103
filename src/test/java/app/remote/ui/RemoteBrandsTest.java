/*
 * Connects the remote tab to local TV objects that speak each brand's own transport, and checks
 * what each key puts on the wire: RokuTv keypresses, SamsungTv socket keys and REST app launches,
 * SonyTv IRCC codes after PIN pairing, and FireTv shell commands over a session that lasts until
 * disconnect. setUp clears the shared TVConnected device and the connected flag. Each test
 * connects first, then opens MainActivity through open, and tearDown destroys that activity.
 * Results arrive asynchronously, so the tests wait with MainLooper.idleUntil on lists the TV
 * objects fill instead of asserting straight after a click.
 */
package app.remote.ui;

import static app.remote.ui.RemoteFragmentTest.click;
import static app.remote.ui.RemoteFragmentTest.connect;
import static app.remote.ui.RemoteFragmentTest.idle;
import static app.remote.ui.RemoteFragmentTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import app.MainLooper;
import app.binding.RemoteKeysBindingBase;
import app.dialog.ConnectFireTvDialog;
import app.dialog.DisconnectDialog;
import app.dialog.PinCodeDialog;
import app.media2.ConnectionFlags;
import app.settings.SamsungRemote;
import app.settings.SamsungRemoteStore;
import app.sony.CommandSender;

import com.connectsdk.TVConnected;
import com.quanera.remote.tv.smart.ui.main.MainActivity;
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.FireTv;
import standin.RokuTv;
import standin.SamsungTv;
import standin.SonyTv;

/** The remote tab's keys on the TVs with transports of their own, against the transports' stand-in TVs. */
@RunWith(RobolectricTestRunner.class)
public class RemoteBrandsTest {

    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TVConnected.getInstance().disconnect();
        ConnectionFlags.connected.setValue(false);
    }

    @After
    public void tearDown() {
        main.destroy();
    }

    /**
     * Keeps the controller in main so tearDown can destroy it; every test calls connect before
     * this, so the tab is created with the TV already set.
     */
    private RemoteFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return RemoteFragmentTest.remoteTab(main.get());
    }

    /** A loopback address of its own, for a TV whose port is fixed. */
    public static InetAddress loopback() throws Exception {
        Random random = new Random();
        return InetAddress.getByName("127." + (1 + random.nextInt(250)) + "." + random.nextInt(250) + "." + (2 + random.nextInt(250)));
    }

    @Test
    public void rokuKeysGoOutAsEcpKeypressesAndAnUnreachableTvToastsFailed() throws Exception {
        // RokuTv listens on 8060 at its own loopback address, so it does not clash with a server
        // another test left on that port.
        RokuTv roku = new RokuTv(loopback().getHostAddress(), 8060);
        // The entry is name|model|service id|address, in the format RemoteFragmentTest.connect
        // reads.
        connect("Roku Express|3930X|Roku|" + roku.getHostname());
        RemoteKeysBindingBase keys = open().getBinding();

        for (View key : Arrays.asList(keys.btnGuide, keys.btnSkipNext, keys.btnRight, keys.btnBack)) {
            // Counting before each click lets the wait end on this key's own keypress, so the
            // recorded list stays one-to-one with the clicks.
            int sent = roku.keypresses.size();
            click(key);
            MainLooper.idleUntil(() -> roku.keypresses.size() > sent);
        }
        // The expected values follow the click order above, not the names of the button fields.
        assertEquals(Arrays.asList("Up", "Play", "VolumeUp", "Back"), roku.keypresses);
        click(keys.btnPlay);
        // btnPlay has no keypress on this TV; the toast is read right after the click's idle.
        assertEquals("This feature is not supported on this TV", ShadowToast.getTextOfLatestToast());

        // With the TV stopped the keypress cannot be delivered, and the wait ends only when the
        // Failed toast appears.
        roku.stop();
        click(keys.btnGuide);
        MainLooper.idleUntil(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void samsungKeysGoOverTheRemoteSocketAndAppsLaunchOverRest() throws Exception {
        String ip = loopback().getHostAddress();
        SamsungTv samsung = new SamsungTv(ip);
        List<String> connected = new CopyOnWriteArrayList<>();
        // The remote socket is opened through the store first, and the test waits for onSuccess,
        // so the keys clicked later find it already connected.
        SamsungRemoteStore.getInstance(RuntimeEnvironment.getApplication()).connect(ip, 8001, false,
                new SamsungRemote.Callback() {
                    @Override
                    public void onSuccess() {
                        connected.add("yes");
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
        MainLooper.idleUntil(() -> !connected.isEmpty());
        connect("Samsung TV|QE55Q80|DLNA|" + ip);
        RemoteKeysBindingBase keys = open().getBinding();

        click(keys.btnGuide, keys.btnRight, keys.btnSkipPrevious, keys.btnPower, keys.btnMenu);
        // Waiting for all five at once is enough, because the asserted list also checks that they
        // arrived in click order.
        MainLooper.idleUntil(() -> samsung.keys.size() == 5);
        assertEquals(Arrays.asList("KEY_UP", "KEY_VOLUP", "KEY_SOURCE", "KEY_POWER", "KEY_TOOLS"), samsung.keys);

        // This key launches an app over REST instead of sending a socket key; the id below is what
        // SamsungTv recorded.
        click(keys.btnChannelUp);
        MainLooper.idleUntil(() -> !samsung.launches.isEmpty());
        assertEquals(List.of("3201907018807"), samsung.launches);
        samsung.stop();
    }

    @Test
    public void sonyAsksForThePinOnConnectThenKeysGoOutAsIrccCodes() throws Exception {
        // Port 0 lets the system pick a free port, which getListeningPort reads back; 1234 is the
        // PIN the TV accepts.
        SonyTv sony = new SonyTv("127.0.0.1", 0, "1234");
        // Clearing the static cookie leaves the app unpaired, so the TV asks for a PIN.
        CommandSender.cookie = null;
        connect("Sony Bravia|KD-55|DLNA|127.0.0.1:" + sony.getListeningPort());
        RemoteFragment remote = open();
        RemoteKeysBindingBase keys = remote.getBinding();

        click(keys.btnGuide);
        // A key pressed before pairing, together with the raised flag, makes the fragment show its
        // PIN dialog in pendingDialog.
        ConnectionFlags.connected.setValue(true);
        MainLooper.idleUntil(() -> remote.pendingDialog != null && remote.pendingDialog.isShowing());
        assertEquals("Remote TV Sony", title(main.get()));
        PinCodeDialog pin = remote.pendingDialog;
        // A wrong PIN: the fragment logs onFailedToConnect: false and keeps the dialog open for
        // another try.
        pin.getBinding().edtPinCodeInput.setText("0000");
        click(pin.getBinding().tvOk);
        MainLooper.idleUntil(() -> ShadowLog.getLogsForTag("RemoteFragment").stream()
                .anyMatch(log -> log.msg.equals("onFailedToConnect: false")));
        assertTrue(pin.isShowing());
        // The right PIN pairs the app, and the dialog closes.
        pin.getBinding().edtPinCodeInput.setText("1234");
        click(pin.getBinding().tvOk);
        MainLooper.idleUntil(() -> !pin.isShowing());

        click(keys.btnGuide);
        // Each wait counts codes, so the two keys are recorded one at a time and in click order.
        MainLooper.idleUntil(() -> sony.irccCodes.size() == 1);
        click(keys.btnRight);
        MainLooper.idleUntil(() -> sony.irccCodes.size() == 2);
        assertEquals(Arrays.asList("AAAAAQAAAAEAAAB0Aw==", "AAAAAQAAAAEAAAASAw=="), sony.irccCodes);
        sony.stop();
    }

    /**
     * The timeout ends the test if the session never opens or never closes, because idleUntil
     * would otherwise keep waiting.
     */
    @Test(timeout = 60_000)
    public void fireTvSessionOpensOnConnectStaysOpenForTheKeysAndEndsOnDisconnect() throws Exception {
        String ip = loopback().getHostAddress();
        FireTv fireTv = new FireTv(ip);
        // SearchDeviceActivity holds the Fire TV address separately from the entry, so both are
        // set to the same loopback address.
        SearchDeviceActivity.Companion.setFireTvIp(ip);
        connect("Fire TV Stick|AFTMM|FireTV|" + ip);
        RemoteFragment remote = open();

        // Raising the flag shows ConnectFireTvDialog; it closes once the session is open.
        ConnectionFlags.connected.setValue(true);
        idle();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ConnectFireTvDialog);
        MainLooper.idleUntil(() -> !wait.isShowing());
        assertEquals("Remote Fire TV", title(main.get()));

        click(remote.getBinding().btnSource, remote.getBinding().btnGuide);
        MainLooper.idleUntil(() -> fireTv.commands.size() == 2);
        // The two shell commands match the two clicks in order, and both go over the one session
        // opened on connect.
        assertEquals(Arrays.asList("shell:input keyevent 3", "shell:input keyevent 19"), fireTv.commands);

        // The cast icon opens DisconnectDialog. Its disconnect row must end the session, which
        // FireTv shows by clearing connected.
        main.get().getBinding().appBar.ivCast.performClick();
        ((DisconnectDialog) ShadowDialog.getLatestDialog()).getBinding().tvDisconnect.performClick();
        MainLooper.idleUntil(() -> !fireTv.connected);
        fireTv.stop();
    }
}
