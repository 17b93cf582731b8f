/*
 * Provides a linear layout manager whose I0 override builds a SpeedySmoothScroller for the
 * requested position and hands it to J0.
 */
package com.valnodex.utils.view_helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.SpeedySmoothScroller;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
    }

    @Override
    public final void I0(RecyclerView recyclerView, int position) {
        SpeedySmoothScroller scroller = new SpeedySmoothScroller(recyclerView.getContext());
        // The target position is stored in the scroller's a field before the scroller is passed
        // on.
        scroller.a = position;
        J0(scroller);
    }

    public SpeedyLinearLayoutManager() {
        // Passes the fixed value 1 to the single-int superclass constructor.
        super(1);
    }
}
