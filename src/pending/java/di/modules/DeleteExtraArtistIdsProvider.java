package di.modules;

import com.valnodex.data.local.AppDatabase;

import artist.ArtistDaoHolder;

public final class DeleteExtraArtistIdsProvider {
  public static ArtistDaoHolder provideDeleteExtraArtistIds(AppDatabase appDatabase) {
    // Wraps the artist DAO in a new holder object on each call.
    return new ArtistDaoHolder(appDatabase.artistDao());
  }
}
