/*
 * Provides a HorizontalScrollView whose own touch handling reports every event as unhandled, so
 * dragging on it never scrolls it.
 */
package com.valnodex.utils.view_helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class HorizontalDisabledScrollView extends HorizontalScrollView {

    public HorizontalDisabledScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
