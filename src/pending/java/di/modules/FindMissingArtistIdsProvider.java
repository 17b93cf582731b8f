package di.modules;

import com.valnodex.data.local.AppDatabase;

import artist.ArtistMetadataUseCase;

public final class FindMissingArtistIdsProvider {
  public static ArtistMetadataUseCase provideFindMissingArtistIds(AppDatabase appDatabase) {
    // Each call creates a new use case over the artist DAO.
    return new ArtistMetadataUseCase(appDatabase.artistDao());
  }
}
