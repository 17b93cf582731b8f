/*
 * Binds the change-name dialog layout, whose root is a MaterialCardView holding a title, an
 * editable name field, and cancel and confirm buttons. bind does all the lookups: it checks five
 * ids in a fixed order and throws on the first missing one. Otherwise it builds the binding, which
 * both inflate overloads return.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;

public final class DialogFragmentChangeNameBinding implements ViewBinding {
  /**
   * The card itself is the root, so getRoot hands callers the MaterialCardView rather than a
   * wrapper view.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton changeName;

  @NonNull
  public final AppCompatEditText newName;

  @NonNull
  public final TextView title;

  public DialogFragmentChangeNameBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton changeName,
      @NonNull AppCompatEditText newName, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.changeName = changeName;
    this.newName = newName;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to produce layout params here. Attaching, when requested, is done by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChangeNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was last looked up.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView,  R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change_name;
      MaterialButton changeName = ViewBindings.findChildViewById(rootView,  R.id.change_name);
      if (changeName == null) {
        break missingId;
      }

      // The icon must be present in the layout even though the binding exposes no field for it.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView,  R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.new_name;
      // A view under new_name that is not an AppCompatEditText fails the cast on assignment with
      // ClassCastException.
      AppCompatEditText newName = ViewBindings.findChildViewById(rootView,  R.id.new_name);
      if (newName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView,  R.id.title);
      if (title == null) {
        break missingId;
      }

      return new DialogFragmentChangeNameBinding((MaterialCardView) rootView, cancel, changeName,
          newName, title);
    }
    // For instance, with cancel present and change_name missing, the message names change_name,
    // and the icon, new_name and title checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
