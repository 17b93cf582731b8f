/*
 * Holds typed references to the views of the change-avatar options card: the avatar image, a title
 * and three buttons. inflate creates the dialog layout and hands its root to bind. bind checks
 * that each required child exists, in a fixed order, and throws naming the first missing id.
 * Otherwise it returns a holder whose root is the card itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class ChangeAvatarOptionsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialButton changeAvatarButton;

  @NonNull
  public final MaterialButton deleteAvatarButton;

  @NonNull
  public final MaterialButton neverMindButton;

  @NonNull
  public final TextView title;

  public ChangeAvatarOptionsBinding(@NonNull MaterialCardView rootView, @NonNull ImageView avatar,
      @NonNull MaterialButton changeAvatarButton, @NonNull MaterialButton deleteAvatarButton,
      @NonNull MaterialButton neverMindButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.changeAvatarButton = changeAvatarButton;
    this.deleteAvatarButton = deleteAvatarButton;
    this.neverMindButton = neverMindButton;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeAvatarOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeAvatarOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below, because the inflater never attaches.
    // Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_change_avatar_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeAvatarOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup jumps out of the labeled block, past the constructor call, to the error
    // path. It carries the id that was assigned just before that lookup.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The avatar container and the logout hint get no field, yet both must exist or bind throws.
      id = R.id.avatar_container;
      MaterialCardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.change_avatar;
      MaterialButton changeAvatarButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarButton == null) {
        break missingId;
      }

      id = R.id.delete_avatar;
      MaterialButton deleteAvatarButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAvatarButton == null) {
        break missingId;
      }

      id = R.id.logout_hint;
      TextView logoutHint = ViewBindings.findChildViewById(rootView, id);
      if (logoutHint == null) {
        break missingId;
      }

      id = R.id.never_mind;
      MaterialButton neverMindButton = ViewBindings.findChildViewById(rootView, id);
      if (neverMindButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups found a view. The root must be a
      // MaterialCardView, or the cast throws.
      return new ChangeAvatarOptionsBinding((MaterialCardView) rootView, avatar, changeAvatarButton,
          deleteAvatarButton, neverMindButton, title);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
