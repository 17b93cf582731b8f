/*
 * Runnable that reports a download result of false for the song id carried by a player action to
 * the liked songs adapter, then clears the fragment's someSongLoading flag. The adapter is read
 * only when it runs.
 */
package app.library.likedsongs;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

import app.playback.events.PlayerAction;
import app.songlist.BaseSongAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryFallbackRunnable implements Runnable {
   public final UserLikedSongsFragment usersPlayListFragment;
   public final PlayerAction request;

   public SearchQueryFallbackRunnable(UserLikedSongsFragment usersPlayListFragment, PlayerAction request) {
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
      // A null songId throws here, before the adapter call.
      Intrinsics.checkNotNull(songId);
      adapter.onDownloadResult(songId, false);
      // The flag is cleared only after the adapter call. If an earlier step throws,
      // someSongLoading stays as it was.
      fragment.someSongLoading = false;
   }
}
