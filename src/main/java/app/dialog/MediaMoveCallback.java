/*
 * Works on the list inside the owner's MediaListAdapter and notifies the adapter after each
 * change. It hands the end of a drag to the owner's onDismiss.
 */
package app.dialog;

import app.media.MediaListAdapter;
import app.ui.input.SwipeListener;

import com.quanera.remote.tv.smart.data.model.MediaModel;

import java.util.ArrayList;
import java.util.Collections;

// Reorders the cast sheet's media items and moves the selection between them
public final class MediaMoveCallback implements SwipeListener {
    public final CastBottomSheetDialog owner;

    public MediaMoveCallback(CastBottomSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onSwiped(int fromPosition, int toPosition) {
        MediaListAdapter adapter = owner.mediaAdapter;
        ArrayList<MediaModel> list = adapter.items;
        // Only the selected flags change here, not the order; both positions must be valid
        // indexes, or get throws.
        list.get(fromPosition).setSelected(false);
        list.get(toPosition).setSelected(true);
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onMove(int fromPosition, int toPosition) {
        MediaListAdapter adapter = owner.mediaAdapter;
        ArrayList<MediaModel> list = adapter.items;
        // Moving down, for example from 1 to 4, swaps (1,2), (2,3) and (3,4). The item ends at 4,
        // and the items that were at 2 to 4 each move back one place.
        if (fromPosition < toPosition) {
            for (int index = fromPosition; index < toPosition; index++) {
                Collections.swap(list, index, index + 1);
            }
        } else {
            // Moving up, for example from 4 to 1, gives stop 2 and swaps (4,3), (3,2) and (2,1).
            // When from equals to, stop exceeds from and nothing is swapped.
            int stop = toPosition + 1;
            if (stop <= fromPosition) {
                int index = fromPosition;
                while (true) {
                    Collections.swap(list, index, index - 1);
                    if (index == stop) {
                        break;
                    } else {
                        index--;
                    }
                }
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onDragEnded() {
        owner.onDismiss.invoke();
    }
}
