/*
 * Calls updateSong on the owner's adapter with the id and name captured at construction, looking
 * the adapter up only when run.
 */
package app.ui.songs;

import app.songlist.BaseSongAdapter;

import collections.Intrinsics;

/* 
   SongUpdateNotifier
   Forwards a song update to the song adapter.
*/
public final class SongUpdateNotifier implements Runnable {
    public final SongListView owner;
    public final String songId;
    public final String songName;

    public SongUpdateNotifier(SongListView owner, String songId, String songName) {
        this.owner = owner;
        this.songId = songId;
        this.songName = songName;
    }

    // ———————————————————————
    // Song Update Notification
    // ———————————————————————
    @Override 
    public final void run() {
        BaseSongAdapter adapter = owner.adapter;
        // A null adapter leads to j and then throw null, so updateSong never runs with a missing
        // adapter.
        if (adapter == null) {
            Intrinsics.j("songsComponentAdapter");
            throw null;
        }
        adapter.updateSong(songId, songName);
    }
}
