/*
 * Gives typed access to the two buttons of the dialog_fragment_should_give_permission_from_setting
 * layout, whose root is a MaterialCardView. inflate builds the layout and passes it to bind; bind
 * checks that all four required children exist before it builds the binding. A missing child ends
 * in a NullPointerException that names its id.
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

public final class PermissionDialogBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton neverMind;

  @NonNull
  public final MaterialButton okButton;

  public PermissionDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton neverMind, @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.neverMind = neverMind;
    this.okButton = okButton;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, so that it gets the parent's
    // layout params and is itself the returned view; when attachToParent is true it is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_should_give_permission_from_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id it was looking for, and the code
    // after the block reports that id.
    missingId: {
      id = R.id.never_mind;
      MaterialButton neverMind = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (neverMind == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The text views are required in the layout but are not kept in the binding.
      id = R.id.request_storage_permission_text;
      TextView requestStoragePermissionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestStoragePermissionText == null) {
        break missingId;
      }

      id = R.id.request_storage_permission_title;
      TextView requestStoragePermissionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestStoragePermissionTitle == null) {
        break missingId;
      }

      // Only the two buttons are stored; the cast fails if the root is not a MaterialCardView.
      return new PermissionDialogBinding((MaterialCardView) rootView, neverMind, okButton);
    }
    // For example, if ok_button is absent, id still holds R.id.ok_button, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
