package ui.artist;

import com.valnodex.data.local.models.artist.Artist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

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
        Intrinsics.checkNotNullParameter((Artist) artist, "it");
        return Unit.INSTANCE;
    }
}
