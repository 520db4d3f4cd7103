/*
 * Holds an AppStateHolder as its RequestListener, but on a Volley error does nothing, so failures
 * reach neither the holder nor any log.
 */
package app.sony;

import app.state.AppStateHolder;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley error listener that ignores the error. */
public final class VolleyErrorHandler implements Response.ErrorListener {
    public final RequestListener listener;

    public VolleyErrorHandler(AppStateHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
