/*
 * Click handler that queues downloads for the liked songs that are not yet downloaded. It runs
 * three checks in order: storage permission for the preferred storage location, then network
 * connectivity, then a non-empty list of songs still to fetch. Only after all three pass does it
 * hand the songs to the player view model. The fragment's injected fields are read at click time,
 * and any still unset throws UninitializedPropertyAccessException.
 */
package app.library.likedsongs;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;
import com.valnodex.utils.AppPreference;

import java.util.ArrayList;

import app.media2.MediaType;
import app.media2.NetworkHelper;
import app.media2.PermissionUtils;
import app.songlist.BaseSongAdapter;
import helpers.KeyboardHelper;
import storage.StorageLocation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadAllClickListener implements View.OnClickListener {
   public final UserLikedSongsFragment fragment;

   public DownloadAllClickListener(UserLikedSongsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      UserLikedSongsFragment fragment = this.fragment;
      AppPreference appPreference = fragment.appPreference;
      if (appPreference == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appPreference");
         throw null;
      }

      StorageLocation storageLocation = appPreference.getStorageType();
      FragmentActivity activity = fragment.requireActivity();
      // When the permission check returns false, the click ends here and no message is shown by
      // this code.
      if (PermissionUtils.checkAndRequestStoragePermission(storageLocation, activity, true, MediaType.Audio)) {
         NetworkHelper networkHelper = fragment.networkHelper;
         if (networkHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
            throw null;
         }

         // When offline, the user sees the no-internet message and the adapter's songs are never
         // read.
         if (!networkHelper.isConnected()) {
            Context context = fragment.requireContext();
            KeyboardHelper.showMessage(context, R.string.no_internet);
         } else {
            BaseSongAdapter songsAdapter = fragment.songsAdapter;
            if (songsAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
               throw null;
            }

            // Collect only the songs that are not downloaded yet
            Iterable songs = CollectionsKt.toList(songsAdapter.songs);
            // Keeps the adapter's order and drops every song whose isDownloaded() is true.
            ArrayList notDownloaded = new ArrayList<>();
            for (Object item : songs) {
               if (!((Song) item).isDownloaded()) {
                  notDownloaded.add(item);
               }
            }

            // When every song is already downloaded, for example 5 of 5, the list is empty and the
            // view model is not called.
            if (!notDownloaded.isEmpty()) {
               fragment.getPlayerViewModel().downloadSongs(notDownloaded);
            }
         }
      }

   }
}
