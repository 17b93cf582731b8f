/*
 * Orders MusicVideoEntity items by title with Kotlin compareValues: null titles come first, then
 * case-sensitive String order, so "Zed" sorts before "apple".
 */
package app.library.obsalin;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class TitleComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String musicTitle1 = ((MusicVideoEntity) first).getTitle();
      String musicTitle2 = ((MusicVideoEntity) second).getTitle();
      return ComparisonsKt.compareValues(musicTitle1, musicTitle2);
   }
}
