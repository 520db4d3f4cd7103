/*
 * Logs each failed Volley request at info level under the NetworkManager tag, with the error's
 * string form; nothing is rethrown.
 */
package app.sony;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley error listener that logs the error. */
public final class LogErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.i("NetworkManager", "runSonyCommandVolley --- VolleyError: " + volleyError.toString());
    }
}
