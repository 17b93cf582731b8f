/*
 * Function1 that passes the list it receives to the owner's adapter through updateSongs, with
 * false as the second argument. A non-List argument throws ClassCastException at the cast, and a
 * null adapter leads to j followed by throw null.
 */
package app.ui.songs;

import java.util.List;

import app.songlist.BaseSongAdapter;

import collections.Intrinsics;

import functions.Function1;

import lang.Unit;

public final class SongsListCallback implements Function1 {
    public final SongListView owner;

    public SongsListCallback(SongListView owner) {
        this.owner = owner;
    }

    @Override 
    public final Object invoke(Object obj) {
        List songs = (List) obj;
        Intrinsics.e(songs, "it");
        BaseSongAdapter adapter = owner.adapter;
        if (adapter == null) {
            Intrinsics.j("songsComponentAdapter");
            throw null;
        }
        adapter.updateSongs(songs, false);
        return Unit.a;
    }
}
