/*
 * Runnable that tells the fragment's search adapter, if there is one, that a download was
 * cancelled for the song's id. It then clears the fragment's unusedFlag.
 */
package app.search;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import app.playback.events.PlayerAction;
import app.state.toggle.LibraryAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SongSelectRunnable implements Runnable {
    public final SearchFragment fragment;
    public final PlayerAction song;

    public SongSelectRunnable(SearchFragment searchFragment, PlayerAction playerAction) {
        fragment = searchFragment;
        song = playerAction;
    }

    @Override
    public final void run() {
        SearchFragment fragment = this.fragment;
        LibraryAdapter adapter = fragment.searchAdapter;
        if (adapter != null) {
            String mediaId = song.songId;
            // songId must be non-null; a null id throws here before the adapter is called.
            Intrinsics.checkNotNull(mediaId);
            adapter.onDownloadCancelled(mediaId);
        }
        // The flag is cleared even when the adapter is null.
        fragment.unusedFlag = false;
    }
}
