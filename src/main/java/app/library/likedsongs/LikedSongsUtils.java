/*
 * Static helpers: a binary search over a sorted long array, a list rotation, and setters that
 * assign collaborators to the liked songs fragment's fields.
 */
package app.library.likedsongs;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;
import com.valnodex.utils.AppPreference;

import java.util.ArrayList;
import java.util.List;

import app.core.AppFonts;
import app.download.DownloadListenerHub;
import app.media2.NetworkHelper;
import com.tonyodev.fetch2.Fetch;
import kotlin.collections.CollectionsKt;

public final class LikedSongsUtils {
   // Returns the index of the element, or -(insertion point + 1) when it is absent
   public static final int binarySearch(long[] array, long element) {
      // An empty array gives high = -1, so the loop is skipped and the method returns -1.
      int high = array.length - 1;
      int low = 0;
      while (low <= high) {
         // The unsigned shift halves the sum as unsigned, so the midpoint stays correct even when
         // low + high overflows int.
         int mid = low + high >>> 1;
         long midValue = array[mid];
         if (element > midValue) {
            low = mid + 1;
            continue;
         }
         // This is reached only when element <= midValue, so >= here means the two are equal.
         if (element >= midValue) {
            return mid;
         }
         high = mid - 1;
      }

      // Example: searching 5 in {1,3,7} ends with low=2 and high=1, so the method returns -3.
      low++;
      return -low;
   }

   // Moves the elements before the index to the end of the list
   public static final List rotateLeft(int index, ArrayList list) {
      // An index outside 0..size-1, including any index on an empty list, returns the input list
      // itself. Example: [a,b,c,d] with index 1 gives a new list [b,c,d,a].
      if (index >= 0 && index < list.size()) {
         List head = list.subList(0, index);
         return CollectionsKt.plus(list.subList(index, list.size()), head);
      }

      return list;
   }

   /**
    * Each setter only assigns its argument. The field written is the one that counts: this one
    * sets appFonts, and setErrorHandler sets fetchDownloadHandler.
    */
   public static void setSongsRepository(UserLikedSongsFragment fragment, AppFonts songsRepository) {
      fragment.appFonts = songsRepository;
   }

   public static void setAppPreference(UserLikedSongsFragment fragment, AppPreference appPreference) {
      fragment.appPreference = appPreference;
   }

   public static void setSettings(UserLikedSongsFragment fragment, Fetch settings) {
      fragment.fetch = settings;
   }

   public static void setErrorHandler(UserLikedSongsFragment fragment, DownloadListenerHub errorHandler) {
      fragment.fetchDownloadHandler = errorHandler;
   }

   public static void setNetworkHelper(UserLikedSongsFragment fragment, NetworkHelper networkHelper) {
      fragment.networkHelper = networkHelper;
   }
}
