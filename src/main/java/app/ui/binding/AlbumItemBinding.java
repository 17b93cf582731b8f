/*
 * Holds typed references to the views of one album row: artist, release date, title, thumbnail and
 * delete button. Callers either inflate the row layout through inflate, which always ends in bind,
 * or pass an already inflated row straight to bind. bind finds each required child, stops at the
 * first one that is absent, and builds a holder whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final TextView albumReleaseDate;

  @NonNull
  public final ShapeableImageView albumThumbnail;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * Parameter order differs from field order: the delete button comes first and the root view
   * fifth, so any caller must follow this signature, as bind does.
   */
  public AlbumItemBinding(@NonNull ImageButton deleteButton, @NonNull TextView albumArtist,
      @NonNull TextView albumReleaseDate, @NonNull TextView albumTitle,
      @NonNull ConstraintLayout rootView, @NonNull ShapeableImageView albumThumbnail) {
    this.rootView = rootView;
    this.albumArtist = albumArtist;
    this.albumReleaseDate = albumReleaseDate;
    this.albumThumbnail = albumThumbnail;
    this.albumTitle = albumTitle;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, while a
    // non-null parent still supplies the root's layout params. If attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_album_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so an early exit leaves id naming exactly the
    // view that failed. With album_artist and album_title both absent, the error names
    // album_artist.
    missingId: {
      id = R.id.album_artist;
      TextView albumArtist = ViewBindings.findChildViewById(rootView, id);
      if (albumArtist == null) {
        break missingId;
      }

      // This container gets no field, but bind still fails if it is missing.
      id = R.id.album_info_container;
      LinearLayout albumInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumInfoContainer == null) {
        break missingId;
      }

      id = R.id.album_release_date;
      TextView albumReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (albumReleaseDate == null) {
        break missingId;
      }

      id = R.id.album_thumbnail;
      ShapeableImageView albumThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (albumThumbnail == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AlbumItemBinding(deleteButton, albumArtist, albumReleaseDate, albumTitle,
          (ConstraintLayout) rootView, albumThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
