/*
 * Hands its song to the owner's adapter through refreshSong when run, reading the adapter at run
 * time rather than at construction.
 */
package app.ui.songs;

import com.valnodex.data.local.models.song.Song;

import app.songlist.BaseSongAdapter;

import collections.Intrinsics;

/* 
   SongAddedNotifier
   Passes a song to the song adapter.
*/
public final class SongAddedNotifier implements Runnable {
    public final SongListView owner;
    public final Song song;

    public SongAddedNotifier(SongListView owner, Song song) {
        this.owner = owner;
        this.song = song;
    }

    // ———————————————————————
    // Song Notification
    // ———————————————————————
    @Override 
    public final void run() {
        BaseSongAdapter adapter = owner.adapter;
        // A null adapter stops before refreshSong: j is called and, if it returns, throw null
        // raises a NullPointerException.
        if (adapter == null) {
            Intrinsics.j("songsComponentAdapter");
            throw null;
        }
        adapter.refreshSong(song);
    }
}
