package app.state;

/** App-wide flags that live as long as the process. */
public class AppStateHolder {
    public static boolean isSplashShowing;
    // The rating dialog on leaving the search screen shows once per process.
    public static boolean ratingShown;
}
