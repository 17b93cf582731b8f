/*
 * Creates the finder of missing album IDs, giving it only the database's album DAO.
 */
package di.modules;

import com.valnodex.data.local.AppDatabase;

import album.usecases.FindMissingAlbumIds;

public final class FindMissingAlbumIdsProvider {
  public static FindMissingAlbumIds provideFindMissingAlbumIds(AppDatabase appDatabase) {
    return new FindMissingAlbumIds(appDatabase.albumDao());
  }
}
