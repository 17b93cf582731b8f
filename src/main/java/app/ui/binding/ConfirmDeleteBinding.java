/*
 * Holds typed references to the views of the dialog_fragment_confirm_delete layout so callers
 * avoid repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * checks cancel, confirm_delete and hint, in that order, and either returns a binding or throws
 * naming the first id it could not find.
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

public final class ConfirmDeleteBinding {
   public final MaterialCardView rootView;

   public final TextView cancel;

   public final MaterialButton confirmDelete;

   /**
    * The root comes last in this parameter list although it is the first field, so positional
    * calls must follow this signature.
    */
   public ConfirmDeleteBinding(
      TextView cancel,
      MaterialButton confirmDelete,
      MaterialCardView rootView) {
      this.rootView = rootView;
      this.cancel = cancel;
      this.confirmDelete = confirmDelete;
   }

   public MaterialCardView getRoot() {
      return rootView;
   }

   public static ConfirmDeleteBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ConfirmDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // The parent is passed so it can supply layout params, but attachToRoot stays false.
      // Attaching happens separately below, so with attachToParent true a null parent throws
      // NullPointerException at addView.
      View root = inflater.inflate(R.layout.dialog_fragment_confirm_delete, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   public static ConfirmDeleteBinding bind(android.view.View rootView) {
      
      int id;
      // Leaving this block means the view with the current id was not found
      missingId: {
         id = R.id.cancel;
         TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (cancel == null) {
            break missingId;
         }

         id = R.id.confirm_delete;
         MaterialButton confirmDelete = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
         if (confirmDelete == null) {
            break missingId;
         }

         // hint must be present for bind to succeed, though the binding keeps no field for it.
         id = R.id.hint;
         TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (hint == null) {
            break missingId;
         }

         return new ConfirmDeleteBinding(cancel, confirmDelete, (MaterialCardView) rootView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
