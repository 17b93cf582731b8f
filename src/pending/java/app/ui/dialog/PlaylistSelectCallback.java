package app.ui.dialog;

import com.valnodex.data.local.models.playlist.Playlist;

import kk.l_2;

import lk.k_2;

import vj.d0_2;

public final class PlaylistSelectCallback implements l_2 {
   public final PlaylistDialog playlistDialog;

   @Override
   public final Object invoke(Object value) {
      this.invoke((Playlist) value);
      return d0_2.a;
   }

   public final void invoke(Playlist it) {
      k_2.e(it, "it");
      // Passes on the id before closing the dialog, and closes it after every pick.
      playlistDialog.onPlaylistPicked.invoke(it.getPlaylistId());
      playlistDialog.i0(false, false);
   }

   public PlaylistSelectCallback(PlaylistDialog playlistDialog) {
      super();
      this.playlistDialog = playlistDialog;
   }

}
