package app.settings;

import android.content.Context;

/** Holds the app's one Samsung remote manager ({@link #entry}). */
public final class DeviceSettingsStore {

    private static DeviceSettingsStore instance;

    public final DeviceSettingsEntry entry;

    private DeviceSettingsStore(Context context) {
        entry = new DeviceSettingsEntry(context);
    }

    public static synchronized DeviceSettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceSettingsStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Opens the TV's remote-control channel on ip:port; retry marks the second try, on the other
     * port. The callback runs on the main thread.
     */
    public void connect(String ip, int port, boolean retry, DeviceSettingsEntry.Callback callback) {
        entry.connect(ip, port, callback);
    }
}
