// A stand-in for a device: a Samsung TV, which a run or a test starts on a loopback address. It takes the
// remote-control WebSocket on port 8001 (no TLS, so 8002 stays closed and the app falls back to 8001),
// records each key clicked and each app launched over its REST port, and answers ed.installedApp.get with its apps.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoWSD;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SamsungTv extends NanoWSD {

    /** The key names of the Click messages received (KEY_VOLUP, …). */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    /** The app ids POSTed to /api/v2/applications/&lt;id&gt;. */
    public final List<String> launches = new CopyOnWriteArrayList<>();
    private final List<String> apps;

    /** Starts the TV on host:8001 with these app ids installed. */
    public SamsungTv(String host, String... apps) throws IOException {
        super(host, 8001);
        this.apps = List.of(apps);
        start(0, true);
    }

    @Override
    protected boolean isWebsocketRequested(IHTTPSession session) {
        return super.isWebsocketRequested(session) && session.getUri().equals("/api/v2/channels/samsung.remote.control");
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new WebSocket(handshake) {
            @Override
            protected void onOpen() {
            }

            @Override
            protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            }

            @Override
            protected void onMessage(WebSocketFrame frame) {
                JsonObject params = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject().getAsJsonObject("params");
                if (params != null && params.has("Cmd") && "Click".equals(params.get("Cmd").getAsString())) {
                    keys.add(params.get("DataOfCmd").getAsString());
                } else if (params != null && params.has("event") && "ed.installedApp.get".equals(params.get("event").getAsString())) {
                    sendAppList(this);
                }
            }

            @Override
            protected void onPong(WebSocketFrame pong) {
            }

            @Override
            protected void onException(IOException e) {
            }
        };
    }

    /** Answers ed.installedApp.get with the TV's installed apps, as a TV does. */
    private void sendAppList(WebSocket remote) {
        StringBuilder data = new StringBuilder();
        for (String app : apps) {
            data.append(data.length() == 0 ? "" : ",").append("{\"appId\":\"").append(app).append("\"}");
        }
        try {
            remote.send("{\"event\":\"ed.installedApp.get\",\"data\":{\"data\":[" + data + "]}}");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Response serveHttp(IHTTPSession session) {
        String prefix = "/api/v2/applications/";
        if (session.getMethod() != Method.POST || !session.getUri().startsWith(prefix)) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
        }
        launches.add(session.getUri().substring(prefix.length()));
        return newFixedLengthResponse("true");
    }

    /** mvn -B -q test-compile exec:java -Dexec.mainClass=standin.SamsungTv -Dexec.args="127.0.0.1 [app id …]" */
    public static void main(String[] args) throws Exception {
        SamsungTv tv = new SamsungTv(args[0], java.util.Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Samsung TV on " + args[0] + ":8001");
        String shown = "";
        while (tv.isAlive()) {
            Thread.sleep(500);
            String now = "keys " + tv.keys + ", launches " + tv.launches;
            if (!now.equals(shown)) {
                System.out.println(shown = now);
            }
        }
    }
}
