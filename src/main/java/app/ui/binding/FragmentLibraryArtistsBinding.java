/*
 * Gives typed access to the artists page of the library, covering a search input, a filter area, a
 * list, an empty-result text, a shimmer placeholder and a no-connection view. The views come from
 * inflating fragment_library_artists or from an existing root. bind looks up eight child ids in a
 * fixed order, stops at the first one missing and throws a NullPointerException naming it.
 * Otherwise it casts the root to RelativeLayout and calls the constructor, whose parameter order
 * differs from the field order.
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

public final class FragmentLibraryArtistsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView noArtistText;

  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Held as a plain View, since bind looks up shimmer_layout without a cast. Any view class can
   * stand under that id.
   */
  @NonNull
  public final View shimmerLayout;

  @NonNull
  public final RecyclerView userArtistsRecyclerView;

  /**
   * The parameters are not in field order: shimmerLayout comes first and rootView third. Any
   * caller, including bind, must pass arguments in this exact order. Swapping two parameters of
   * the same type would still compile.
   */
  public FragmentLibraryArtistsBinding(@NonNull final View shimmerLayout,
      @NonNull final ImageView clearSearch, @NonNull final RelativeLayout rootView,
      @NonNull final TextView noArtistText, @NonNull final AppCompatEditText searchInput,
      @NonNull final ConstraintLayout filterLayout,
      @NonNull final RecyclerView userArtistsRecyclerView,
      @NonNull final MaterialButton filterButton,
      @NonNull final NoInternetConnectionLayout noInternetConnection) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.noArtistText = noArtistText;
    this.noInternetConnection = noInternetConnection;
    this.searchInput = searchInput;
    this.shimmerLayout = shimmerLayout;
    this.userArtistsRecyclerView = userArtistsRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies layout params. Adding the root to
    // the parent happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_library_artists, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryArtistsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor and leaves id holding the id that
    // failed, for the error path below.
    missingId: {
      id = R.id.clear_search;
      ImageView clearSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      MaterialButton filterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.no_artist_founded;
      TextView noArtistText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noArtistText == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      // The view under no_internet_connection must be a NoInternetConnectionLayout. Any other
      // class throws ClassCastException instead of the missing-view error.
      NoInternetConnectionLayout noInternetConnection = (NoInternetConnectionLayout) ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.user_artists_recycler_view;
      RecyclerView userArtistsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userArtistsRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all eight child lookups pass, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      return new FragmentLibraryArtistsBinding(shimmerLayout, clearSearch, rootView_, noArtistText, searchInput, filterLayout, userArtistsRecyclerView, filterButton, noInternetConnection);
    }
    // The message names the first id in lookup order that was not found. If both clear_search and
    // search_input are missing, only clear_search is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
