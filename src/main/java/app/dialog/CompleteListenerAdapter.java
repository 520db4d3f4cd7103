/*
 * Adapts a Kotlin function to the Play tasks OnCompleteListener, so a lambda can serve as a
 * completion listener.
 */
package app.dialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/** Hands a finished task to a callback. */
public final class CompleteListenerAdapter implements OnCompleteListener<Void> {
    public final int type;
    public final Function1<Task<Void>, ?> callback;

    public CompleteListenerAdapter(int type, Function1<Task<Void>, ?> callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Runs on every completion, success or failure alike; the callback has to check the task
        // itself.
        callback.invoke(task);
    }
}
