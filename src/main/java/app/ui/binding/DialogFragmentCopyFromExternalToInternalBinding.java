/*
 * Binds a card-rooted dialog layout and exposes only its cancel and confirm buttons as fields.
 * bind also requires three text views, hint, important and title, before it builds the binding. A
 * missing one of these fails the bind just as a missing button does, even though no field keeps
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;

public final class DialogFragmentCopyFromExternalToInternalBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelCopyButton;

  @NonNull
  public final MaterialButton confirmCopyButton;

  /**
   * Takes only the root and the two buttons; the text views that bind checks for are never handed
   * in.
   */
  public DialogFragmentCopyFromExternalToInternalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelCopyButton, @NonNull MaterialButton confirmCopyButton) {
    this.rootView = rootView;
    this.cancelCopyButton = cancelCopyButton;
    this.confirmCopyButton = confirmCopyButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCopyFromExternalToInternalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView only when asked to, so attachToParent true with a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static DialogFragmentCopyFromExternalToInternalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_copy_from_external_to_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCopyFromExternalToInternalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, and the first null breaks out, so only that id
    // appears in the exception.
    missingId: {
      id = R.id.cancel_copy;
      MaterialButton cancelCopy = ViewBindings.findChildViewById(rootView, R.id.cancel_copy);
      if (cancelCopy == null) {
        break missingId;
      }

      id = R.id.confirm_copy;
      MaterialButton confirmCopy = ViewBindings.findChildViewById(rootView, R.id.confirm_copy);
      if (confirmCopy == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
      if (hint == null) {
        break missingId;
      }

      id = R.id.important;
      TextView important = ViewBindings.findChildViewById(rootView, R.id.important);
      if (important == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException at this cast.
      return new DialogFragmentCopyFromExternalToInternalBinding((MaterialCardView) rootView,
          cancelCopy, confirmCopy);
    }
    // For example, with both buttons present and hint missing, id is hint when the block exits, so
    // the message names hint and the important and title checks never happen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
