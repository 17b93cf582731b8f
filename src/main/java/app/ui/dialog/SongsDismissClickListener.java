/*
 * Cancel handler for SongsDialog: it closes the dialog without calling any save logic, whichever
 * view was clicked.
 */
package app.ui.dialog;

import android.view.View;

public final class SongsDismissClickListener implements View.OnClickListener {
   public final SongsDialog songsDialog;

   public SongsDismissClickListener(SongsDialog songsDialog) {
      this.songsDialog = songsDialog;
   }

   @Override
   public final void onClick(View it) {
      songsDialog.dismiss();
   }
}
