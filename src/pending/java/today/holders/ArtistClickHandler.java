package today.holders;

import com.valnodex.data.local.models.artist.Artist;

import kk.l_2;

import lk.k_2;

import vj.d0_2;

/**
 * Forwards a tapped artist to the holder's listener; the value must be a non-null Artist.
 */
public final class ArtistClickHandler implements l_2 {

    public final ArtistSliderHolder holder;

    public ArtistClickHandler(ArtistSliderHolder holder) {
       super();
       this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
       Object artist = value;
       k_2.e(value, "it");
       this.holder.listener.openArtist(((Artist)artist));
       return d0_2.a;
    }
}
