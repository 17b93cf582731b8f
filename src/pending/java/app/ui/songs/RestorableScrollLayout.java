/*
 * Stores a position on detach and hands it back on attach, through a layoutManager field the
 * constructor leaves null. Until something assigns it, both callbacks do nothing beyond the
 * superclass calls.
 */
package app.ui.songs;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

/* 
   RestorableScrollLayout
   A ConstraintLayout that keeps the scroll position of its LinearLayoutManager
   across detach and attach.
*/
@SuppressLint("ViewConstructor")
public final class RestorableScrollLayout extends ConstraintLayout {

    // ———————————————————————
    // Scroll Position Tracking
    // ———————————————————————
    public int scrollPosition;
    public LinearLayoutManager layoutManager;


    // ———————————————————————
    // Lifecycle Methods
    // ———————————————————————
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutManager != null && scrollPosition != 0) {
            // Zero doubles as nothing saved, so a first attach with the default value skips y0.
            layoutManager.y0(scrollPosition);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (layoutManager != null) {
            int pos = layoutManager.W0();
            // Example: W0() returning 4 stores 6, which attach passes to y0; returning 0 stores 0,
            // so attach restores nothing.
            scrollPosition = pos != 0 ? pos + 2 : pos;
        }
        super.onDetachedFromWindow();
    }

    public RestorableScrollLayout(@NonNull Context context) {
        super(context);
    }
}
