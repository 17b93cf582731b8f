/*
 * Forwards a click from the album slider: invoke rejects a null value, casts the value to Album,
 * passes it to the holder listener's openAlbum and returns Unit.
 */
package today.holders;

import com.valnodex.data.local.models.album.Album;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AlbumClickHandler implements Function1 {

    public final AlbumSliderHolder holder;

    public AlbumClickHandler(AlbumSliderHolder holder) {
       super();
       this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
       Object album = value;
       Intrinsics.checkNotNullParameter(value, "it");
       this.holder.listener.openAlbum(((Album)album));
       return Unit.INSTANCE;
    }
}
