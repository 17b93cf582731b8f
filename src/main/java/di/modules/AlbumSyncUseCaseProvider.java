/*
 * Bundles the finder of missing album IDs and the deleter of extra album IDs into one
 * AlbumUseCases value.
 */
package di.modules;

import album.usecases.AlbumUseCases;
import album.usecases.DeleteExtraAlbumIds;
import album.usecases.FindMissingAlbumIds;

public final class AlbumSyncUseCaseProvider {
  public static AlbumUseCases provideAlbumSyncUseCase(FindMissingAlbumIds findMissingAlbumIds,
      DeleteExtraAlbumIds deleteExtraAlbumIds) {
    return new AlbumUseCases(findMissingAlbumIds, deleteExtraAlbumIds);
  }
}
