/*
 * Runnable that passes the id of the song at position, together with false, to the adapter's
 * onDownloadResult, then clears the fragment's someSongLoading flag.
 */
package app.mylibrary.mysongs;

import com.valnodex.data.local.models.song.Song;

import java.util.List;

import app.songlist.BaseSongAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SelectSongRunnable implements Runnable {
    public final MySongsFragment fragment;
    public final List songs;
    public final int position;

    public SelectSongRunnable(MySongsFragment fragment, List songs, int position) {
        this.fragment = fragment;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public final void run() {
        MySongsFragment mySongsFragment = this.fragment;
        BaseSongAdapter baseSongAdapter = mySongsFragment.songAdapter;
        if (baseSongAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
            throw null;
        }
        // The list is read when run, so a position that is no longer in range throws
        // IndexOutOfBoundsException. If the adapter was unset, the throw above leaves
        // someSongLoading as it was.
        baseSongAdapter.onDownloadResult(((Song) songs.get(position)).getSongId(), false);
        mySongsFragment.someSongLoading = false;
    }
}
