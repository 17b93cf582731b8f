package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the lyrics list: tells the callback while the user drags it, and answers which lines
 * are on screen.
 */
public final class LyricsScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final ToggleCallback callback;

    /**
     * The layout manager must be the one attached to the watched list, or the positions answer for
     * another list.
     */
    public LyricsScrollListener(LinearLayoutManager layoutManager, ToggleCallback callback) {
        this.layoutManager = layoutManager;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Every state change reports: true only while dragging; a fling settling after release and
        // idle both report false.
        callback.onToggle(newState == RecyclerView.SCROLL_STATE_DRAGGING);
    }

    /**
     * RecyclerView.NO_POSITION (-1) when nothing is laid out; the same holds for the last
     * position.
     */
    public int firstVisiblePosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    public int lastVisiblePosition() {
        return layoutManager.findLastVisibleItemPosition();
    }
}
