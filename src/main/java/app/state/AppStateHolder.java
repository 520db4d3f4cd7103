package app.state;

import app.sony.RequestListener;

/** App-wide state; also the listener handed to Sony app launch requests. */
public class AppStateHolder implements RequestListener {
}
