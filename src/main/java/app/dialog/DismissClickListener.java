/*
 * Click listener that dismisses a ConnectTvDialog; it is used for that dialog's Cancel button.
 */
package app.dialog;

import android.view.KeyEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final KeyEvent.Callback dialog;

    public DismissClickListener(KeyEvent.Callback dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The field accepts any KeyEvent.Callback, but only a ConnectTvDialog works; anything else
        // throws ClassCastException here.
        ConnectTvDialog dialog = (ConnectTvDialog) this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
