/*
 * Creates the deleter of extra album IDs, giving it only the database's album DAO.
 */
package di.modules;

import com.valnodex.data.local.AppDatabase;

import album.usecases.DeleteExtraAlbumIds;

public final class DeleteExtraAlbumIdsProvider {
  public static DeleteExtraAlbumIds provideDeleteExtraAlbumIds(AppDatabase appDatabase) {
    return new DeleteExtraAlbumIds(appDatabase.albumDao());
  }
}
