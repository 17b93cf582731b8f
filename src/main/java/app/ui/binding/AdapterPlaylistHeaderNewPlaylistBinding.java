/*
 * Wraps the new-playlist header row of a playlist list and gives callers its ConstraintLayout root
 * and title. Inflation and binding follow one path: inflate builds the row, then bind checks the
 * add icon and the title in that order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;

public final class AdapterPlaylistHeaderNewPlaylistBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public AdapterPlaylistHeaderNewPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlaylistHeaderNewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlaylistHeaderNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is then added to it directly
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.adapter_playlist_header_new_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlaylistHeaderNewPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.add_playlist_ic;
      ShapeableImageView addPlaylistIc = ViewBindings.findChildViewById(rootView, id);
      if (addPlaylistIc == null) {
        break missingId;
      }

      // R.id.title is also used by the liked-songs header row. The lookup is scoped to this root's
      // children, so the shared id returns this row's own text.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterPlaylistHeaderNewPlaylistBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
