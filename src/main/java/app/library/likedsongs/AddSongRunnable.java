/*
 * Runnable that adds one song to the liked songs fragment's list adapter. The song is captured
 * when the runnable is built, but the adapter is read only when it runs.
 */
package app.library.likedsongs;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

import app.songlist.BaseSongAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AddSongRunnable implements Runnable {
   public final UserLikedSongsFragment usersPlayListFragment;
   public final Song song;

   public AddSongRunnable(UserLikedSongsFragment usersPlayListFragment, Song song) {
      super();
      this.usersPlayListFragment = usersPlayListFragment;
      this.song = song;
   }

   @Override
   public final void run() {
      BaseSongAdapter adapter = this.usersPlayListFragment.songsAdapter;
      // If it runs before the fragment has set songsAdapter, this throws
      // UninitializedPropertyAccessException and the song is not added.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
         throw null;
      }

      adapter.addSong(this.song);
   }
}
