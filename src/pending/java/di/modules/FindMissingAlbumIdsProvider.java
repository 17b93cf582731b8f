package di.modules;

import com.valnodex.data.local.AppDatabase;

import album.usecases.AlbumIdFilter;

public final class FindMissingAlbumIdsProvider {
  public static AlbumIdFilter provideFindMissingAlbumIds(AppDatabase appDatabase) {
    // Each call creates a new filter over the album DAO.
    return new AlbumIdFilter(appDatabase.albumDao());
  }
}
