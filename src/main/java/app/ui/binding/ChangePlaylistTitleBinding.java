/*
 * Gives typed access to the change-playlist-title dialog: a card root with cancel and rename
 * buttons, a text input for the new title and a round cover image. inflate builds the tree and
 * hands it to bind. bind checks five ids in a fixed order and throws naming the first one missing.
 * Only four of those views become fields; the inputs container is checked but not kept, and the
 * root is returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChangePlaylistTitleBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton changeNameButton;

  @NonNull
  public final EditText newTitle;

  @NonNull
  public final CircleImageView playlistCover;

  public ChangePlaylistTitleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton changeNameButton,
      @NonNull EditText newTitle, @NonNull CircleImageView playlistCover) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changeNameButton = changeNameButton;
    this.newTitle = newTitle;
    this.playlistCover = playlistCover;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePlaylistTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePlaylistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, the root is added as
    // the parent's last child, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_change_playlist_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePlaylistTitleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change_name;
      MaterialButton changeName = ViewBindings.findChildViewById(rootView, id);
      if (changeName == null) {
        break missingId;
      }

      // The container is checked for presence only. No field stores it, yet a layout without
      // inputs_container still makes bind throw.
      id = R.id.inputs_container;
      ConstraintLayout inputsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputsContainer == null) {
        break missingId;
      }

      id = R.id.new_title;
      EditText newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.playlist_cover;
      CircleImageView playlistCover = ViewBindings.findChildViewById(rootView, id);
      if (playlistCover == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or the cast throws ClassCastException. cancel and
      // changeName are both MaterialButton and are matched to fields by position, so swapping them
      // compiles but wires each button to the other's field.
      return new ChangePlaylistTitleBinding((MaterialCardView) rootView, cancel, changeName, newTitle, playlistCover);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
