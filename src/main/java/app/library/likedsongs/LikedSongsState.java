/*
 * Immutable state for the liked songs screen: a loading flag, the full song list and the search
 * result list, where either list may be null. The no-arg and int constructors both give the
 * loading state with no lists, and the int argument is ignored. copy builds a new state, choosing
 * each field from the template or from the arguments according to a bitmask. equals and hashCode
 * use all three fields, and toString adds a fixed messageId=null.
 */
package app.library.likedsongs;

import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LikedSongsState {
   public final boolean isLoading;
   public final List<Song> listOfSongs;
   public final List<Song> searchResult;

   public LikedSongsState() {
      this(0);
   }

   public LikedSongsState(boolean isLoading, List listOfSongs, List searchResult) {
      super();
      this.isLoading = isLoading;
      this.listOfSongs = listOfSongs;
      this.searchResult = searchResult;
   }

   public LikedSongsState(int defaultsMask) {
      this(true, null, null);
   }

   // Copies the state; each set bit of the mask keeps the current value of that field
   public static LikedSongsState copy(LikedSongsState state, boolean isLoading, List listOfSongs, ArrayList searchResult, int mask) {
      // Example: mask 6 (bits 2 and 4) takes isLoading from the argument and keeps both lists from
      // state. Mask 0 takes all three fields from the arguments.
      boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
      List newListOfSongs = (mask & 2) != 0 ? state.listOfSongs : listOfSongs;
      List newSearchResult = (mask & 4) != 0 ? state.searchResult : searchResult;
      return new LikedSongsState(newIsLoading, newListOfSongs, newSearchResult);
   }

   @Override
   public String toString() {
      return "LikedSongsState(isLoading=" + this.isLoading + ", listOfSongs=" + this.listOfSongs + ", searchResult=" + this.searchResult + ", messageId=" + (Integer)null + ")";
   }

   @Override
   public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      int result = Boolean.hashCode(this.isLoading);
      int searchHash = 0;
      int base = result * 31;
      List songs = this.listOfSongs;
      // A null list hashes as 0.
      if (songs == null) {
         result = 0;
      } else {
         result = songs.hashCode();
      }

      songs = this.searchResult;
      if (songs != null) {
         searchHash = songs.hashCode();
      }

      // The last *31 comes after the final field. For example, isLoading true with both lists null
      // gives ((1231*31+0)*31+0)*31 = 36672721.
      return ((base + result) * 31 + searchHash) * 31;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LikedSongsState) {
            LikedSongsState state = (LikedSongsState)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so lists
            // holding equal songs in the same order match.
            return this.isLoading != state.isLoading ? false : (!Intrinsics.areEqual(this.listOfSongs, state.listOfSongs) ? false : (Intrinsics.areEqual(this.searchResult, state.searchResult) ? true : false));
         } else {
            return false;
         }
      } else {
         return true;
      }
   }
}
