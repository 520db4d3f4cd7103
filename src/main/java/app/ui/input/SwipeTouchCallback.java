/*
 * An ItemTouchHelper callback that allows dragging a row up or down and gives no swipe direction,
 * so onSwiped is never reached. Each step of a drag reports the from and to adapter positions to
 * listener.onMove. The end of the gesture reports onDragEnded.
 */
package app.ui.input;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Long-press drag up and down in a list, forwarded to a SwipeListener; no swipe. */
public final class SwipeTouchCallback extends ItemTouchHelper.Callback {
    public final SwipeListener listener;

    public SwipeTouchCallback(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The listener has to move the item in its adapter. Returning true tells ItemTouchHelper
        // the move happened, and the drag continues from the new position.
        listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // This runs when the gesture and its settle end, even if nothing moved, so onDragEnded can
        // come without any onMove.
        listener.onDragEnded();
    }
}
