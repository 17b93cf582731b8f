/*
 * ConstraintLayout that carries a scrollPosition across detach and attach through its
 * layoutManager field, which the constructor leaves null; while it is null, both callbacks skip
 * it. On detach, the stored value is the result of W0() plus 2. On attach, a non-zero stored value
 * is passed to y0.
 */
package app.ui.songs;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.artist.ArtistCircleAdapter;
import ui.artist.ArtistGridAdapter;

@SuppressLint("ViewConstructor")
public final class ArtistSectionView extends ConstraintLayout {

    // ———————————————————————
    // Internal State and Adapters
    // ———————————————————————
    public int scrollPosition;
    public LinearLayoutManager layoutManager;

    public ArtistCircleAdapter circleAdapter;
    public ArtistGridAdapter gridAdapter;
    public boolean loaded;

    // ———————————————————————
    // Lifecycle Callbacks
    // ———————————————————————
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutManager != null && scrollPosition != 0) {
            layoutManager.y0(scrollPosition);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (layoutManager != null) {
            // Example: W0() returning 0 stores 2, which the attach check then passes on to y0.
            scrollPosition = layoutManager.W0() + 2;
        }
        super.onDetachedFromWindow();
    }

    // ———————————————————————
    // Constructor Implementation
    // ———————————————————————
    public ArtistSectionView(@NonNull Context context) {
        super(context);
    }
}
