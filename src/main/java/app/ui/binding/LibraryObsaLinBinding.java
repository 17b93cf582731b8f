/*
 * Inflates or wraps the fragment_library_music_videos layout and exposes its search input and
 * clear icon, filter button and filter container, video RecyclerView, no_music_video_founded text,
 * NoInternetConnectionLayout and shimmer_layout view. The inflate overloads hand the inflated root
 * to bind, which resolves all eight children by ID in order. bind then constructs the binding, or
 * throws a NullPointerException naming the first ID not found. The root must be a ConstraintLayout
 * for the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LibraryObsaLinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final RecyclerView musicVideoRecyclerView;

  /**
   * A custom view class. A different view under no_internet_connection triggers a
   * ClassCastException during bind instead of a missing-view error.
   */
  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

  @NonNull
  public final TextView noMusicVideoFounded;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Declared as plain View, so bind accepts any view type under shimmer_layout.
   */
  @NonNull
  public final View shimmerLayout;

  public LibraryObsaLinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearch, @NonNull MaterialButton filterButton,
      @NonNull ConstraintLayout filterLayout, @NonNull RecyclerView musicVideoRecyclerView,
      @NonNull NoInternetConnectionLayout noInternetConnection,
      @NonNull TextView noMusicVideoFounded, @NonNull AppCompatEditText searchInput,
      @NonNull View shimmerLayout) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.musicVideoRecyclerView = musicVideoRecyclerView;
    this.noInternetConnection = noInternetConnection;
    this.noMusicVideoFounded = noMusicVideoFounded;
    this.searchInput = searchInput;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryObsaLinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are dropped and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryObsaLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the inflated root itself. A requested attach is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_music_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryObsaLinBinding bind(@NonNull View rootView) {
    int id;
    // Every child lookup either falls through to the next or breaks here with id naming the
    // missing view. Only a full pass reaches the constructor.
    missingId: {
      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // This ID is camel-case unlike the others, so the layout must use exactly this spelling or
      // bind throws.
      id = R.id.musicVideoRecyclerView;
      RecyclerView musicVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (musicVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      NoInternetConnectionLayout noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.no_music_video_founded;
      TextView noMusicVideoFounded = ViewBindings.findChildViewById(rootView, id);
      if (noMusicVideoFounded == null) {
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

      return new LibraryObsaLinBinding((ConstraintLayout) rootView, clearSearch, filterButton,
          filterLayout, musicVideoRecyclerView, noInternetConnection, noMusicVideoFounded,
          searchInput, shimmerLayout);
    }
    // Example: if clear_search and filter_btn exist but filter_layout does not, the block breaks
    // with id equal to R.id.filter_layout. The message then reads Missing required view with ID:
    // followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
