/*
 * Builds the holder for the liked-songs header row of a playlist list and keeps its
 * ConstraintLayout root and title text. Both inflate overloads end in bind, which looks up the
 * icon and then the title beneath the root. It returns a holder only when both are found and
 * otherwise throws a NullPointerException that names the missing id.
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

public final class AdapterPlaylistHeaderLikedSongsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public AdapterPlaylistHeaderLikedSongsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlaylistHeaderLikedSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlaylistHeaderLikedSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that fit that
    // parent. The view is added by hand only when asked, and the one-argument overload passes a
    // null parent.
    View root = inflater.inflate(R.layout.adapter_playlist_header_liked_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlaylistHeaderLikedSongsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.liked_songs_icon;
      // The icon must be present for binding to succeed, yet it is not stored, so callers cannot
      // reach it through this holder.
      ShapeableImageView likedSongsIcon = ViewBindings.findChildViewById(rootView, id);
      if (likedSongsIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterPlaylistHeaderLikedSongsBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
