package app.sony;

import android.util.Log;

import java.util.ArrayList;

/** Callback that logs the size of each fetched list. */
public final class AppsFetchLogger implements AppsCallback {
    @Override
    public void onAppsFetched(ArrayList<SonyAppInfo> apps) {
        // Logs at error level under the SonyRemoteManager tag; apps must not be null.
        Log.e("SonyRemoteManager", "onAppsFetched: " + apps.size());
    }

    @Override
    public void onFinished() {
    }
}
