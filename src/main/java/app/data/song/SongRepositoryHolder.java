/*
 * Holds one SongRepository in a final field, with no null check.
 */
package app.data.song;

import app.repository.SongRepository;

public final class SongRepositoryHolder {
   public final SongRepository songRepository;
   public SongRepositoryHolder(SongRepository songRepository) {
      this.songRepository = songRepository;
   }
}
