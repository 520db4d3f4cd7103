/*
 * Exercises the remote tab on the main screen, both with a connected TV built from a text entry
 * and with no TV at all. Static helpers connect a TV the way search does, find the tab, click with
 * a looper idle after each view and synthesize swipes, and RemoteBrandsTest reuses them. Each test
 * then checks the commands recorded on the DeviceService, the latest toast or the app bar title.
 * setUp resets the shared TVConnected singleton, its volume and the connected flag, because these
 * outlive a single test.
 */
package app.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.RemoteKeysBindingBase;
import app.media2.ConnectionFlags;

import com.connectsdk.TVConnected;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.quanera.remote.tv.smart.ui.main.MainActivity;
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The remote tab on the main screen, with a stand-in TV (see DiscoveryManager) connected or none. */
@RunWith(RobolectricTestRunner.class)
public class RemoteFragmentTest {
    /**
     * The fifth field lists the TV's apps; this entry has netflix only.
     */
    static final String LG = "LG TV|OLED55|webOS TV|127.0.0.1|apps=netflix";

    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TVConnected.getInstance().disconnect();
        // Volume starts at 0, so one volume step shows up in the commands as setVolume 0.01.
        TVConnected.getInstance().volume = 0f;
        ConnectionFlags.connected.setValue(false);
    }

    @After
    public void tearDown() {
        // main stays null if open never finished building the activity.
        if (main != null) {
            main.destroy();
        }
    }

    /** Connects the stand-in TV of the entry ("name|model|service id|address", see DiscoveryManager) as search does. */
    static DeviceService connect(String entry) {
        ConnectableDevice device = new ConnectableDevice(entry);
        device.connect();
        TVConnected.getInstance().setConnectableDevice(device);
        // The returned service records the commands and the play or app state that the tests check
        // and preset.
        return device.service;
    }

    static RemoteFragment remoteTab(MainActivity activity) {
        // Idling first lets the new activity's pending fragment transactions commit, so
        // getFragments includes the tab.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RemoteFragment) {
                return (RemoteFragment) fragment;
            }
        }
        throw new AssertionError("no remote tab");
    }

    RemoteFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return remoteTab(main.get());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An idle after every click runs that key's posted work before the next click, so the recorded
     * commands keep the click order.
     */
    static void click(View... keys) {
        for (View key : keys) {
            key.performClick();
            idle();
        }
    }

    /** A quick drag over the touch pad, from one point to another. */
    static void swipe(View pad, float fromX, float fromY, float toX, float toY) {
        // Down, then a move to the midpoint 10 ms later, then up 20 ms later. For example, 300,400
        // to 300,100 moves 300 px toward the top, with the move at 300,250.
        long start = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    static String title(MainActivity activity) {
        return activity.getBinding().appBar.tvTitle.getText().toString();
    }

    @Test
    public void eachKindOfKeyReachesTheTvThroughItsCapability() {
        DeviceService tv = connect(LG);
        // With Playing as the state, the play toggle follows its getPlayState query with pause.
        tv.playState = MediaControl.PlayStateStatus.Playing;
        RemoteKeysBindingBase keys = open().getBinding();
        // Clearing drops anything sent while the tab opened, so the list holds only the commands
        // from the clicks.
        tv.commands.clear();

        click(keys.btnGuide, keys.btnMute, keys.btnVolumeDown, keys.btnPlay, keys.btnNumbers, keys.btnRight, keys.btnRewind,
                keys.btnRed, keys.btnGreen, keys.btnSkipNext, keys.btnPower, keys.btnPower, keys.btnHome, keys.btnBack,
                keys.btnMenu, keys.btnFastForward);

        // Sixteen clicks give seventeen commands, because one key sends getPlayState before pause;
        // the two btnPower clicks line up with powerOff and then powerOn.
        assertEquals(Arrays.asList("up", "left", "ENTER", "NUM_1", "NUM_0", "setVolume 0.01", "setMute true",
                "channelUp", "channelDown", "getPlayState", "pause", "powerOff", "powerOn", "guide", "exit", "settings",
                "getProgramList"), tv.commands);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appKeysLaunchTheirAppsAndTvErrorsToastFailed() {
        DeviceService tv = connect(LG);
        RemoteKeysBindingBase keys = open().getBinding();

        click(keys.btnChannelUp);
        assertEquals("netflix", tv.runningApp);

        click(keys.btnUp);
        // youtube.leanback.v4 is not among the entry's apps. The launch is still sent, and the
        // toast reports Failed.
        assertEquals("launchApp youtube.leanback.v4", tv.commands.get(tv.commands.size() - 1));
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTvWithoutAppsSaysAppKeysAreNotSupported() {
        connect("Living room|BDP|DLNA|127.0.0.1");
        // The entry has no app list, so this app key answers with the not-supported toast instead
        // of a launch.
        click(open().getBinding().btnOk);
        assertEquals("This feature is not supported on this TV", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipesOnTheTouchPadSendTheirDirection() {
        DeviceService tv = connect(LG);
        View pad = open().getBinding().touchPad;
        tv.commands.clear();

        // Four 300 px swipes: upward, downward, leftward and rightward, in the order of the
        // expected list.
        swipe(pad, 300, 400, 300, 100);
        swipe(pad, 300, 100, 300, 400);
        swipe(pad, 400, 200, 100, 200);
        swipe(pad, 100, 200, 400, 200);

        assertEquals(Arrays.asList("up", "down", "left", "right"), tv.commands);
    }

    @Test
    public void withoutATvKeysAndSwipesOpenSearch() {
        RemoteFragment remote = open();

        // With no TV connected, a key opens search instead of sending anything.
        click(remote.getBinding().btnVolumeDown);
        assertEquals(SearchDeviceActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        swipe(remote.getBinding().touchPad, 300, 400, 300, 100);
        assertEquals(SearchDeviceActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // Null here proves that the key and the swipe each started search exactly once.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void aRemoteTabThatIsGoneIgnoresTheFlagAndLateAppErrors() {
        RemoteFragment remote = open();
        // commitNow removes the tab synchronously, so it is already gone when the flag changes.
        main.get().getSupportFragmentManager().beginTransaction().remove(remote).commitNow();

        ConnectionFlags.connected.setValue(true);
        ConnectionFlags.connected.setValue(false);
        // A listener that still holds the removed fragment reports a late error; it must neither
        // toast nor throw.
        new RemoteFragment.YouTubeLaunchToastListener(remote).onError(null);

        assertEquals("Remote", title(main.get()));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theTitleNamesTheConnectedBrandAndPanelsSwap() {
        RemoteFragment remote = open();
        assertEquals("Remote", title(main.get()));

        connect(LG);
        // The title follows the connected flag, and the idle lets its observer run before the
        // check.
        ConnectionFlags.connected.setValue(true);
        idle();
        assertEquals("Remote TV LG", title(main.get()));
        TVConnected.getInstance().disconnect();
        ConnectionFlags.connected.setValue(false);
        idle();
        assertEquals("Remote", title(main.get()));

        RemoteKeysBindingBase binding = remote.getBinding();
        // ivMore hides viewMore and shows the number panel; ivKeyboard reverses this.
        click(binding.ivMore);
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE),
                List.of(binding.viewMore.getVisibility(), binding.viewNumber.getVisibility()));
        click(binding.ivKeyboard);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE),
                List.of(binding.viewMore.getVisibility(), binding.viewNumber.getVisibility()));
    }
}
