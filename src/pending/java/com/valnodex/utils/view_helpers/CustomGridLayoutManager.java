/*
 * Provides a grid layout manager that, outside touch mode, tells a ScrollDirectionHost whether dx
 * is positive before delegating z0 to the superclass.
 */
package com.valnodex.utils.view_helpers;

import android.content.Context;

import androidx.fragment.app.s_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.ScrollDirectionHost;

public final class CustomGridLayoutManager extends GridLayoutManager {
    public final RecyclerView recyclerView;
    /**
     * The constructor casts the ScrollDirectionHost argument to s_2, so passing an object that is
     * not also an s_2 fails with ClassCastException.
     */
    public final s_2 callback;

    public CustomGridLayoutManager(android.content.Context context, int spanCount, RecyclerView recyclerView, ScrollDirectionHost callback) {
        // Only the span count reaches the superclass.
        super(spanCount);
        this.recyclerView = recyclerView;
        this.callback = (s_2) callback;
    }

    @Override
    public final int z0(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only scrolls that are not driven by touch report their direction
        if (!recyclerView.isInTouchMode()) {
            // A dx of zero is reported as false, the same as a negative dx.
            if (dx > 0) {
                ((ScrollDirectionHost) callback).onListScrolled(true);
            } else {
                ((ScrollDirectionHost) callback).onListScrolled(false);
            }
        }
        return super.z0(dx, recycler, state);
    }
}
