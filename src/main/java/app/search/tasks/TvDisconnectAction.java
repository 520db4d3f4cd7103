/*
 * A Kotlin function with no arguments that ends the shared TV connection and clears a device row's
 * status views.
 */
package app.search.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.connectsdk.TVConnected;

/**
 * Disconnects the current TV and makes both views INVISIBLE; neither view may be null.
 */
public final class TvDisconnectAction extends Lambda implements Function0 {
    public final ImageView view;
    public final ProgressBar progressBar;

    public TvDisconnectAction(ImageView imageView, ProgressBar progressBar) {
        super(0);
        this.view = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public final Object invoke() {
        TVConnected.getInstance().disconnect();
        // Both views become INVISIBLE rather than GONE, so the row keeps its layout; the icon is
        // not set back to VISIBLE here.
        view.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
