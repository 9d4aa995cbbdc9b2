/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. Each touch offered
 * for interception is fed to a gesture detector. Its tap-up and long-press handlers find the child
 * view under the touch point and pass it, with its adapter position, to the registered listener.
 */
package com.melnevel.globalapp.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private OnItemClickListener clickListener;
    private GestureDetectorCompat gestureDetector;

    public ItemClickListener(final RecyclerView recyclerView, OnItemClickListener listener) {
        this.clickListener = listener;

        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {

            public void onLongPress(MotionEvent event) {
                // A touch on empty space between or after items finds no child, so no callback
                // fires.
                View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (view != null && clickListener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a child
                    // whose adapter position is not known yet, so listeners should check the
                    // position before using it.
                    clickListener.onItemLongClick(view, recyclerView.getChildAdapterPosition(view));
                }
            }

            public boolean onSingleTapUp(MotionEvent event) {
                View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (view != null && clickListener != null) {
                    clickListener.onItemClick(view, recyclerView.getChildAdapterPosition(view));
                }
                // onInterceptTouchEvent discards the detector's result, so this return value does
                // not change how events are dispatched.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false means the listener never takes over the gesture. Scrolling and the
        // children's own touch handling keep working while the detector only observes.
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
