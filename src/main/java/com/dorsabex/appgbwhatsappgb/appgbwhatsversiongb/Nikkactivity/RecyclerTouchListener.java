/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks. It feeds each
 * intercepted event to a GestureDetector and finds the row under the touch point. The RecyclerView
 * keeps handling the events itself, because nothing is intercepted.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final OnRecyclerClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OnRecyclerClickListener listener) {
        this.listener = listener;
        // Returning true from onSingleTapUp makes the detector's onTouchEvent report true for the
        // lifting event of a tap, which triggers onItemClick below. Other gestures keep the
        // default false.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            // Long press is reported from the detector's own timer, using the row under the press
            // point.
            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null)
                    listener.onItemLongClick(child, recyclerView.getChildPosition(child));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(e))
            listener.onItemClick(child, rv.getChildPosition(child));
        // Returning false leaves scrolling and child touches to the RecyclerView, so the
        // onTouchEvent below is not called.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnRecyclerClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
