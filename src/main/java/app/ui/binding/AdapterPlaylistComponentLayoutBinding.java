/*
 * Holds typed references to the subtitle, thumbnail and title views of a playlist item layout
 * whose root is a ConstraintLayout, so callers avoid repeated lookups. Either inflate overload
 * builds the layout and hands its root to bind. bind resolves each required child by ID in a fixed
 * order and builds the holder, and it can also wrap a tree inflated elsewhere. The first child it
 * cannot find stops binding with an exception that names that child's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class AdapterPlaylistComponentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView playlistSubTitle;

  @NonNull
  public final ShapeableImageView playlistThumbnail;

  @NonNull
  public final TextView playlistTitle;

  public AdapterPlaylistComponentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView playlistSubTitle, @NonNull ShapeableImageView playlistThumbnail,
      @NonNull TextView playlistTitle) {
    this.rootView = rootView;
    this.playlistSubTitle = playlistSubTitle;
    this.playlistThumbnail = playlistThumbnail;
    this.playlistTitle = playlistTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlaylistComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout parameters for, so the root
    // keeps only what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlaylistComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters, and attaching is done separately
    // below. A true attachToParent therefore needs a non-null parent, or addView is called on
    // null.
    View root = inflater.inflate(R.layout.adapter_playlist_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlaylistComponentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block names the view that was missing. If the
    // thumbnail is absent, id stays at R.id.playlist_thumbnail and the message ends with a name of
    // the form package:id/playlist_thumbnail.
    missingId: {
      id = R.id.playlist_sub_title;
      TextView playlistSubTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.playlist_sub_title);
      if (playlistSubTitle == null) {
        break missingId;
      }

      id = R.id.playlist_thumbnail;
      ShapeableImageView playlistThumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.playlist_thumbnail);
      if (playlistThumbnail == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      TextView playlistTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.playlist_title);
      if (playlistTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other class raises ClassCastException
      // here instead of the missing-view exception.
      return new AdapterPlaylistComponentLayoutBinding((ConstraintLayout) rootView, playlistSubTitle,
          playlistThumbnail, playlistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
