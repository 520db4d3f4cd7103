package app.sony;

import com.android.volley.Response;

/** Volley listener for string replies; the reply is not used. */
public final class StringResponseHandler implements Response.Listener<String> {
    public final CommandSender.Listener listener;

    /**
     * The listener is kept, but onResponse never calls it.
     */
    public StringResponseHandler(CommandSender.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String s) {
    }
}
