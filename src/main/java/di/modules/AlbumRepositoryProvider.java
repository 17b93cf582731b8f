/*
 * Builds an AlbumRepository from the album API, the database, the song use cases and the
 * application's files directory, which is looked up at each call.
 */
package di.modules;

import com.valnodex.data.local.AppDatabase;
import com.valnodex.data.remote.main.AlbumApi;

import app.component.InjectingApplication;
import app.data.song.SongUseCases;
import app.repository.AlbumRepository;

import java.io.File;

public final class AlbumRepositoryProvider {
  public static AlbumRepository provideAlbumRepository(AlbumApi albumApi, AppDatabase appDatabase,
      SongUseCases songUseCases, InjectingApplication application) {
    File filesDir = application.getFilesDir();
    return new AlbumRepository(albumApi, appDatabase, songUseCases, filesDir);
  }
}
