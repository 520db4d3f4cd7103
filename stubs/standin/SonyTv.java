/*
 * A stand-in for a device: a Sony TV's HTTP API under /sony/ (port 80, as the app's base URL has it), which
 * a run or a test starts on a loopback address. It refuses registration (accessControl) without the right
 * PIN and sets its auth cookie with it; with the cookie it records each IRCC code it gets and answers the
 * app list and app launches (appControl) from the apps it is given, with their icons at /sony/icon/<uri>.
 */
package standin;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SonyTv extends NanoHTTPD {

    /** The IRCC codes received with the cookie, in order. */
    public final List<String> irccCodes = new CopyOnWriteArrayList<>();
    /** The uris of the apps launched, in order. */
    public final List<String> launches = new CopyOnWriteArrayList<>();
    /** The auth cookie ("auth=...") that pairing sets. */
    public final String cookie = "auth=" + Long.toHexString(new Random().nextLong());
    private final String pin;
    private final Map<String, String> apps;

    /** Starts the TV at host:port (0: any free port) asking for pin, with its apps, each given as "uri=title". */
    public SonyTv(String host, int port, String pin, String... apps) throws IOException {
        super(host, port);
        this.pin = pin;
        this.apps = RokuTv.parse(apps);
        start(SOCKET_READ_TIMEOUT, false);
    }

    private static Response json(Response.Status status, String json) {
        return newFixedLengthResponse(status, "application/json", json);
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            return answer(session);
        } catch (IOException | ResponseException | JSONException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.toString());
        }
    }

    private Response answer(IHTTPSession session) throws IOException, ResponseException, JSONException {
        Map<String, String> body = new HashMap<>();
        session.parseBody(body);
        String request = body.getOrDefault("postData", "");
        boolean paired = cookie.equals(session.getHeaders().get("cookie"));
        String uri = session.getUri();
        if (uri.equals("/sony/accessControl")) {
            String auth = "Basic " + Base64.getEncoder().encodeToString((":" + pin).getBytes());
            if (!auth.equals(session.getHeaders().get("authorization"))) {
                return json(Response.Status.UNAUTHORIZED, "{\"error\":[401,\"Unauthorized\"],\"id\":8}");
            }
            Response accepted = json(Response.Status.OK, "{\"result\":[],\"id\":8}");
            accepted.addHeader("Set-Cookie", cookie + "; Path=/sony/; Max-Age=1209600");
            return accepted;
        } else if (!paired && uri.startsWith("/sony/") && !uri.startsWith("/sony/icon/")) {
            return json(Response.Status.FORBIDDEN, "{\"error\":[403,\"Forbidden\"]}");
        } else if (uri.equals("/sony/IRCC")) {
            irccCodes.add(request.replaceAll("(?s).*<IRCCCode>(.*)</IRCCCode>.*", "$1"));
            return newFixedLengthResponse(Response.Status.OK, "text/xml", "<s:Envelope/>");
        } else if (uri.equals("/sony/appControl")) {
            JSONObject call = new JSONObject(request);
            if (call.optString("method").equals("getApplicationList")) {
                JSONArray list = new JSONArray();
                String base = "http://" + session.getHeaders().get("host") + "/sony/icon/";
                for (Map.Entry<String, String> app : apps.entrySet()) {
                    list.put(new JSONObject().put("title", app.getValue()).put("uri", app.getKey()).put("icon", base + app.getKey()));
                }
                return json(Response.Status.OK, new JSONObject().put("result", new JSONArray().put(list)).put("id", 60).toString());
            }
            String app = call.getJSONArray("params").getJSONObject(0).optString("uri");
            if (call.optString("method").equals("setActiveApp") && apps.containsKey(app)) {
                launches.add(app);
                return json(Response.Status.OK, "{\"result\":[],\"id\":601}");
            }
        } else if (uri.startsWith("/sony/icon/") && apps.containsKey(uri.substring(11))) {
            return RokuTv.icon(uri.substring(11));
        }
        return json(Response.Status.NOT_FOUND, "{\"error\":[404,\"Not Found\"]}");
    }

    /** Args: host [port [pin [uri=title ...]]] (port 80, PIN 1234 by default); runs until stopped. */
    public static void main(String[] args) throws IOException {
        String[] apps = args.length > 3 ? Arrays.copyOfRange(args, 3, args.length) : new String[0];
        SonyTv tv = new SonyTv(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 80, args.length > 2 ? args[2] : "1234", apps) {
            @Override
            public Response serve(IHTTPSession session) {
                System.out.println("Sony TV: " + session.getMethod() + " " + session.getUri());
                return super.serve(session);
            }
        };
        System.out.println("Sony TV at http://" + args[0] + ":" + tv.getListeningPort() + "/sony/, PIN " + tv.pin);
    }
}
