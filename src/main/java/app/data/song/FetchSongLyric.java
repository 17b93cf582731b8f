package app.data.song;

import app.repository.SongRepository;

/**
 * Holds the SongRepository that lyrics are read from; no null check is made.
 */
public final class FetchSongLyric {
   public final SongRepository songRepository;
   public FetchSongLyric(SongRepository songRepository) {
      // SongLyricsContinuation reads songRepository from here to fetch lyrics.
      this.songRepository = songRepository;
   }
}
