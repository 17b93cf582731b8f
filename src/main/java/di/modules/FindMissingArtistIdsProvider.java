/*
 * Creates the finder of missing artist IDs, giving it only the database's artist DAO.
 */
package di.modules;

import com.valnodex.data.local.AppDatabase;

import artist.FindMissingArtistIds;

public final class FindMissingArtistIdsProvider {
  public static FindMissingArtistIds provideFindMissingArtistIds(AppDatabase appDatabase) {
    return new FindMissingArtistIds(appDatabase.artistDao());
  }
}
