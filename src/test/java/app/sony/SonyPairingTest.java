/*
 * Pairs CommandSender with a local SonyTv that accepts PIN 1234 and lists one app, recording every
 * connection callback in events. A key sent before pairing is refused, and a missing or wrong PIN
 * reports failure. The right PIN pairs the app and stores the TV's cookie as the session token,
 * after which keys and the app list go through. The static cookie is cleared before each test so
 * that every test starts unpaired.
 */
package app.sony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.MainLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.SonyTv;

/** Sony PIN pairing and IRCC keys against the stand-in Sony TV. */
@RunWith(RobolectricTestRunner.class)
public class SonyPairingTest {

    private final List<String> events = new CopyOnWriteArrayList<>();
    private SonyTv tv;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; the last argument lists the one app whose id
        // the fetch test reads back.
        tv = new SonyTv("127.0.0.1", 0, "1234", "com.sony.dtv.yt=YouTube");
        CommandSender.cookie = null;
    }

    @After
    public void stop() {
        tv.stop();
    }

    /**
     * onConnectDismissed is recorded as paired, the result the right PIN produces below.
     */
    private CommandSender.ConnectionListener listener() {
        return new CommandSender.ConnectionListener() {
            @Override
            public void onConnectError() {
                events.add("error");
            }

            @Override
            public void onConnectFailure() {
                events.add("failure");
            }

            @Override
            public void onConnectDismissed() {
                events.add("paired");
            }
        };
    }

    /**
     * expectedEvents is the running total of events, not a count for this call alone: the second
     * connect in a test waits for 2.
     */
    private void connect(String pin, int expectedEvents) throws InterruptedException {
        CommandSender.INSTANCE.connect(null, pin, "127.0.0.1:" + tv.getListeningPort(), listener());
        MainLooper.idleUntil(() -> events.size() == expectedEvents);
    }

    @Test
    public void tvAsksForThePinRefusesAWrongOneAndPairsWithTheRightOne() throws Exception {
        List<String> keyResults = new CopyOnWriteArrayList<>();
        // With no PIN the TV answers with failure, which is the first event.
        connect(null, 1);
        // A key sent before pairing ends in onJsonError.
        CommandSender.INSTANCE.send("AAAAAQAAAAEAAAASAw==", new CommandSender.Callback() {
            @Override
            public void onJsonError() {
                keyResults.add("refused");
            }
        });
        MainLooper.idleUntil(() -> keyResults.size() == 1);
        connect("0000", 2);
        connect("1234", 3);
        assertEquals(List.of("failure", "failure", "paired"), events);
        assertEquals(List.of("refused"), keyResults);
        // After pairing, the session token equals the cookie the TV issued.
        assertEquals(tv.cookie, CommandSender.getSessionToken());

        CommandSender.INSTANCE.send("AAAAAQAAAAEAAAASAw==", new CommandSender.Callback() {
            @Override
            public void onResponseHandled() {
                keyResults.add("sent");
            }
        });
        MainLooper.idleUntil(() -> keyResults.size() == 2);
        // Only the key sent after pairing reached the TV; the refused one left no code.
        assertEquals(List.of("AAAAAQAAAAEAAAASAw=="), tv.irccCodes);
    }

    @Test
    public void appListIsFetchedWithTheCookie() throws Exception {
        // Pairing first supplies the cookie that the app list request is sent with.
        connect("1234", 1);
        List<ArrayList<SonyAppInfo>> fetched = new CopyOnWriteArrayList<>();
        CommandSender.fetchApps(new AppsCallback() {
            @Override
            public void onAppsFetched(ArrayList<SonyAppInfo> apps) {
                fetched.add(apps);
            }

            @Override
            public void onFinished() {
            }
        });
        MainLooper.idleUntil(() -> fetched.size() == 1);
        assertEquals("com.sony.dtv.yt", fetched.get(0).get(0).appId);
        // The icon URL ends with the app's id under the TV's icon path.
        assertTrue(fetched.get(0).get(0).iconUrl.endsWith("/sony/icon/com.sony.dtv.yt"));
    }
}
