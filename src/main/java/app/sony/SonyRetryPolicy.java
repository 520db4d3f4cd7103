package app.sony;

import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/** Retry policy that rethrows 401 and 403 responses instead of retrying them. */
public final class SonyRetryPolicy implements RetryPolicy {
    @Override
    public int c() {
        return 1000;
    }

    /**
     * Returning normally lets Volley retry, which also happens with no network response, for
     * example a timeout. Throwing on 401 and 403 stops retries.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse == null) {
            return;
        }
        int statusCode = networkResponse.statusCode;
        if (statusCode != 401 && statusCode != 403) {
            retry(error);
        } else {
            throw error;
        }
    }

    @Override
    public int f() {
        return 10;
    }
}
