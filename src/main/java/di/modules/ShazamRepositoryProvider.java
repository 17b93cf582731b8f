/*
 * Builds a ShazamRepository from the Shazam API, the AesKt helper, app preferences, and the song
 * and video use cases, passing each on unchanged.
 */
package di.modules;

import com.valnodex.data.remote.main.ShazamApi;
import com.valnodex.utils.AppPreference;

import app.core.AesKt;
import app.data.song.SongUseCases;
import app.repository.ShazamRepository;
import usecase.musicvideo.VideoUseCases;

public final class ShazamRepositoryProvider {
  public static ShazamRepository provideShazamRepository(ShazamApi shazamApi, AesKt aes,
      AppPreference appPreference, SongUseCases songUseCases, VideoUseCases videoUseCases) {
    return new ShazamRepository(shazamApi, aes, appPreference, songUseCases, videoUseCases);
  }
}
