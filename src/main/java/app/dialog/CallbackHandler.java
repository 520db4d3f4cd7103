/*
 * Receives the outcome of an in-app review request. Its fields are plain Objects that onComplete
 * casts back to the ReviewManager and RatingDialog. A successful request starts the review flow
 * over the dialog's activity and chains a further completion listener; a failed one closes the
 * dialog.
 */
package app.dialog;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Answer to the rating dialog's in-app review request (manager: the ReviewManager, dialog: the
 * RatingDialog): a granted request launches the review flow.
 */
public final class CallbackHandler implements OnCompleteListener<ReviewInfo> {
    public final int type;
    public final Object manager;
    public final Object dialog;

    public CallbackHandler(Object manager, int type, Object dialog) {
        this.type = type;
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // The casts require manager to be a ReviewManager and dialog a RatingDialog, as
        // DialogClickHandler passes them; any other object throws ClassCastException.
        ReviewManager manager = (ReviewManager) this.manager;
        RatingDialog dialog = (RatingDialog) this.dialog;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed request ends with the dialog dismissed and no review shown.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> launchReviewFlow = manager.launchReviewFlow(dialog.activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "launchReviewFlow(...)");
            // The end of the review flow is handled by ReviewFlowCallback for this dialog, wrapped
            // in CompleteListenerAdapter with selector 0.
            ReviewFlowCallback callback = new ReviewFlowCallback(dialog);
            CompleteListenerAdapter adapter = new CompleteListenerAdapter(0, callback);
            launchReviewFlow.addOnCompleteListener(adapter);
        } else {
            dialog.dismiss();
        }
    }
}
