package ui.artist;

import com.valnodex.data.local.models.artist.Artist;

import functions.Function1;

import collections.Intrinsics;

import lang.Unit;

/**
 Provides a no-operation callback for artist interactions.
 Ignores the artist input and does nothing.
 */
public final class ArtistNoOpCallback implements Function1 {
    /**
     * Serves as a do-nothing delete callback. A non-Artist argument fails the cast and throws.
     */
    @Override 
    public final Object invoke(Object artist) {
        Intrinsics.e((Artist) artist, "it");
        return Unit.a;
    }
}
