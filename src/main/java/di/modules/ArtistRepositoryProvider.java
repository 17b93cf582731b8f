/*
 * Builds an ArtistRepository from the artist API, the artist DAO taken from the database, and the
 * application's files directory.
 */
package di.modules;

import com.valnodex.data.local.AppDatabase;
import com.valnodex.data.local.dao.ArtistDao;
import com.valnodex.data.remote.main.ArtistApi;

import app.component.InjectingApplication;
import app.repository.ArtistRepository;

import java.io.File;

public final class ArtistRepositoryProvider {
  public static ArtistRepository provideArtistRepository(ArtistApi artistApi,
      AppDatabase appDatabase, InjectingApplication application) {
    // Only the artist DAO is passed on, not the whole database.
    ArtistDao dao = appDatabase.artistDao();
    File filesDir = application.getFilesDir();
    return new ArtistRepository(artistApi, dao, filesDir);
  }
}
