package app.app;

import android.content.Context;

/** Holds the context that the settings tab reads and writes its preferences through. */
public class AppSettings {
    public static AppSettings instance;
    public Context context;
}
