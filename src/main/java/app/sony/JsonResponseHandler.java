package app.sony;

import app.state.AppStateHolder;

import com.android.volley.Response;

import org.json.JSONObject;

/** Volley listener for JSON replies; the reply is not used. */
public final class JsonResponseHandler implements Response.Listener<JSONObject> {
    public final RequestListener listener;

    /**
     * The holder is stored as the RequestListener, but onResponse never calls it.
     */
    public JsonResponseHandler(AppStateHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
    }
}
