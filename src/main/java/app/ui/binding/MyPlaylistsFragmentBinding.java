/*
 * Wraps fragment_my_playlists, whose ConstraintLayout root holds the no_playlist_founded
 * ConstraintLayout, a shimmer LinearLayout and the user playlists RecyclerView. Both inflate paths
 * end in bind. bind checks four children in order and constructs the binding only when all of them
 * are found; otherwise it throws an exception naming the missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class MyPlaylistsFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noPlaylistFounded;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final RecyclerView userPlaylistsRecyclerView;

  public MyPlaylistsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noPlaylistFounded, @NonNull LinearLayout shimmerLayout,
      @NonNull RecyclerView userPlaylistsRecyclerView) {
    this.rootView = rootView;
    this.noPlaylistFounded = noPlaylistFounded;
    this.shimmerLayout = shimmerLayout;
    this.userPlaylistsRecyclerView = userPlaylistsRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPlaylistsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id pointing at the view that
      // failed; for example, if no_playlist_founded exists but no_playlist_founded_txt does not,
      // the message names no_playlist_founded_txt.
      id = R.id.no_playlist_founded;
      ConstraintLayout noPlaylistFounded = ViewBindings.findChildViewById(rootView, R.id.no_playlist_founded);
      if (noPlaylistFounded == null) {
        break missingId;
      }

      // This text view is required for bind to succeed but is not passed to the constructor.
      id = R.id.no_playlist_founded_txt;
      TextView noPlaylistFoundedTxt = ViewBindings.findChildViewById(rootView, R.id.no_playlist_founded_txt);
      if (noPlaylistFoundedTxt == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmer_layout);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.user_playlists_recycler_view;
      RecyclerView userPlaylistsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.user_playlists_recycler_view);
      if (userPlaylistsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new MyPlaylistsFragmentBinding((ConstraintLayout) rootView, noPlaylistFounded,
          shimmerLayout, userPlaylistsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
