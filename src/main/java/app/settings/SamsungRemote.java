/*
 * Opens the TV's remote-control WebSocket. Once it opens, it makes that socket the current one,
 * sets the connected flag, stores the IP and asks for the installed apps. Every message is parsed
 * on the socket thread so that the installed-app answer is written through DataHelper, then handed
 * to listener on the main thread. sendKey and requestApps write to the current socket and do
 * nothing while there is none. A close or failure of the current socket clears it and the flag;
 * events from an older socket leave both alone.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import app.data.DataHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quanera.remote.tv.smart.R;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The Samsung remote manager: the TV's remote-control WebSocket (port 8001, or TLS on 8002), its
 * connected flag, the TV's address in {@link #prefs} under IP_SAMSUNG_REMOTE, and the keys.
 */
public final class SamsungRemote {

    private static final String TAG = "SamsungRemote";

    /**
     * The last IP that opened is stored here by onOpen.
     */
    public final SharedPreferences prefs;
    /** Told on the main thread when the channel opens and of each message the TV sends. */
    public Listener listener;

    private final Context context;
    private final String clientName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * These are written on OkHttp's socket threads and read from the main thread by isConnected,
     * sendKey and requestApps.
     */
    private volatile boolean connected;
    private volatile WebSocket socket;

    SamsungRemote(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("samsung_remote", Context.MODE_PRIVATE);
        // NO_WRAP keeps a line break out of the name query parameter.
        clientName = Base64.encodeToString(context.getString(R.string.app_name).getBytes(), Base64.NO_WRAP);
    }

    public boolean isConnected() {
        return connected;
    }

    void connect(String ip, int port, Callback callback) {
        // Only port 8002 selects wss and the TLS client set-up; any other port, such as 8001, uses
        // plain ws.
        boolean secure = port == 8002;
        String url = (secure ? "wss://" : "ws://") + ip + ":" + port
                + "/api/v2/channels/samsung.remote.control?name=" + clientName;
        // Each connect call builds its own client and socket. The identity checks against socket
        // decide which socket stays current.
        client(secure).newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // An open while another socket is current closes the older one with normal closure
                // code 1000, so only one stays current.
                if (socket != null && socket != webSocket) {
                    socket.close(1000, null);
                }
                socket = webSocket;
                connected = true;
                prefs.edit().putString("IP_SAMSUNG_REMOTE", ip).apply();
                // Each fresh connection asks for the app list as soon as its socket is current.
                requestApps();
                mainHandler.post(() -> {
                    callback.onSuccess();
                    if (listener != null) {
                        listener.onConnected();
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Each text frame is expected to be a JSON object. Malformed text or a non-object
                // makes Gson throw here on the socket thread.
                JsonElement event = JsonParser.parseString(text).getAsJsonObject().get("event");
                // Only the installed-app answer is stored, as raw text, so it is kept even while
                // no listener is set.
                if (event != null && "ed.installedApp.get".equals(event.getAsString())) {
                    DataHelper.writeChannelJson(context, text);
                }
                // Every message, the app list included, also goes to the listener; with a null
                // listener it is dropped.
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onResponse(text);
                    }
                });
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                lost(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.d(TAG, "remote channel " + url + ": " + t);
                // A failure of the current socket counts as a drop, with no callback. Any other
                // failure goes to callback.onFailure with the throwable's text. That includes a
                // refused connection, and also a socket that opened earlier but was since
                // replaced.
                if (socket == webSocket) {
                    lost(webSocket);
                } else {
                    mainHandler.post(() -> callback.onFailure(String.valueOf(t)));
                }
            }
        });
    }

    /**
     * Comparing against the current socket stops a late event from a replaced socket clearing a
     * newer connection.
     */
    private void lost(WebSocket webSocket) {
        if (socket == webSocket) {
            socket = null;
            connected = false;
        }
    }

    /** Sends one key click; Android-style names are turned into the TV's by {@link CommandMap}. */
    public void sendKey(String name) {
        // For example, "KEYCODE_VOLUME_UP" becomes "KEY_VOLUP", while "KEY_SOURCE" is not listed
        // and is sent as it is.
        String key = CommandMap.getCommands().get(name);
        if (key == null) {
            key = name;
        }
        // The field is read once into a local, since a socket thread may clear it between the
        // check and the send. A key pressed while disconnected is dropped silently.
        WebSocket webSocket = socket;
        if (webSocket != null) {
            webSocket.send("{\"method\":\"ms.remote.control\",\"params\":{\"Cmd\":\"Click\",\"DataOfCmd\":\""
                    + key + "\",\"Option\":\"false\",\"TypeOfRemote\":\"SendRemoteKey\"}}");
        }
    }

    /** Asks the TV for its installed apps; it answers with an ed.installedApp.get event. */
    public void requestApps() {
        // Same pattern as sendKey: nothing is sent while no socket is current.
        WebSocket webSocket = socket;
        if (webSocket != null) {
            webSocket.send("{\"method\":\"ms.channel.emit\",\"params\":{\"event\":\"ed.installedApp.get\",\"to\":\"host\"}}");
        }
    }

    /** The TV's TLS port shows a certificate that the TV signed itself. */
    private static OkHttpClient client(boolean secure) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (secure) {
            X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            // If the TLS set-up throws, the error is logged and the client is built with the
            // default TLS settings.
            try {
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(null, new TrustManager[]{trustAll}, new SecureRandom());
                builder.sslSocketFactory(ssl.getSocketFactory(), trustAll).hostnameVerifier((host, session) -> true);
            } catch (Exception e) {
                Log.e(TAG, "TLS set-up", e);
            }
        }
        return builder.build();
    }

    /**
     * Runs on the main thread: onSuccess for each socket that opens, onFailure for failures of
     * sockets that are not current.
     */
    public interface Callback {
        void onSuccess();

        void onFailure(String message);
    }

    public interface Listener {
        void onConnected();

        void onResponse(String response);
    }
}
