/*
 * Creates the deleter of extra artist IDs, giving it only the database's artist DAO.
 */
package di.modules;

import com.valnodex.data.local.AppDatabase;

import artist.DeleteExtraArtistIds;

public final class DeleteExtraArtistIdsProvider {
  public static DeleteExtraArtistIds provideDeleteExtraArtistIds(AppDatabase appDatabase) {
    return new DeleteExtraArtistIds(appDatabase.artistDao());
  }
}
