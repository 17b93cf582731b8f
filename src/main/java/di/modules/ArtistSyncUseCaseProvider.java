/*
 * Bundles the finder of missing artist IDs and the deleter of extra artist IDs into one
 * ArtistUseCases value.
 */
package di.modules;

import artist.FindMissingArtistIds;
import artist.DeleteExtraArtistIds;
import artist.ArtistUseCases;

public final class ArtistSyncUseCaseProvider {
  public static ArtistUseCases provideArtistSyncUseCase(
      FindMissingArtistIds findMissingArtistIds, DeleteExtraArtistIds deleteExtraArtistIds) {
    return new ArtistUseCases(findMissingArtistIds, deleteExtraArtistIds);
  }
}
