package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.MainLooper;
import app.remote.task.AppLaunchTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Samsung remote manager against a local server that takes the TV's remote-control WebSocket. */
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
        MockWebServer tv = new MockWebServer();
        List<String> messages = new CopyOnWriteArrayList<>();
        tv.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                messages.add(text);
            }
        }));
        tv.start();
        DeviceSettingsStore store = DeviceSettingsStore.getInstance(context);
        store.connect("127.0.0.1", tv.getPort(), false, callback);
        MainLooper.idleUntil(() -> events.contains("success"));
        assertTrue(tv.takeRequest().getPath().startsWith("/api/v2/channels/samsung.remote.control?name="));
        DeviceSettingsEntry entry = store.entry;
        assertTrue(entry.isConnected());
        assertEquals("127.0.0.1", entry.prefs.getString("IP_SAMSUNG_REMOTE", ""));

        entry.sendKey("KEYCODE_VOLUME_UP");
        entry.sendKey("VTOOLS");
        entry.sendKey("KEY_SOURCE");
        MainLooper.idleUntil(() -> messages.size() == 3);
        assertEquals("{\"method\":\"ms.remote.control\",\"params\":{\"Cmd\":\"Click\",\"DataOfCmd\":\"KEY_VOLUP\","
                + "\"Option\":\"false\",\"TypeOfRemote\":\"SendRemoteKey\"}}", messages.get(0));
        assertTrue(messages.get(1).contains("\"KEY_TOOLS\""));
        assertTrue(messages.get(2).contains("\"KEY_SOURCE\""));

        tv.enqueue(new MockResponse());
        new AppLaunchTask().execute("http://127.0.0.1:" + tv.getPort() + "/api/v2/applications/111299001912");
        RecordedRequest launch = tv.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /api/v2/applications/111299001912", launch.getMethod() + " " + launch.getPath());
        tv.shutdown();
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
