/*
 * Runnable with the same effect as SelectSongRunnable: it calls onDownloadResult with the id of
 * the song at position and false, then sets someSongLoading to false.
 */
package app.mylibrary.mysongs;

import com.valnodex.data.local.models.song.Song;

import java.util.List;

import app.songlist.BaseSongAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SelectSongTask implements Runnable {
    public final MySongsFragment fragment;
    public final List songs;
    public final int position;

    public SelectSongTask(MySongsFragment fragment, List songs, int position) {
        this.fragment = fragment;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public final void run() {
        MySongsFragment mySongsFragment = this.fragment;
        BaseSongAdapter baseSongAdapter = mySongsFragment.songAdapter;
        if (baseSongAdapter != null) {
            // someSongLoading is cleared only after this call returns, so an out-of-range position
            // or any exception from the adapter leaves the flag unchanged.
            baseSongAdapter.onDownloadResult(((Song) songs.get(position)).getSongId(), false);
            mySongsFragment.someSongLoading = false;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
            throw null;
        }
    }
}
