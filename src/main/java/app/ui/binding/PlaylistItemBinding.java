/*
 * Binds adapter_playlist_linear_layout, a ConstraintLayout row with a playlist thumbnail, a title,
 * a subtitle and a delete ImageButton. inflate creates a row and passes it to bind. bind looks up
 * all four children and returns a binding when each one is present; otherwise it throws an
 * exception naming the first one it did not find. Every child it finds is kept as a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class PlaylistItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView title;

  public PlaylistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull TextView subTitle,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params that fit that parent
    // while leaving the root detached, which is what a caller that attaches rows itself needs.
    View root = inflater.inflate(R.layout.adapter_playlist_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // The delete button is searched first, so a row missing both it and the title reports
      // img_delete.
      id = R.id.img_delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.img_delete);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.playlist_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.playlist_sub_title);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.playlist_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.playlist_thumbnail);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.playlist_title);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the same order as the lookups above; swapping subTitle and title would
      // still compile, because both are TextView, but would bind the wrong views.
      return new PlaylistItemBinding((ConstraintLayout) rootView, deleteButton, subTitle, thumbnail,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
