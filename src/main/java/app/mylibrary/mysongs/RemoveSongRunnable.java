/*
 * Runnable that reports one song, fixed at construction, to the fragment's song adapter through
 * onSongDownloaded.
 */
package app.mylibrary.mysongs;

import com.valnodex.data.local.models.song.Song;

import app.songlist.BaseSongAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveSongRunnable implements Runnable {
    public final MySongsFragment fragment;
    public final Song song;

    public RemoveSongRunnable(MySongsFragment fragment, Song song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public final void run() {
        // The adapter is read when run, not when built; if it is still unset this throws
        // UninitializedPropertyAccessException.
        BaseSongAdapter baseSongAdapter = fragment.songAdapter;
        if (baseSongAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
            throw null;
        }
        baseSongAdapter.onSongDownloaded(song);
    }
}
