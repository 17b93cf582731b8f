package app.album;

import com.valnodex.data.local.models.album.Album;

import kk.Function1;

import lk.Intrinsics;

import vj.Unit;

/**
 * Click callback that ignores the album; it still throws if handed null.
 */
public final class NoOpAlbumCallback implements Function1 {
    @Override
    public final Object invoke(Object it) {
        Intrinsics.e((Album) it, "it");
        return Unit.a;
    }
}
