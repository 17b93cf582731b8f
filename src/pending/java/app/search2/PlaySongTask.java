package app.search2;

import app.playback.events.PlayerAction;
import app.songlist.BaseSongAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears one song's loading mark and the component-wide loading flag.
 */
public final class PlaySongTask implements Runnable {
    public final SearchSongsComponent fragment;
    public final PlayerAction request;

    public PlaySongTask(SearchSongsComponent searchSongsComponent, PlayerAction onRemoveSongId) {
        this.fragment = searchSongsComponent;
        this.request = onRemoveSongId;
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
            // This cast throws ClassCastException unless the request is an OnRemoveSongId.
            PlayerAction.OnRemoveSongId removeAction = (PlayerAction.OnRemoveSongId) request;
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
