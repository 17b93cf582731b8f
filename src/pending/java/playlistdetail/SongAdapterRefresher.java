/*
 * Posted task that marks the song at one list position as not playing in the fragment's adapter,
 * then clears the view model's isEditing flag. The list and index are fixed when the task is
 * created, so the index must still be valid for that list when the task runs.
 */
package playlistdetail;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import java.util.List;

import collections.Intrinsics;
import app.songlist.BaseSongAdapter;

public final class SongAdapterRefresher implements Runnable {

    public final MyPlayListDetailFragment fragment;

    public final int index;

    public final List songs;

    public SongAdapterRefresher(MyPlayListDetailFragment myPlayListDetailFragment, List list, int index) {
        fragment = myPlayListDetailFragment;
        songs = list;
        this.index = index;
    }

    @Override
    public final void run() {
        MyPlayListDetailFragment myPlayListDetailFragment = fragment;
        BaseSongAdapter baseSongAdapter = myPlayListDetailFragment.songsAdapter;
        if (baseSongAdapter != null) {
            // songs.get(index) throws IndexOutOfBoundsException if the index lies outside the
            // captured list.
            baseSongAdapter.setSongPlaying(((Song) songs.get(index)).getSongId(), false);
            myPlayListDetailFragment.getPlaylistViewModel().isEditing = false;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
        throw null;
    }

}
