/*
 * Schedules PlaylistPageLoader on the main looper 100 ms after a scroll-state change finds the row
 * unable to scroll further toward its far end, unless the owner already reports reachedEnd.
 */
package app.ui.songs;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistScrollListener extends RecyclerView.OnScrollListener {
    public final PlaylistSectionView owner;

    public PlaylistScrollListener(PlaylistSectionView owner) {
        this.owner = owner;
    }

    @Override 
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        PlaylistSectionView playlistSectionView = owner;
        // Direction -1 tests leftward scrolling and 1 tests rightward, so end-aligned rows load
        // more at their left edge.
        int effectiveAlignEnd = playlistSectionView.alignEnd ? -1 : 1;

        if (!recyclerView.canScrollHorizontally(effectiveAlignEnd) && !playlistSectionView.reachedEnd) {
            new Handler(Looper.getMainLooper()).postDelayed(new PlaylistPageLoader(owner), 100L);
        }
    }
}
