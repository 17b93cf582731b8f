package app.library.obsalin;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import java.util.Comparator;

/**
 * Orders entities by download time, earliest first; both arguments must be MusicVideoEntity.
 */
public final class DownloadTimeComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return zj.a_2.a(((MusicVideoEntity) first).getDownload_at(), ((MusicVideoEntity) second).getDownload_at());
   }
}
