/*
 * Save-button handler for EditTitleDialog: it reads the typed title, reports it through onSave
 * only when it differs from the old title, and closes the dialog. An empty title shows a toast and
 * leaves the dialog open.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valnodex.R;

import app.ui.binding.ChangePlaylistTitleBinding;

import kotlin.jvm.internal.Intrinsics;

import app.util.FileNameUtils;

public final class EditSaveClickListener implements View.OnClickListener {
   public final EditTitleDialog editDialog;

   public EditSaveClickListener(EditTitleDialog editDialog) {
      this.editDialog = editDialog;
   }

   @Override
   public final void onClick(View view) {
      ChangePlaylistTitleBinding binding = editDialog.binding;
      // binding is set in onCreateView. A click arriving before that throws an
      // uninitialized-property exception.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         EditText newTitle = binding.newTitle;
         String title = FileNameUtils.textOf(newTitle);
         if (title.length() > 0) {
            // An unchanged title skips the callback but still closes the dialog. For example, with
            // old title "Road", typing "Road" only dismisses, while typing "Trip" calls
            // onSave("Trip") and then dismisses.
            if (!Intrinsics.areEqual(title, editDialog.oldTitle)) {
               editDialog.onSave.invoke(title);
            }

            // Dismisses the dialog fragment, only when a dialog exists.
            Dialog dialog = editDialog.getDialog();
            if (dialog != null) {
               editDialog.dismiss();
            }
         } else {
            Toast.makeText(editDialog.requireContext(), editDialog.getString(R.string.title_cant_be_empty), Toast.LENGTH_SHORT).show();
         }
      }
   }
}
