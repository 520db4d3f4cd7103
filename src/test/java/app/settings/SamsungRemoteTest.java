/*
 * Checks that SamsungRemoteStore.connect reports exactly one onFailure and no onSuccess when
 * nothing listens on the port.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.MainLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Samsung remote manager's failure path (the keys are sent in RemoteBrandsTest). */
@RunWith(RobolectricTestRunner.class)
public class SamsungRemoteTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Callbacks add to this list while the waiting test reads it, and a copy-on-write list allows
     * both at once.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final SamsungRemote.Callback callback = new SamsungRemote.Callback() {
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
    public void closedPortReportsFailure() throws Exception {
        // Starting and then shutting down the server gives a port that was just free and now has
        // no listener.
        MockWebServer closed = new MockWebServer();
        closed.start();
        int port = closed.getPort();
        closed.shutdown();
        SamsungRemoteStore.getInstance(context).connect("127.0.0.1", port, false, callback);
        MainLooper.idleUntil(() -> events.contains("failure"));
        // Exactly one failure and no success.
        assertEquals(List.of("failure"), events);
    }
}
