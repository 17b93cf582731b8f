/*
 * Binds the logout dialog: a MaterialCardView root with logout and cancel buttons and a title,
 * plus a hint text and an icon that must exist but are not kept. inflate hands the new root to
 * bind, which checks the five children in id order and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;

public final class DialogFragmentLogoutBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Field names differ from the ids: logoutButton is bound from logout_btn, and logoutCancelButton
   * from logout_cancel.
   */
  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final MaterialButton logoutCancelButton;

  @NonNull
  public final TextView title;

  public DialogFragmentLogoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton logoutButton, @NonNull MaterialButton logoutCancelButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.logoutCancelButton = logoutCancelButton;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLogoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.logout_btn;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logout_cancel;
      MaterialButton logoutCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutCancelButton == null) {
        break missingId;
      }

      // The hint and the icon are only checked. Removing either from the layout makes bind throw,
      // even though no code here reads them.
      id = R.id.logout_hint;
      TextView logoutHint = ViewBindings.findChildViewById(rootView, id);
      if (logoutHint == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      // The same title id appears in other layouts. Lookups are scoped to this root's children, so
      // only this dialog's title is returned.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // None of the lookups above check the root's type, so a root that is not a MaterialCardView
      // fails here with a ClassCastException.
      return new DialogFragmentLogoutBinding((MaterialCardView) rootView, logoutButton,
          logoutCancelButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
