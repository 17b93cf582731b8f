/*
 * Touch listener on a song row's move handle that starts a drag of that row through the adapter's
 * ItemTouchHelper when a press begins.
 */
package app.playlist.ui;

import android.view.MotionEvent;
import android.view.View;

public final class SongTouchListener implements View.OnTouchListener {
    public final SongsAdapter adapter;
    public final SongsAdapter.SongViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // hand the holder to the touch helper as soon as the handle is pressed
        if (motionEvent != null && motionEvent.getActionMasked() == 0) {
            this.adapter.itemTouchHelper.startDrag(this.holder);
        }
        if (view != null) {
            view.performClick();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public SongTouchListener(SongsAdapter songsAdapter, SongsAdapter.SongViewHolder songViewHolder) {
        this.adapter = songsAdapter;
        this.holder = songViewHolder;
    }
}
