/*
 * Handles one OkHttp reply to a command: it may refresh the session cookie, reads the body as
 * JSON, then tells the callback whether the reply carried an error. A non-empty Set-Cookie header
 * replaces the shared CommandSender cookie and starts an app-list fetch whose result is only
 * logged.
 */
package app.sony;

import android.util.Log;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

import org.json.JSONObject;

/** Processes an OkHttp response and reports the outcome to the callback. */
public final class ResponseTask implements Runnable {
    public final CommandSender owner;
    public final Response response;
    public final CommandSender.Callback callback;

    public ResponseTask(CommandSender owner, Response response, CommandSender.Callback callback) {
        this.owner = owner;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only a non-empty header causes the refresh; a missing or empty one keeps the previous
        // cookie.
        String headerValue = response.header("Set-Cookie");
        if (headerValue != null && !headerValue.isEmpty()) {
            CommandSender.cookie = headerValue;
            CommandSender.fetchApps(new AppsFetchLogger());
        }
        Log.i("NetworkManager", "Response headers: " + response.headers().toString());
        try {
            ResponseBody body = response.body();
            String json;
            // Reads the body as text, honouring a BOM or the declared charset (UTF-8 by default).
            try (BufferedSource source = body.source()) {
                MediaType contentType = body.contentType();
                Charset charset = contentType == null ? null : contentType.charset(Charsets.UTF_8);
                json = source.readString(Util.bomAwareCharset(source, charset == null ? Charsets.UTF_8 : charset));
            }
            // A top-level error key ends with onJsonError alone, so onResponseHandled is skipped.
            if (new JSONObject(json).has("error")) {
                Log.e("NetworkManager", "JSON Has error key ");
                callback.onJsonError();
                return;
            }
        } catch (Exception e) {
            // A missing body, read failure or non-JSON text is only printed, and the reply is
            // still reported as handled below.
            e.printStackTrace();
        }
        callback.onResponseHandled();
    }
}
