/*
 * Inflates or wraps the dialog_fragment_edit_songs_list layout, whose root must be a
 * MaterialCardView, and exposes its cancel and save buttons, the song count text and the songs
 * RecyclerView. bind checks six child IDs in a fixed order and throws a NullPointerException
 * naming the first absent one, so a binding exists only for a complete layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;

public final class EditSongsDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton saveChanges;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final RecyclerView songsRecyclerView;

  public EditSongsDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton saveChanges,
      @NonNull TextView songCount, @NonNull RecyclerView songsRecyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.saveChanges = saveChanges;
    this.songCount = songCount;
    this.songsRecyclerView = songsRecyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSongsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSongsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // returned root stays the inflated card. Attachment happens below only on request, and a null
    // parent then fails in addView.
    View root = inflater.inflate(R.layout.dialog_fragment_edit_songs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSongsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appbar and buttons_container are required, so their absence throws, but neither is kept in
      // a field.
      id = R.id.appbar;
      ConstraintLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save_changes;
      MaterialButton saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      id = R.id.song_count;
      TextView songCount = ViewBindings.findChildViewById(rootView, id);
      if (songCount == null) {
        break missingId;
      }

      id = R.id.songs_recycler_view;
      RecyclerView songsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (songsRecyclerView == null) {
        break missingId;
      }

      // Casting to MaterialCardView throws ClassCastException if the layout root is another class.
      return new EditSongsDialogBinding((MaterialCardView) rootView, cancel, saveChanges, songCount,
          songsRecyclerView);
    }
    // Example: with appbar present but buttons_container missing, id is R.id.buttons_container
    // here. The exception message then ends in its name, of the form package:id/buttons_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
