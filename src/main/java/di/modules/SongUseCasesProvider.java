/*
 * Returns a FetchStreamLinksBatch built from the song repository and app preferences, not a
 * SongUseCases bundle.
 */
package di.modules;

import com.valnodex.utils.AppPreference;

import app.data.song.FetchStreamLinksBatch;
import app.repository.SongRepository;

public final class SongUseCasesProvider {
  public static FetchStreamLinksBatch provideSongUseCases(SongRepository songRepository,
      AppPreference appPreference) {
    return new FetchStreamLinksBatch(songRepository, appPreference);
  }
}
