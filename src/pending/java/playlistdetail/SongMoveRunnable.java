/*
 * Posted task that passes a playlist id and song id to the fragment's song adapter through
 * updateSongState. Both ids are fixed at construction, so the values used are those from when the
 * task was created.
 */
package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import collections.Intrinsics;
import app.songlist.BaseSongAdapter;

public final class SongMoveRunnable implements Runnable {
    public final String playlistId;
    public final String songId;
    public final MyPlayListDetailFragment fragment;

    public SongMoveRunnable(MyPlayListDetailFragment fragment, String playlistId, String songId) {
        this.fragment = fragment;
        this.playlistId = playlistId;
        this.songId = songId;
    }

    @Override
    public final void run() {
        MyPlayListDetailFragment myPlayListDetailFragment = this.fragment;
        String playlistId = this.playlistId;
        String songId = this.songId;
        BaseSongAdapter baseSongAdapter = myPlayListDetailFragment.songsAdapter;
        // An unset adapter ends the task by throwing instead of skipping the update.
        if (baseSongAdapter != null) {
            baseSongAdapter.updateSongState(playlistId, songId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
    }
}
