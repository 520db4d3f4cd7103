/*
 * Exercises ChannelFragment for each TV brand. Each test connects a device through TVConnected,
 * shows the fragment in a fresh FragmentActivity, and waits until the list holds the expected
 * tiles. It then taps a tile and waits for the TV listening on the loopback address to record the
 * launch. Setup clears the connected device and the Samsung store singleton so that tests do not
 * share them.
 */
package app.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.MainLooper;
import app.data.DataHelper;
import app.settings.SamsungRemote;
import app.settings.SamsungRemoteStore;
import app.sony.CommandSender;

import com.connectsdk.TVConnected;
import com.connectsdk.device.ConnectableDevice;
import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.data.model.ChannelModel;
import com.roku.model.Channel;

import java.lang.reflect.Field;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.RokuTv;
import standin.SamsungTv;
import standin.SonyTv;

/** The channel tab with each brand's stand-in TV connected (the stand-in TVs, or the Connect SDK stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private SamsungTv samsung;

    @Before
    public void noTv() throws Exception {
        // Clears any device a previous test left connected, since TVConnected is a process-wide
        // singleton.
        TVConnected.getInstance().disconnect();
        // the Samsung remote manager keeps the first context it was given, an earlier test's application
        Field store = SamsungRemoteStore.class.getDeclaredField("instance");
        // The field is private, so it is cleared by reflection.
        store.setAccessible(true);
        store.set(null, null);
    }

    @After
    public void stop() throws Exception {
        // Only the Samsung app test sets this field; the other tests stop their own TVs inline.
        if (samsung != null) {
            samsung.stop();
        }
    }

    private static ChannelFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelFragment fragment = new ChannelFragment();
        // commitNow runs the transaction synchronously, so the fragment's view and binding exist
        // when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Registers the device as the current TV in TVConnected after connecting it, so the fragment
     * finds it when created.
     */
    private static ConnectableDevice connect(String entry) {
        ConnectableDevice device = new ConnectableDevice(entry);
        device.connect();
        TVConnected.getInstance().setConnectableDevice(device);
        return device;
    }

    /** The list once it holds count tiles, laid out as on a phone. */
    private static RecyclerView tiles(ChannelFragment fragment, int count) throws InterruptedException {
        RecyclerView list = fragment.getBinding().itemList;
        // The list fills asynchronously, so the main looper is pumped until the adapter reports
        // exactly count items.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Unattached RecyclerViews create no children until measured and laid out; 1080 by 1920
        // fits every tile used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Once tiles exist, the empty view must be hidden.
        assertEquals(View.GONE, fragment.getBinding().emptyLayout.getVisibility());
        return list;
    }

    private static String label(RecyclerView list, int position) {
        // The child index equals the adapter position only because all tiles are on screen after
        // the layout above.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void withoutTvTheEmptyViewShows() {
        ChannelFragment fragment = show();
        // With no connected device the empty view shows and no adapter is ever set.
        assertEquals(View.VISIBLE, fragment.getBinding().emptyLayout.getVisibility());
        assertEquals(null, fragment.getBinding().itemList.getAdapter());
    }

    @Test
    public void lgListsTheTvsAppsByNameAndATapLaunchesOne() throws Exception {
        ConnectableDevice lg = connect("LG TV|OLED55|webOS TV|127.0.0.1|apps=netflix,youtube.leanback.v4");
        RecyclerView list = tiles(show(), 2);
        // LG tiles are labelled with the app id as listed, in order.
        assertEquals("youtube.leanback.v4", label(list, 1));
        list.getChildAt(1).performClick();
        // The launch is asynchronous; the device's service records the running app once it
        // arrives.
        MainLooper.idleUntil(() -> "youtube.leanback.v4".equals(lg.service.runningApp));
        // A tap also vibrates the phone.
        assertTrue(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void rokuListsTheTvsChannelsAndATapLaunchesOne() throws Exception {
        // The TV listens on 8060, the port CommandHelper puts in every Roku address.
        RokuTv roku = new RokuTv("127.0.0.1", 8060, "12=Netflix", "837=YouTube");
        connect("Roku TV|3930X|Roku|127.0.0.1");
        ChannelFragment fragment = show();
        RecyclerView list = tiles(fragment, 2);
        // Roku tiles are Channel objects in the order the TV listed them.
        assertEquals("837", ((Channel) fragment.rokuAdapter.items.get(1)).getId());
        list.getChildAt(1).performClick();
        MainLooper.idleUntil(() -> !roku.launches.isEmpty());
        // Exactly one launch is expected, with the tapped channel's id.
        assertEquals(List.of("837"), roku.launches);
        roku.stop();
    }

    @Test
    public void samsungListsTheTvsOwnAppsAndATapLaunchesOne() throws Exception {
        String ip = RemoteBrandsTest.loopback().getHostAddress();
        // The TV offers these two app ids, which become the two tiles.
        samsung = new SamsungTv(ip, "3201910019365", "3201512006785");
        connect("Samsung TV|UE55|Samsung|" + ip);
        // The remote is taken before connecting so that its connection state can be polled.
        SamsungRemote entry = SamsungRemoteStore.getInstance(context).remote;
        // Both callbacks do nothing; the test waits on isConnected instead.
        SamsungRemoteStore.getInstance(context).connect(ip, 8001, false, new SamsungRemote.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String message) {
            }
        });
        MainLooper.idleUntil(entry::isConnected);
        ChannelFragment fragment = show();
        RecyclerView list = tiles(fragment, 2);
        // Samsung tiles are ChannelModel entries, identified by appId.
        assertEquals("3201512006785", ((ChannelModel) fragment.samsungAdapter.items.get(1)).appId);
        list.getChildAt(1).performClick();
        MainLooper.idleUntil(() -> !samsung.launches.isEmpty());
        assertEquals(List.of("3201512006785"), samsung.launches);
    }

    @Test
    public void samsungShowsTheDefaultsOnceWhenTheStoredListFailsToParse() throws Exception {
        // No TV runs here; the list comes only from the stored JSON.
        connect("Samsung TV|UE55|Samsung|127.0.0.1");
        ChannelFragment fragment = show();
        // The stored JSON is cut off mid-object, so parsing it fails.
        DataHelper.writeChannelJson(context, "{\"data\":{\"data\":[{\"appId\":");
        // Runs the response callback by hand on the already-shown fragment.
        new SamsungChannelCallback(fragment).onResponse("");
        tiles(fragment, 3);
        // The defaults are added once: three tiles and three entries, not a doubled list.
        assertEquals(3, fragment.channels.size());
    }

    @Test
    public void sonyListsTheTvsAppsByNameAndATapStartsOne() throws Exception {
        // Port 0 picks a free port, and the TV accepts requests that carry its cookie.
        SonyTv sony = new SonyTv("127.0.0.1", 0, "1234", "com.sony.dtv.yt=YouTube", "com.sony.dtv.nf=Netflix");
        // baseUrl and cookie are static, so they point every later Sony request at this TV.
        CommandSender.baseUrl = "http://127.0.0.1:" + sony.getListeningPort() + "/sony/";
        CommandSender.cookie = sony.cookie;
        connect("Sony TV|KD-55|Sony|127.0.0.1");
        RecyclerView list = tiles(show(), 2);
        // Sony tiles show the app name, while the launch below is recorded by the app id.
        assertEquals("Netflix", label(list, 1));
        list.getChildAt(1).performClick();
        MainLooper.idleUntil(() -> !sony.launches.isEmpty());
        assertEquals(List.of("com.sony.dtv.nf"), sony.launches);
        sony.stop();
    }
}
