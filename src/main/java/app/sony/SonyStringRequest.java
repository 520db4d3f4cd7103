/*
 * Volley request that turns reply bytes into a string, caches it as the reply headers allow, and
 * passes it to the stored listener.
 */
package app.sony;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/** Volley request that hands string replies to its listener. */
public class SonyStringRequest extends Request<String> {
    public final Object lock = new Object();
    public final Response.Listener<String> listener;

    public SonyStringRequest(String url, StringResponseHandler listener, LogErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    public final void deliverResponse(String response) {
        Response.Listener<String> listener;
        // Reads the listener under the lock but calls it outside, so the callback never runs while
        // the lock is held.
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The bytes are decoded with the platform default charset, not a charset named in the
        // reply headers.
        return Response.success(new String(response.data), HttpHeaderParser.parseCacheHeaders(response));
    }
}
