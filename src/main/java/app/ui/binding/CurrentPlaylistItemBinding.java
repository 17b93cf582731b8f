/*
 * Gives typed access to one row of the current-playlist layout: a constraint layout root holding a
 * thumbnail, a title and artist text, and a change-row image. Either inflate overload creates the
 * row and passes it to bind. bind finds the four children by id and throws naming the first one
 * absent. Every field is final and non-null once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class CurrentPlaylistItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeRowButton;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final ShapeableImageView songThumbnail;

  @NonNull
  public final TextView songTitle;

  public CurrentPlaylistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeRowButton, @NonNull TextView songArtist,
      @NonNull ShapeableImageView songThumbnail, @NonNull TextView songTitle) {
    this.rootView = rootView;
    this.changeRowButton = changeRowButton;
    this.songArtist = songArtist;
    this.songThumbnail = songThumbnail;
    this.songTitle = songTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the row is added as the parent's last child, and parent must
    // then be non-null. With false, the parent only supplies layout params and the row stays
    // detached.
    View root = inflater.inflate(R.layout.adapter_current_playlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentPlaylistItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order: change_row_btn, song_artist, song_thumbnail, song_title.
      // When several ids are absent, only the first in that order is reported. The local
      // changeRowBtn is passed by position into the field changeRowButton.
      id = R.id.change_row_btn;
      ImageView changeRowBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeRowBtn == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_thumbnail;
      ShapeableImageView songThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (songThumbnail == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. songArtist and songTitle are both
      // TextView, so their argument order must follow the constructor or the texts land in the
      // wrong fields.
      return new CurrentPlaylistItemBinding((ConstraintLayout) rootView, changeRowBtn, songArtist,
          songThumbnail, songTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
