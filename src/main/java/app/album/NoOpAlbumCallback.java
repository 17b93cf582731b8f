/*
 * Album callback that does nothing. invoke casts its argument to Album, checks that it is non-null
 * and returns Unit; AlbumListAdapter uses it as the delete callback.
 */
package app.album;

import com.valnodex.data.local.models.album.Album;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class NoOpAlbumCallback implements Function1 {
    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((Album) it, "it");
        return Unit.INSTANCE;
    }
}
