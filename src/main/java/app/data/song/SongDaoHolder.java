/*
 * Holds one SongDao in a final field and throws at construction if it is null.
 */
package app.data.song;

import com.valnodex.data.local.dao.SongDao;

import kotlin.jvm.internal.Intrinsics;

public final class SongDaoHolder {
   public final SongDao songDao;

   public SongDaoHolder(SongDao songDao) {
      Intrinsics.checkNotNullParameter(songDao, "songDao");
      this.songDao = songDao;
   }
}
