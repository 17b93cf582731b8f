/*
 * Click handler that closes the edit-title dialog it holds, whichever view was clicked, without
 * saving the typed title.
 */
package app.ui.dialog;

import android.view.View;

public final class EditDismissClickListener implements View.OnClickListener {
   public final EditTitleDialog editDialog;

   public EditDismissClickListener(EditTitleDialog editDialog) {
      this.editDialog = editDialog;
   }

   @Override
   public final void onClick(View it) {
      editDialog.dismiss();
   }
}
