package today.holders;

import com.valnodex.data.local.models.album.Album;

import kk.l_2;

import lk.k_2;

import vj.d0_2;

/**
 * Forwards a tapped album to the holder's listener; the value must be a non-null Album.
 */
public final class AlbumClickHandler implements l_2 {

    public final AlbumSliderHolder holder;

    public AlbumClickHandler(AlbumSliderHolder holder) {
       super();
       this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
       Object album = value;
       k_2.e(value, "it");
       this.holder.listener.openAlbum(((Album)album));
       // Returns the unit value because the callback has no result.
       return d0_2.a;
    }
}
