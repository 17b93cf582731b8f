/*
 * Gives typed access to the library playlist layout, whose RelativeLayout root contains a search
 * field with a clear icon, a filter button and its layout, a shimmer view, a message view, a
 * no-connection layout and the playlists RecyclerView. inflate builds the tree and hands it to
 * bind. bind looks up all eight children in a fixed order and stops at the first one that is
 * missing. A binding with every reference filled is returned only when all eight are found;
 * otherwise an exception names the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import com.valnodex.ui.components.NoInternetConnectionLayout;

public final class LibraryPlaylistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final MaterialButton filterBtn;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

  @NonNull
  public final TextView noPlaylistFounded;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Typed as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View shimmerLayout;

  @NonNull
  public final RecyclerView userPlaylistsRecyclerView;

  /**
   * The parameter order differs from the field order, so positional calls must follow this
   * signature and not the field list.
   */
  public LibraryPlaylistBinding(@NonNull View shimmerLayout, @NonNull ImageView clearSearch,
      @NonNull RelativeLayout rootView, @NonNull TextView noPlaylistFounded,
      @NonNull AppCompatEditText searchInput, @NonNull ConstraintLayout filterLayout,
      @NonNull RecyclerView userPlaylistsRecyclerView, @NonNull MaterialButton filterBtn,
      @NonNull NoInternetConnectionLayout noInternetConnection) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.filterBtn = filterBtn;
    this.filterLayout = filterLayout;
    this.noInternetConnection = noInternetConnection;
    this.noPlaylistFounded = noPlaylistFounded;
    this.searchInput = searchInput;
    this.shimmerLayout = shimmerLayout;
    this.userPlaylistsRecyclerView = userPlaylistsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-generated layout params, so its layout_
    // attributes that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params while the attach is
    // deferred. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_library_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryPlaylistBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable still holds the missing
      // view's id for the message.
      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      MaterialButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      NoInternetConnectionLayout noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.no_playlist_founded;
      TextView noPlaylistFounded = ViewBindings.findChildViewById(rootView, id);
      if (noPlaylistFounded == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast runs before the last lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException even when the RecyclerView is also missing, and the missing-view
      // message is never reached.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.user_playlists_recycler_view;
      RecyclerView userPlaylistsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userPlaylistsRecyclerView == null) {
        break missingId;
      }

      return new LibraryPlaylistBinding(shimmerLayout, clearSearch, rootLayout,
          noPlaylistFounded, searchInput, filterLayout, userPlaylistsRecyclerView, filterBtn,
          noInternetConnection);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry. For example,
    // a missing search field is reported by the name of its search_input entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
