/*
 * Holds one ArtistDao, set once in the constructor after the Intrinsics.e call on it.
 */
package artist;

import com.valnodex.data.local.dao.ArtistDao;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDaoHolder {
    public final ArtistDao artistDao;

    public ArtistDaoHolder(ArtistDao artistDao) {
        Intrinsics.e(artistDao, "artistDao");
        this.artistDao = artistDao;
    }
}
