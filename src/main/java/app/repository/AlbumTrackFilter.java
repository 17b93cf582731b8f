/*
 * Predicate that keeps a song only when its id appears in the album's track id list; an argument
 * that is not a Song makes the cast throw.
 */
package app.repository;

import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.data.local.models.song.Song;
import kotlin.jvm.functions.Function1;

public final class AlbumTrackFilter implements Function1 {
    public final AlbumDetail albumDetail;

    public AlbumTrackFilter(AlbumDetail albumDetail) {
        this.albumDetail = albumDetail;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.albumDetail.getTrackIds().contains(((Song) obj).getSongId());
    }
}
