/*
 * One click listener serves two dialogs: type chooses the behavior and target holds the dialog.
 * For type 0, used by ConnectTvDialog's confirm button, it closes the dialog and finishes the
 * activity stack. For type 1, the rating dialog, a five-star rating starts an in-app review
 * request whose result CallbackHandler handles, and any lower rating thanks the user and closes
 * the dialog.
 */
package app.dialog;

import com.google.android.gms.tasks.Task;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanera.remote.tv.smart.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Locale;

public final class DialogClickHandler implements View.OnClickListener {
    public final int type;
    /**
     * target must match type, a ConnectTvDialog for 0 and a RatingDialog for 1, or the cast throws
     * ClassCastException; any other type value does nothing.
     */
    public final Object target;

    public DialogClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the exit dialog, 1 the rating dialog.
        switch (type) {
            case 0: {
                // Connect TV Dialog
                ConnectTvDialog dialog = (ConnectTvDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog is dismissed before its activity finishes; finishAffinity also
                // finishes the activities below it in the task that share its affinity.
                dialog.dismiss();
                Activity activity = dialog.activity;
                activity.finishAffinity();
                activity.finish();
                break;
            }
            case 1: {
                // Rating Dialog
                RatingDialog dialog = (RatingDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Only exactly 5.0 reaches the review request; 4.5 or 4.0 takes the else branch.
                if (dialog.getBinding().ratingBar.getRating() == 5.0F) {
                    Context activity = dialog.activity;
                    Context applicationContext = activity.getApplicationContext();
                    Context context = applicationContext != null ? applicationContext : activity;
                    ReviewManager reviewManager = ReviewManagerFactory.create(context);
                    // With no Play Store the request fails at once with code -1 as a task, not an
                    // exception, so the handler attached below still runs.
                    Task<ReviewInfo> task = reviewManager.requestReviewFlow();
                    task.addOnCompleteListener(new CallbackHandler(reviewManager, 0, dialog));
                } else {
                    Toast.makeText(dialog.getContext(), R.string.thank_you_for_your_feedback, Toast.LENGTH_SHORT).show();
                    dialog.onNotNow.invoke();
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
