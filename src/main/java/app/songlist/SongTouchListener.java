/*
 * Starts dragging a current-playlist row as soon as its handle is pressed, and still performs a
 * click on the view.
 */
package app.songlist;

import android.view.MotionEvent;
import android.view.View;

public final class SongTouchListener implements View.OnTouchListener {
    public final CurrentPlaylistAdapter adapter;
    public final CurrentPlaylistAdapter.SongViewHolder holder;

    public SongTouchListener(CurrentPlaylistAdapter adapter, CurrentPlaylistAdapter.SongViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so the drag begins on first contact rather than
        // after a long press.
        if (motionEvent != null && motionEvent.getActionMasked() == 0) {
            // Pressing the handle starts dragging the row
            adapter.itemTouchHelper.startDrag(holder);
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
