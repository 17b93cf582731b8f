/*
 * Runs one of several small jobs under a single Runnable type, picking the job by the kind code
 * given at construction; first and second carry that job's two inputs and are cast per kind. Kind
 * 0 refreshes one row of the playlist song adapter, and kind 1 runs a task and then releases its
 * guard. Kind 2 reports a failed download result to the search adapter. Any other kind passes
 * second to a ResultConsumer held in first.
 */
package playlistdetail;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import app.state.toggle.LibraryAdapter;
import collections.Intrinsics;
import app.playback.events.PlayerAction;
import helpers.TaskQueue;
import app.songlist.BaseSongAdapter;
import util.ResultConsumer;

public final class DispatchRunnable implements Runnable {
    /**
     * The casts in run depend on this value, so a kind that does not match the stored objects
     * raises ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MyPlayListDetailFragment fragment = (MyPlayListDetailFragment) this.first;
                String playlistId = (String) this.second;
                BaseSongAdapter baseSongAdapter = fragment.songsAdapter;
                if (baseSongAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                    throw null;
                }
                baseSongAdapter.refreshSong(playlistId);
                return;
            case 1:
                TaskQueue.ReleaseGuard guard = (TaskQueue.ReleaseGuard) this.first;
                Runnable task = (Runnable) this.second;
                try {
                    task.run();
                    return;
                } finally {
                    // The release sits in finally, so the guard is freed even when the task
                    // throws.
                    guard.release();
                }
            case 2:
                SearchFragment searchFragment = (SearchFragment) this.first;
                PlayerAction action = (PlayerAction) this.second;
                LibraryAdapter libraryAdapter = searchFragment.searchAdapter;
                if (libraryAdapter != null) {
                    String songId = action.songId;
                    Intrinsics.checkNotNull(songId);
                    PlayerAction.OnRemoveSongId onRemoveSongId = (PlayerAction.OnRemoveSongId) action;
                    // The adapter step is skipped when the search adapter is null, but the flag
                    // below is reset either way.
                    libraryAdapter.onDownloadResult(songId, false);
                }
                searchFragment.unusedFlag = false;
                return;
            default:
                ((ResultConsumer) this.first).accept(this.second);
                return;
        }
    }
}
