/*
 * Runnable with the same steps as SearchQueryFallbackRunnable: it passes the action's song id and
 * false to the adapter's onDownloadResult, then resets someSongLoading.
 */
package app.library.likedsongs;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

import app.playback.events.PlayerAction;
import app.songlist.BaseSongAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryRunnable implements Runnable {
   public final UserLikedSongsFragment usersPlayListFragment;
   public final PlayerAction request;

   public SearchQueryRunnable(UserLikedSongsFragment usersPlayListFragment, PlayerAction request) {
      super();
      this.usersPlayListFragment = usersPlayListFragment;
      this.request = request;
   }

   @Override
   public final void run() {
      UserLikedSongsFragment fragment = this.usersPlayListFragment;
      BaseSongAdapter adapter = fragment.songsAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
         throw null;
      }

      String songId = this.request.songId;
      // Throws if the action has no song id, which leaves someSongLoading unchanged.
      Intrinsics.checkNotNull(songId);
      adapter.onDownloadResult(songId, false);
      fragment.someSongLoading = false;
   }
}
