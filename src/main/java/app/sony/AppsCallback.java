package app.sony;

import java.util.ArrayList;

/*
--------------------------------------- Classes for Async operations ---------------------------------------
 */

/** Callback that receives a fetched application list. */
public interface AppsCallback {
    /** Receives the fetched {@link SonyAppInfo} entries. */
    void onAppsFetched(ArrayList<SonyAppInfo> apps);

    /**
     * Takes no data; AppsFetchLogger implements it as an empty method.
     */
    void onFinished();
}
