/*
 * Provides a RecyclerView that leaves horizontal drags to its children and, when tapped during a
 * scroll, stops the scroll and lets that touch reach the children. Each down event records the
 * position that later move events are measured against.
 */
package com.valnodex.utils.view_helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomRecyclerView extends RecyclerView {

    /**
     * The platform's scaled touch slop, in pixels, used as the horizontal drag threshold.
     */
    public final int touchSlop;
    public float lastTouchX;
    public float lastTouchY;

    public CustomRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Starting X above the slop with Y at 0 gives the first down comparison a nonzero
        // horizontal gap.
        lastTouchX = touchSlop + 1;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        switch(e.getAction()){
            case MotionEvent.ACTION_MOVE:
                // Leave horizontal drags beyond the touch slop to the children
                if(Math.abs(e.getX() - lastTouchX) > touchSlop) return false;
                break;
            case MotionEvent.ACTION_DOWN:
                // Compares this down with the previous one, not with a move, to decide whether the
                // new touch sits mostly vertically away.
                boolean movedVertically = Math.abs(e.getY() - lastTouchY) > Math.abs(e.getX() - lastTouchX);
                lastTouchX = MotionEvent.obtain(e).getX();
                lastTouchY = MotionEvent.obtain(e).getY();
                // If the list is still scrolling, the touch stops it and keeps the parent from
                // intercepting, and returning false lets this down reach the children.
                if( getScrollState() != SCROLL_STATE_IDLE && !movedVertically) {
                    stopScroll();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // On lift, the parent's interception is restored for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onInterceptTouchEvent(e);
    }

}
