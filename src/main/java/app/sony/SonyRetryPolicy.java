package app.sony;

import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/** Retry policy that rethrows 401 and 403 responses instead of retrying them. */
public final class SonyRetryPolicy implements RetryPolicy {
    private int attempts;

    @Override
    public int getCurrentTimeout() {
        return 1000;
    }

    /**
     * Returning normally lets Volley retry, also with no network response, for example a timeout,
     * up to the retry count. Throwing on 401 and 403, or past the count, stops retries.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        NetworkResponse networkResponse = error.networkResponse;
        if (++attempts > getCurrentRetryCount()) {
            throw error;
        }
        if (networkResponse == null) {
            return;
        }
        int statusCode = networkResponse.statusCode;
        if (statusCode != 401 && statusCode != 403) {
            return;
        } else {
            throw error;
        }
    }

    @Override
    public int getCurrentRetryCount() {
        return 10;
    }
}
