/*
 * Binds the album-item layout by inflating it or taking an existing root. It then resolves the
 * artist, thumbnail and title views and returns them with the root as one immutable holder. bind
 * checks the three children in order and throws on the first one missing.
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

public final class AlbumComponentBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final ShapeableImageView albumThumbnail;

  @NonNull
  public final TextView albumTitle;

  public AlbumComponentBinding(@NonNull ConstraintLayout root, @NonNull TextView albumArtist,
      @NonNull ShapeableImageView albumThumbnail, @NonNull TextView albumTitle) {
    this.root = root;
    this.albumArtist = albumArtist;
    this.albumThumbnail = albumThumbnail;
    this.albumTitle = albumTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlbumComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params; attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_album_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumComponentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on a break it names the missing view used in the
    // exception message.
    missingId: {
      id = R.id.album_artist;
      TextView albumArtist = (TextView) ViewBindings.findChildViewById(rootView, R.id.album_artist);
      if (albumArtist == null) {
        break missingId;
      }

      id = R.id.album_thumbnail;
      ShapeableImageView albumThumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.album_thumbnail);
      if (albumThumbnail == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.album_title);
      if (albumTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException after all three children were found.
      return new AlbumComponentBinding((ConstraintLayout) rootView, albumArtist, albumThumbnail,
          albumTitle);
    }
    // Builds the message from the resource's full name; e.g. a missing album_title yields a name
    // ending in id/album_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
