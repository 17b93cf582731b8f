/*
 * Runs later against whichever adapter the owner holds at run time. A null adapter never reaches
 * setSongLoading: j is called and, if it returns, throw null raises a NullPointerException.
 */
package app.ui.songs;

import app.playback.events.PlayerAction;

import app.songlist.BaseSongAdapter;

import collections.Intrinsics;

/* 
   MediaItemRefresher
   Passes the action's song id to the song adapter and clears the owner's loading flag.
*/
public final class MediaItemRefresher implements Runnable {
    public final SongListView owner;
    public final PlayerAction item;

    public MediaItemRefresher(SongListView owner, PlayerAction item) {
        this.owner = owner;
        this.item = item;
    }

    // ———————————————————————
    // Queue Update Notification
    // ———————————————————————
    @Override 
    public final void run() {
        SongListView owner = this.owner;
        BaseSongAdapter adapter = owner.adapter;
        if (adapter == null) {
            Intrinsics.j("songsComponentAdapter");
            throw null;
        }
        String songId = item.songId;
        Intrinsics.b(songId);
        // The cast comes before setSongLoading, so an item of another PlayerAction type throws
        // ClassCastException before the adapter or someSongLoading changes.
        PlayerAction.OnRemoveSongId removeAction = (PlayerAction.OnRemoveSongId) item;
        adapter.setSongLoading(songId, false);
        owner.someSongLoading = false;
    }
}
