/*
 * Binds the dialog_fragment_move_internal_files_to_external tree, rooted at a MaterialCardView,
 * and keeps its cancel and confirm MaterialButtons for callers to wire up. inflate builds the tree
 * and hands it to bind. bind looks up four children in order and either returns a binding or
 * throws, naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class MoveInternalFilesDialogBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  public MoveInternalFilesDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveInternalFilesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveInternalFilesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the inflated view itself as root, which bind
    // casts to MaterialCardView; a root of any other type would throw ClassCastException there.
    View root = inflater.inflate(R.layout.dialog_fragment_move_internal_files_to_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveInternalFilesDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.cancel_move;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_move);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_move;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_move);
      if (confirmButton == null) {
        break missingId;
      }

      // hint and title must exist for bind to succeed even though no field keeps them, so removing
      // either from the layout makes every bind throw.
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
      if (hint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new MoveInternalFilesDialogBinding((MaterialCardView) rootView, cancelButton,
          confirmButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
