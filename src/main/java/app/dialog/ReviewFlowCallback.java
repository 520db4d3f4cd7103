package app.dialog;

import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** End of the in-app review flow: the user has rated, so the dialog stores it and closes. */
public final class ReviewFlowCallback implements Function1<Task<Void>, Unit> {
    public final RatingDialog dialog;

    public ReviewFlowCallback(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Task<Void> task) {
        dialog.markRated();
        return Unit.INSTANCE;
    }
}
