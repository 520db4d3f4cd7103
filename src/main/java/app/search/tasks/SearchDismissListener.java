/*
 * Ties a dialog's dismissal to closing the search screen: however the dialog goes away, the
 * activity runs finishWithAnimation from BindingActivity.
 */
package app.search.tasks;

import android.content.DialogInterface;

import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;

import app.base.BindingActivity;

/** Calls the activity's finish hook when the dialog is dismissed. */
public final class SearchDismissListener implements DialogInterface.OnDismissListener {
    public final SearchDeviceActivity activity;

    public SearchDismissListener(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // This widening compiles only because SearchDeviceActivity extends BindingActivity.
        BindingActivity this$0 = activity;
        this$0.finishWithAnimation();
    }
}
