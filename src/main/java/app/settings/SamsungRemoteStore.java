package app.settings;

import android.content.Context;

/** Holds the app's one Samsung remote manager ({@link #remote}). */
public final class SamsungRemoteStore {

    private static SamsungRemoteStore instance;

    public final SamsungRemote remote;

    private SamsungRemoteStore(Context context) {
        remote = new SamsungRemote(context);
    }

    public static synchronized SamsungRemoteStore getInstance(Context context) {
        if (instance == null) {
            instance = new SamsungRemoteStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Opens the TV's remote-control channel on ip:port; retry marks the second try, on the other
     * port. The callback runs on the main thread.
     */
    public void connect(String ip, int port, boolean retry, SamsungRemote.Callback callback) {
        remote.connect(ip, port, callback);
    }
}
