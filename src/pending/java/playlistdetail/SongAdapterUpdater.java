/*
 * Posted task that works like SongAdapterRefresher but first reapplies the fragment's bottom
 * margins. It then marks the indexed song as not playing and clears isEditing.
 */
package playlistdetail;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import java.util.List;

import collections.Intrinsics;
import app.songlist.BaseSongAdapter;

public final class SongAdapterUpdater implements Runnable {

    public final MyPlayListDetailFragment fragment;

    public final int index;

    public final List songs;

    public SongAdapterUpdater(MyPlayListDetailFragment myPlayListDetailFragment, List list, int index) {
        fragment = myPlayListDetailFragment;
        songs = list;
        this.index = index;
    }

    @Override
    public final void run() {
        // Margins are applied before the adapter check, so they change even when the adapter is
        // unset and the task then throws.
        fragment.applyBottomMargins();
        MyPlayListDetailFragment myPlayListDetailFragment = fragment;
        BaseSongAdapter baseSongAdapter = myPlayListDetailFragment.songsAdapter;
        if (baseSongAdapter != null) {
            baseSongAdapter.setSongPlaying(((Song) songs.get(index)).getSongId(), false);
            myPlayListDetailFragment.getPlaylistViewModel().isEditing = false;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
        throw null;
    }

}
