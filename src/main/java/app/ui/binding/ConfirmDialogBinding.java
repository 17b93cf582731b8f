/*
 * Binds the dialog_fragment_confirm layout. inflate creates the tree, using the given parent for
 * layout params, optionally adds it to that parent, and passes it to bind. bind looks up four
 * children in a fixed order and stops at the first missing one, throwing with that resource name.
 * Only the root and the two buttons are kept in the returned object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogBinding {
   public final MaterialCardView rootView;

   public final MaterialButton confirmDelete;

   public final MaterialButton deleteSessionCancel;

   public ConfirmDialogBinding(
      MaterialCardView rootView,
      MaterialButton confirmDelete,
      MaterialButton deleteSessionCancel) {
      this.rootView = rootView;
      this.confirmDelete = confirmDelete;
      this.deleteSessionCancel = deleteSessionCancel;
   }

   public MaterialCardView getRoot() {
      return rootView;
   }

   public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // With attachToRoot true, inflate would return the parent instead of the layout root, and
      // bind would search and cast the wrong view. Keeping it false and calling addView separately
      // avoids that.
      View root = inflater.inflate(R.layout.dialog_fragment_confirm, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   public static ConfirmDialogBinding bind(android.view.View rootView) {
      
      int id;
      // Leaving this block means the view with the current id was not found
      missingId: {
         id = R.id.confirm_delete;
         MaterialButton confirmDelete = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
         if (confirmDelete == null) {
            break missingId;
         }

         // delete_device_hint and delete_device_title must exist, but they are checked only for
         // presence.
         id = R.id.delete_device_hint;
         TextView deleteDeviceHint = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (deleteDeviceHint == null) {
            break missingId;
         }

         id = R.id.delete_device_title;
         TextView deleteDeviceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (deleteDeviceTitle == null) {
            break missingId;
         }

         id = R.id.delete_session_cancel;
         MaterialButton deleteSessionCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
         if (deleteSessionCancel == null) {
            break missingId;
         }

         // The root must be a MaterialCardView; any other root type throws ClassCastException here
         // rather than the missing-view exception.
         return new ConfirmDialogBinding((MaterialCardView) rootView, confirmDelete,
             deleteSessionCancel);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
