package app.search2;

import app.playback.events.PlayerAction;
import app.songlist.BaseSongAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears one song's loading mark and the component-wide loading flag after a select request.
 */
public final class SelectSongTask implements Runnable {
    public final SearchSongsComponent fragment;
    public final PlayerAction request;

    public SelectSongTask(SearchSongsComponent searchSongsComponent, PlayerAction onSelectSongId) {
        this.fragment = searchSongsComponent;
        this.request = onSelectSongId;
    }

    @Override
    public final void run() {
        SearchSongsComponent fragment = this.fragment;
        String key = "songsAdapter";
        BaseSongAdapter songsAdapter = fragment.songsAdapter;
        if (songsAdapter != null) {
            PlayerAction request = this.request;
            String songId = request.songId;
            // A request with no song id throws before any state changes.
            Intrinsics.checkNotNull(songId);

            songsAdapter.onDownloadResult(songId, false);
            // Cleared only after the adapter update; with no adapter, both stay unchanged and the
            // call throws.
            fragment.someSongLoading = false;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(key);
        throw null;
    }
}
