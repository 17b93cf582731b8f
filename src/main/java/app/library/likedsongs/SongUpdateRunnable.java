/*
 * Runnable that, when it runs, reads the liked songs adapter and calls onSongPathChanged with the
 * song id and downloadError captured at construction. An unset adapter throws
 * UninitializedPropertyAccessException.
 */
package app.library.likedsongs;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

import app.songlist.BaseSongAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a song's new path (downloadError) to the adapter row with that id.
 */
public final class SongUpdateRunnable implements Runnable {
   public final UserLikedSongsFragment usersPlayListFragment;
   public final String songId;
   public final String downloadError;

   public SongUpdateRunnable(UserLikedSongsFragment usersPlayListFragment, String songId, String downloadError) {
      super();
      this.usersPlayListFragment = usersPlayListFragment;
      this.songId = songId;
      this.downloadError = downloadError;
   }

   @Override
   public final void run() {
      BaseSongAdapter adapter = this.usersPlayListFragment.songsAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
         throw null;
      }

      // The arguments follow constructor order, songId then downloadError, and are passed through
      // unchanged.
      adapter.onSongPathChanged(this.songId, this.downloadError);
   }
}
