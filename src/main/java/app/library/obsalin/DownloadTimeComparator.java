/*
 * Orders MusicVideoEntity items by download time with Kotlin compareValues, so an item with a null
 * time sorts before any item with a time.
 */
package app.library.obsalin;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class DownloadTimeComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((MusicVideoEntity) first).getDownload_at(), ((MusicVideoEntity) second).getDownload_at());
   }
}
