package app.playlist.detail;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

/**
 * Runnable to clear the selection flag in the playlist detail ViewModel.
 */
public final class ClearPendingFlagRunnable implements Runnable {
    public final PlayListDetailFragment fragment;

    public ClearPendingFlagRunnable(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Run from RefreshAfterSelectionRunnable 200 ms after its job starts. It changes only this
     * view model flag.
     */
    @Override
    public void run() {
        fragment.getPlaylistViewModel().selectionMode = false;
    }
}
