/*
 * Function1 adapter used by PlaylistPickerDialog. When given a Playlist, it forwards the
 * playlist's id to the dialog's onPlaylistPicked callback and then dismisses the dialog.
 */
package app.ui.dialog;

import com.valnodex.data.local.models.playlist.Playlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PlaylistSelectCallback implements Function1 {
   public final PlaylistPickerDialog playlistDialog;

   @Override
   public final Object invoke(Object value) {
      // The raw overload casts its argument, so anything other than a Playlist throws
      // ClassCastException. It always returns Unit.
      this.invoke((Playlist) value);
      return Unit.INSTANCE;
   }

   public final void invoke(Playlist it) {
      // A null playlist throws here, before the callback or the dismissal runs.
      Intrinsics.checkNotNullParameter(it, "it");
      playlistDialog.onPlaylistPicked.invoke(it.getPlaylistId());
      playlistDialog.dismiss();
   }

   public PlaylistSelectCallback(PlaylistPickerDialog playlistDialog) {
      super();
      this.playlistDialog = playlistDialog;
   }

}
