/*
 * Forwards a click from the artist slider: invoke throws on a null value, casts the value to
 * Artist, calls the holder listener's openArtist with it and returns Unit.
 */
package today.holders;

import com.valnodex.data.local.models.artist.Artist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ArtistClickHandler implements Function1 {

    public final ArtistSliderHolder holder;

    public ArtistClickHandler(ArtistSliderHolder holder) {
       super();
       this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
       Object artist = value;
       Intrinsics.checkNotNullParameter(value, "it");
       this.holder.listener.openArtist(((Artist)artist));
       return Unit.INSTANCE;
    }
}
