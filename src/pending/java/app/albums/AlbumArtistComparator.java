package app.albums;

import com.valnodex.data.local.models.album.Album;

import java.util.Comparator;

/**
 * Orders albums by artist through zj.a_2.a. The casts throw if a non-Album element is compared.
 */
public final class AlbumArtistComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return zj.a_2.a(((Album) first).getAlbumArtist(), ((Album) second).getAlbumArtist());
    }
}
