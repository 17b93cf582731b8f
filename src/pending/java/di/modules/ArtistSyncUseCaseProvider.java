package di.modules;

import artist.ArtistMetadataUseCase;
import artist.ArtistDaoHolder;
import artist.ArtistUseCases;

public final class ArtistSyncUseCaseProvider {
  public static ArtistUseCases provideArtistSyncUseCase(
      ArtistMetadataUseCase findMissingArtistIds, ArtistDaoHolder deleteExtraArtistIds) {
    return new ArtistUseCases(findMissingArtistIds, deleteExtraArtistIds);
  }
}
