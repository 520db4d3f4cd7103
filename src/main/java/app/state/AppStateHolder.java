package app.state;

import app.sony.RequestListener;

/** App-wide flags that live as long as the process; also the listener handed to Sony app launch requests. */
public class AppStateHolder implements RequestListener {
    public static boolean isSplashShowing;
    // The rating dialog on leaving the search screen shows once per process.
    public static boolean ratingShown;
}
