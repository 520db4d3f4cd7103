package app.ui.input;

/** What SwipeTouchCallback reports from a list's touch gestures. */
public interface SwipeListener {
    void onSwiped(int fromPosition, int toPosition);

    void onMove(int fromPosition, int toPosition);

    void onDragEnded();
}
