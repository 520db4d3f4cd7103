/*
 * Sends one POST with an empty body to the URL given first to execute, on the task's background
 * thread, and logs the HTTP status. No result goes back to the caller.
 */
package app.remote.task;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Launches an app on a Samsung TV: POST to the TV's REST URL given (…:8001/api/v2/applications/<id>). */
public final class AppLaunchTask extends AsyncTask<String, Void, Void> {

    /**
     * One client is shared by every task.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    protected Void doInBackground(String... urls) {
        // Only urls[0] is read, so execute() with no argument fails here.
        Request request = new Request.Builder().url(urls[0]).post(RequestBody.create(null, new byte[0])).build();
        // The try-with-resources closes the response; its body is never read.
        try (Response response = CLIENT.newCall(request).execute()) {
            Log.d("AppLaunchTask", urls[0] + ": " + response.code());
        } catch (IOException e) {
            // An unreachable TV only prints the trace, and the caller is not told.
            e.printStackTrace();
        }
        return null;
    }
}
