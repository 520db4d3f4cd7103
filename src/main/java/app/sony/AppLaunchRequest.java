/*
 * Builds a Volley POST to baseUrl + "appControl" whose JSON-RPC body asks for setActiveApp with
 * the app's uri, id 601 and version 1.0. The session token goes out as the Cookie header. The TV's
 * answer or error goes to the Volley listeners passed in.
 */
package app.sony;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/** Starts an app on the Sony TV: appControl setActiveApp with the app's uri, sent with the auth cookie. */
public final class AppLaunchRequest extends JsonObjectRequest {

    private final String sessionToken;

    public AppLaunchRequest(String sessionToken, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener, String baseUrl, SonyAppInfo app, RequestListener requestListener) {
        super(Method.POST, baseUrl + "appControl", body(app), listener, errorListener);
        this.sessionToken = sessionToken;
    }

    private static JSONObject body(SonyAppInfo app) {
        try {
            return new JSONObject().put("method", "setActiveApp").put("id", 601).put("version", "1.0")
                    .put("params", new JSONArray().put(new JSONObject().put("uri", app.appId)));
        } catch (JSONException e) {
            // Wrapped unchecked, so the constructor needn't declare JSONException.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Expects the token as CommandSender.getSessionToken gives it: "auth=..." with the cookie
        // attributes cut off.
        return Collections.singletonMap("Cookie", sessionToken);
    }
}
