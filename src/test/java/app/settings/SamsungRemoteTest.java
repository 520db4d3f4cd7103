package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.MainLooper;
import app.remote.task.AppLaunchTask;
import app.remote.ui.RemoteBrandsTest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SamsungTv;

/** The Samsung remote manager against the stand-in Samsung TV. */
@RunWith(RobolectricTestRunner.class)
public class SamsungRemoteTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final DeviceSettingsEntry.Callback callback = new DeviceSettingsEntry.Callback() {
        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onFailure(String message) {
            events.add("failure");
        }
    };

    @Test
    public void connectsThenSendsKeysUnderTheTvNamesAndLaunchesApps() throws Exception {
        String ip = RemoteBrandsTest.loopback().getHostAddress();
        SamsungTv tv = new SamsungTv(ip);
        DeviceSettingsStore store = DeviceSettingsStore.getInstance(context);
        store.connect(ip, 8001, false, callback);
        MainLooper.idleUntil(() -> events.contains("success"));
        DeviceSettingsEntry entry = store.entry;
        assertTrue(entry.isConnected());
        assertEquals(ip, entry.prefs.getString("IP_SAMSUNG_REMOTE", ""));

        entry.sendKey("KEYCODE_VOLUME_UP");
        entry.sendKey("VTOOLS");
        entry.sendKey("KEY_SOURCE");
        MainLooper.idleUntil(() -> tv.keys.size() == 3);
        assertEquals(List.of("KEY_VOLUP", "KEY_TOOLS", "KEY_SOURCE"), tv.keys);

        new AppLaunchTask().execute("http://" + ip + ":8001/api/v2/applications/111299001912");
        MainLooper.idleUntil(() -> !tv.launches.isEmpty());
        assertEquals(List.of("111299001912"), tv.launches);
        tv.stop();
    }

    @Test
    public void closedPortReportsFailure() throws Exception {
        MockWebServer closed = new MockWebServer();
        closed.start();
        int port = closed.getPort();
        closed.shutdown();
        DeviceSettingsStore.getInstance(context).connect("127.0.0.1", port, false, callback);
        MainLooper.idleUntil(() -> events.contains("failure"));
        assertEquals(List.of("failure"), events);
    }
}
