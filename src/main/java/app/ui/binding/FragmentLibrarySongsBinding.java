/*
 * Gives typed access to the views of a library songs screen whose root is a RelativeLayout: a
 * search input with a clear icon, a filter button and its layout, selection controls, the song
 * list, an empty-result text, a shimmer placeholder and a no-connection component. Either inflate
 * overload builds the layout and passes its root to bind. bind resolves eleven required children
 * in a fixed order, casting each to the type its field expects, and stops at the first one absent.
 * The holder stores the views and nothing else.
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

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;
import com.valnodex.ui.components.NoInternetConnectionLayout;

public final class FragmentLibrarySongsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final MaterialButton filterBtn;

  @NonNull
  public final ConstraintLayout filterLayout;

  /**
   * Declared as the app's own NoInternetConnectionLayout, so the view at this ID must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

  @NonNull
  public final TextView noSongFounded;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final MaterialButton selectAll;

  @NonNull
  public final MaterialButton selectDone;

  @NonNull
  public final MaterialButton selectionMode;

  /**
   * Plain View, because bind reads it without a cast; any view class at this ID satisfies the
   * lookup.
   */
  @NonNull
  public final View shimmerLayout;

  @NonNull
  public final RecyclerView userSongsRecyclerView;

  /**
   * Parameters follow the field order exactly. Four of them are MaterialButton (filter, select
   * all, done, selection mode), so swapping two compiles and wires a listener to the wrong button.
   */
  public FragmentLibrarySongsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearSearch,
      @NonNull MaterialButton filterBtn, @NonNull ConstraintLayout filterLayout,
      @NonNull NoInternetConnectionLayout noInternetConnection, @NonNull TextView noSongFounded,
      @NonNull AppCompatEditText searchInput, @NonNull MaterialButton selectAll,
      @NonNull MaterialButton selectDone, @NonNull MaterialButton selectionMode,
      @NonNull View shimmerLayout, @NonNull RecyclerView userSongsRecyclerView) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.filterBtn = filterBtn;
    this.filterLayout = filterLayout;
    this.noInternetConnection = noInternetConnection;
    this.noSongFounded = noSongFounded;
    this.searchInput = searchInput;
    this.selectAll = selectAll;
    this.selectDone = selectDone;
    this.selectionMode = selectionMode;
    this.shimmerLayout = shimmerLayout;
    this.userSongsRecyclerView = userSongsRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibrarySongsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibrarySongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout parameters; a true attachToParent
    // adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibrarySongsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path reports the first missing view. If the
    // search input is absent, the five lookups before it succeed, id is R.id.search_input, and the
    // message ends with a name of the form package:id/search_input.
    missingId: {
      id = R.id.clear_search;
      ImageView clearSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clear_search);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      MaterialButton filterBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.filter_btn);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.filter_layout);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      // A view with this ID but a different class passes the null check only to fail here with
      // ClassCastException, not with the missing-view message.
      NoInternetConnectionLayout noInternetConnection = (NoInternetConnectionLayout) ViewBindings.findChildViewById(rootView, R.id.no_internet_connection);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.no_song_founded;
      TextView noSongFounded = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_song_founded);
      if (noSongFounded == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.search_input);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.select_all;
      MaterialButton selectAll = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.select_all);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_done;
      MaterialButton selectDone = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.select_done);
      if (selectDone == null) {
        break missingId;
      }

      id = R.id.selection_mode;
      MaterialButton selectionMode = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.selection_mode);
      if (selectionMode == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // No cast is applied, so this step only checks that some view with the ID exists.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmer_layout);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.user_songs_recycler_view;
      RecyclerView userSongsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.user_songs_recycler_view);
      if (userSongsRecyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout raises
      // ClassCastException here.
      return new FragmentLibrarySongsBinding((RelativeLayout) rootView, clearSearch, filterBtn,
          filterLayout, noInternetConnection, noSongFounded, searchInput, selectAll, selectDone,
          selectionMode, shimmerLayout, userSongsRecyclerView);
    }
    // getResourceName is reached only after a lookup returned null. It throws
    // Resources.NotFoundException if the ID does not belong to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
