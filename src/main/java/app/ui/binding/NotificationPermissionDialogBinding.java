/*
 * Binds dialog_notification_permission and exposes the card root and its two buttons. bind checks
 * four child ids in order and throws NullPointerException naming the first missing one; otherwise
 * it wraps the card. inflate creates the layout and calls bind.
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

// View binding for notification dialog.
public final class NotificationPermissionDialogBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton enableNotification;

  public NotificationPermissionDialogBinding(@NonNull MaterialCardView rootCard,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton enableNotification) {
    this.rootCard = rootCard;
    this.cancelBtn = cancelBtn;
    this.enableNotification = enableNotification;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params. Attaching is
    // done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.enable_notification;
      MaterialButton enableNotification = ViewBindings.findChildViewById(rootView, id);
      if (enableNotification == null) {
        break missingId;
      }

      // The text view with id inputs_container and the notification icon after it must both exist
      // for bind to succeed, yet neither is kept in the binding.
      id = R.id.inputs_container;
      TextView inputsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputsContainer == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // The card root must be a MaterialCardView, or this cast throws ClassCastException.
      return new NotificationPermissionDialogBinding((MaterialCardView) rootView, cancelBtn,
          enableNotification);
    }
    // Only the first missing id is reported. If cancel_btn and enable_notification are both
    // absent, the message names cancel_btn because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
