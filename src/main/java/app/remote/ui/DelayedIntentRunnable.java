package app.remote.ui;

import android.content.Context;
import android.content.Intent;

/** Starts the intent when run; type 1 (the only one used) lets the user pick the app in a chooser. */
public final class DelayedIntentRunnable implements Runnable {
    public final Context context;
    public final int type;
    public final Intent intent;

    public DelayedIntentRunnable(Context context, int type, Intent intent) {
        this.context = context;
        this.type = type;
        this.intent = intent;
    }

    @Override
    public final void run() {
        context.startActivity(Intent.createChooser(intent, null));
    }
}
