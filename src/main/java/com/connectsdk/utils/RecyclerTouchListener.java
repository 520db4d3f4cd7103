/*
 * Turns touches on a RecyclerView into per-item click and long-click callbacks.
 * onInterceptTouchEvent passes events to a GestureDetector; a finished single tap reports onClick
 * for the item under the finger. The detector's own long-press callback reports onLongClick.
 * Events are never consumed, so scrolling keeps working.
 */
package com.connectsdk.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true on the up event of
                // a single tap, which is what onInterceptTouchEvent treats as a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                    // The position is RecyclerView.NO_POSITION (-1) when there is no holder or no
                    // adapter position, so listeners must check for it.
                    clickListener.onLongClick(child, viewHolder != null ? viewHolder.getAdapterPosition() : RecyclerView.NO_POSITION);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, the detector only sees events over a child while a
        // listener exists; touches in empty space never reach it, so long presses there are never
        // detected.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(child);
            clickListener.onClick(child, viewHolder != null ? viewHolder.getAdapterPosition() : RecyclerView.NO_POSITION);
        }
        // Returning false means the RecyclerView keeps handling the gesture, and the empty
        // onTouchEvent is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

}
