package app.dialog;

import D3.o_2;

import app.binding.RatingCardBindingBase;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanera.remote.tv.smart.R;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.u_2;

import java.util.Locale;

/**
 * Single click listener shared by several screens; type picks the branch and target must match it
 * or the cast throws ClassCastException.
 */
public final class DialogClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 are app dialogs, 2 and 3 are text field end icons; every other value, including
        // negatives, takes the password toggle branch.
        switch (type) {
            case 0: {
                // Connect TV Dialog
                ConnectTvDialog dialog = (ConnectTvDialog) target;
                F4.i_2.f("this$0", dialog);
                // Dismiss before finishing so the dialog window is gone before its activity is
                // torn down.
                dialog.dismiss();
                Activity activity = dialog.initListeners;
                // finishAffinity closes every activity of this task below the current one as well,
                // so confirming quits the app's screen stack.
                activity.finishAffinity();
                activity.finish();
                break;
            }
            case 1: {
                // Rating Dialog
                RatingDialog dialog = (RatingDialog) target;
                F4.i_2.f("this$0", dialog);
                // Only an exact five-star rating starts the in-app review; any lower rating, or
                // none, shows a thank-you toast instead.
                if (((RatingCardBindingBase) dialog.getBinding()).ratingBar.getRating() == 5.0F) {
                    Context initListeners = dialog.initListeners;
                    Context applicationContext = initListeners.getApplicationContext();
                    // Prefer the application context so the review objects do not hold the
                    // dialog's activity; fall back to the given context when it is null.
                    Context context = applicationContext != null ? applicationContext : initListeners;
                    com.google.android.play.core.review.e_2 reviewClient = new com.google.android.play.core.review.e_2(context);
                    com.google.android.play.core.review.c_2 reviewManager = new com.google.android.play.core.review.c_2(reviewClient);
                    com.google.android.play.core.review.e_2 client = reviewManager.a;
                    D3.f_2 logger = com.google.android.play.core.review.e_2.c;
                    logger.a("requestInAppReview (%s)", client.b);
                    g3.j_2 task;
                    // With no service connection the request fails immediately with code -1 as a
                    // task, not an exception, so the handler attached below still runs.
                    if (client.a == null) {
                        Object[] args = new Object[0];
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", D3.f_2.b(logger.a, "Play Store app is either not installed or not the official version", args));
                        }
                        String format = String.format(Locale.getDefault(), "Review Error(%d): %s", Integer.valueOf(-1), !E3.a_2.a.containsKey(-1) ? "" : ((String) E3.a_2.a.get(-1)) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) E3.a_2.b.get(-1)) + ")");
                        Status status = new Status(-1, format, null, null);
                        task = new g3.j_2();
                        task.e(new com.google.android.play.core.review.a_2(status));
                    } else {
                        g3.c_2 taskSource = new g3.c_2();
                        o_2 serviceConnection = client.a;
                        D3.l_2 request = new D3.l_2(client, taskSource, taskSource);
                        // The task is registered and its completion hook added under the same lock
                        // that guards the connection counter.
                        synchronized (serviceConnection.f) {
                            serviceConnection.e.add(taskSource);
                            taskSource.a.a(new k5.e_2(serviceConnection, 8, taskSource));
                        }
                        synchronized (serviceConnection.f) {
                            if (serviceConnection.k.getAndIncrement() > 0) {
                                serviceConnection.b.getClass();
                                Object[] noArgs = new Object[0];
                                if (Log.isLoggable("PlayCore", 3)) {
                                    Log.d("PlayCore", D3.f_2.b(serviceConnection.b.a, "Already connected to the service.", noArgs));
                                }
                            }
                        }
                        // The request itself runs on the connection's own handler, so this returns
                        // before the review info arrives.
                        serviceConnection.a().post(new D3.i_2(serviceConnection, taskSource, request));
                        task = taskSource.a;
                    }
                    // Runs the review flow once the request task completes; see CallbackHandler.
                    task.a(new CallbackHandler(reviewManager, 0, dialog));
                } else {
                    Toast.makeText(dialog.getContext(), R.string.thank_you_for_your_feedback, Toast.LENGTH_SHORT).show();
                    dialog.onNotNow.i();
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                // Clear-text end icon: empties the text field
                com.google.android.material.textfield.e_2 dialog = (com.google.android.material.textfield.e_2) target;
                EditText editText = dialog.i;
                // With no attached EditText the click does nothing, including the refresh call.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    dialog.q();
                }
                break;
            }
            case 3: {
                // Text field end icon click
                com.google.android.material.textfield.l_2 dialog = (com.google.android.material.textfield.l_2) target;
                dialog.u();
                break;
            }
            default: {
                // Password visibility toggle
                u_2 dialog = (u_2) target;
                TextView textView = dialog.f;
                if (textView != null) {
                    // Record the cursor first, because switching the transformation method can
                    // move it.
                    int selectionEnd = textView.getSelectionEnd();
                    if (dialog.f != null && (dialog.f.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        dialog.f.setTransformationMethod(null);
                    } else {
                        dialog.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when the field has no selection, so restoring is
                    // skipped then.
                    if (selectionEnd >= 0) {
                        dialog.f.setSelection(selectionEnd);
                    }
                    dialog.q();
                }
                break;
            }
        }
    }
}
