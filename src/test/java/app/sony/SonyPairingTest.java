package app.sony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.MainLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Credentials;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sony PIN pairing and IRCC keys against a local server that answers as the TV does. */
@RunWith(RobolectricTestRunner.class)
public class SonyPairingTest {

    private final MockWebServer tv = new MockWebServer();
    private final List<String> irccCodes = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();

    /** A Sony TV with the PIN 1234: IRCC codes it takes after pairing go to irccCodes. */
    public static Dispatcher sonyTv(List<String> irccCodes) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                boolean paired = "auth=c00k1e".equals(request.getHeader("Cookie"));
                switch (request.getPath()) {
                    case "/sony/accessControl":
                        if (Credentials.basic("", "1234").equals(request.getHeader("Authorization"))) {
                            return new MockResponse().setBody("{\"result\":[],\"id\":8}")
                                    .addHeader("Set-Cookie", "auth=c00k1e; Path=/sony/; Max-Age=1209600");
                        }
                        return new MockResponse().setResponseCode(401).setBody("{\"error\":[401,\"Unauthorized\"],\"id\":8}");
                    case "/sony/IRCC":
                        if (!paired) {
                            return new MockResponse().setResponseCode(403).setBody("{\"error\":[403,\"Forbidden\"]}");
                        }
                        irccCodes.add(body.replaceAll(".*<IRCCCode>(.*)</IRCCCode>.*", "$1"));
                        return new MockResponse().setBody("<s:Envelope/>");
                    case "/sony/appControl":
                        return new MockResponse().setBody(paired
                                ? "{\"result\":[[{\"title\":\"YouTube\",\"uri\":\"com.sony.dtv.yt\",\"icon\":\"http://x/yt.png\"}]],\"id\":60}"
                                : "{\"error\":[403,\"Forbidden\"]}");
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        };
    }

    @Before
    public void start() throws Exception {
        tv.setDispatcher(sonyTv(irccCodes));
        tv.start();
        CommandSender.cookie = null;
    }

    @After
    public void stop() throws Exception {
        tv.shutdown();
    }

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

    private void connect(String pin, int expectedEvents) throws InterruptedException {
        CommandSender.INSTANCE.connect(null, pin, "127.0.0.1:" + tv.getPort(), listener());
        MainLooper.idleUntil(() -> events.size() == expectedEvents);
    }

    @Test
    public void tvAsksForThePinRefusesAWrongOneAndPairsWithTheRightOne() throws Exception {
        List<String> keyResults = new CopyOnWriteArrayList<>();
        connect(null, 1);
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
        assertEquals("auth=c00k1e", CommandSender.getSessionToken());

        CommandSender.INSTANCE.send("AAAAAQAAAAEAAAASAw==", new CommandSender.Callback() {
            @Override
            public void onResponseHandled() {
                keyResults.add("sent");
            }
        });
        MainLooper.idleUntil(() -> keyResults.size() == 2);
        assertEquals(List.of("AAAAAQAAAAEAAAASAw=="), irccCodes);
    }

    @Test
    public void appListIsFetchedWithTheCookie() throws Exception {
        connect("1234", 1);
        List<ArrayList<AppInfo2>> fetched = new CopyOnWriteArrayList<>();
        CommandSender.enqueue(new AppsCallback() {
            @Override
            public void onAppsFetched(ArrayList<AppInfo2> apps) {
                fetched.add(apps);
            }

            @Override
            public void onFinished() {
            }
        });
        MainLooper.idleUntil(() -> fetched.size() == 1);
        assertEquals("com.sony.dtv.yt", fetched.get(0).get(0).appId);
        assertTrue(fetched.get(0).get(0).iconUrl.endsWith("yt.png"));
    }
}
