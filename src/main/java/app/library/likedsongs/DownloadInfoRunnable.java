/*
 * Runnable that passes one SongDownloadInfo, unchanged, to the liked songs adapter's
 * onDownloadProgress. The info is captured at construction, while the adapter is read only when
 * the runnable runs.
 */
package app.library.likedsongs;

import com.valnodex.data.local.models.song.SongDownloadInfo;
import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

import app.songlist.BaseSongAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadInfoRunnable implements Runnable {
   public final UserLikedSongsFragment usersPlayListFragment;
   public final SongDownloadInfo downloadInfo;

   public DownloadInfoRunnable(UserLikedSongsFragment usersPlayListFragment, SongDownloadInfo downloadInfo) {
      super();
      this.usersPlayListFragment = usersPlayListFragment;
      this.downloadInfo = downloadInfo;
   }

   @Override
   public final void run() {
      BaseSongAdapter adapter = this.usersPlayListFragment.songsAdapter;
      // An unset adapter throws UninitializedPropertyAccessException, and the progress update is
      // dropped.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
         throw null;
      }

      adapter.onDownloadProgress(this.downloadInfo);
   }
}
