/*
 * Binds fragment_play_list_detail: an app bar header, a default and a search toolbar, follow and
 * selection controls, loading and no-connection views, and the track list. bind looks up each
 * required id in alphabetical order of id name and breaks out to a single throw on the first one
 * missing. Otherwise it passes the views by position to the constructor, which stores them in
 * final fields. collapsing_toolbar, no_songs_layout and toolbar are required but get no field.
 * inflate creates the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnodex.R;
import com.valnodex.ui.components.LoadingView;
import com.valnodex.ui.components.NoInternetConnectionLayout;

// View binding for playlist detail fragment.
public final class PlayListDetailFragmentBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView closeSearchBtn;

  /**
   * defaultToolbar and searchToolbar are both required, so the layout must contain both views at
   * the same time.
   */
  @NonNull
  public final ConstraintLayout defaultToolbar;

  @NonNull
  public final ImageView detailCover;

  @NonNull
  public final ImageView detailDownloadAll;

  @NonNull
  public final ImageView detailFollowOrUnFollow;

  /**
   * The AppBarLayout found under detail_header. The CollapsingToolbarLayout looked up in bind is
   * checked but not kept.
   */
  @NonNull
  public final AppBarLayout detailHeader;

  @NonNull
  public final ImageView detailMore;

  @NonNull
  public final ImageView detailShuffle;

  @NonNull
  public final TextView detailSubtitle;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final FloatingActionButton doneFab;

  @NonNull
  public final TextView emptyPlaylistLayout;

  @NonNull
  public final MaterialButton filterBtn;

  @NonNull
  public final ConstraintLayout followContainer;

  /**
   * Filled from the view with id follow_progressbar; the local in bind is spelled
   * followProgressbar.
   */
  @NonNull
  public final ProgressBar followProgressBar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

  /**
   * Filled from the view with id playlist_detail_tracks_recyclerview, whose name differs from this
   * field's.
   */
  @NonNull
  public final RecyclerView playlistTracksRecyclerView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ConstraintLayout searchToolbar;

  @NonNull
  public final MaterialButton selectAll;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final MaterialButton selectionMode;

  @NonNull
  public final ImageView topBackButton;

  /**
   * Parameters are positional, and many share a type, such as the runs of ImageView and
   * ConstraintLayout arguments. A swapped pair still compiles and stores the wrong view, so the
   * call in bind must follow this exact order, which matches the field order.
   */
  public PlayListDetailFragmentBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView backButton, @NonNull ImageView clearSearch,
      @NonNull ImageView closeSearchBtn, @NonNull ConstraintLayout defaultToolbar,
      @NonNull ImageView detailCover, @NonNull ImageView detailDownloadAll,
      @NonNull ImageView detailFollowOrUnFollow, @NonNull AppBarLayout detailHeader,
      @NonNull ImageView detailMore, @NonNull ImageView detailShuffle,
      @NonNull TextView detailSubtitle, @NonNull TextView detailTitle,
      @NonNull FloatingActionButton doneFab, @NonNull TextView emptyPlaylistLayout,
      @NonNull MaterialButton filterBtn, @NonNull ConstraintLayout followContainer,
      @NonNull ProgressBar followProgressBar, @NonNull LoadingView loadingView,
      @NonNull NoInternetConnectionLayout noInternetConnection,
      @NonNull RecyclerView playlistTracksRecyclerView, @NonNull ImageView searchBtn,
      @NonNull AppCompatEditText searchInput, @NonNull ConstraintLayout searchToolbar,
      @NonNull MaterialButton selectAll, @NonNull TextView selectedCount,
      @NonNull MaterialButton selectionMode, @NonNull ImageView topBackButton) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.clearSearch = clearSearch;
    this.closeSearchBtn = closeSearchBtn;
    this.defaultToolbar = defaultToolbar;
    this.detailCover = detailCover;
    this.detailDownloadAll = detailDownloadAll;
    this.detailFollowOrUnFollow = detailFollowOrUnFollow;
    this.detailHeader = detailHeader;
    this.detailMore = detailMore;
    this.detailShuffle = detailShuffle;
    this.detailSubtitle = detailSubtitle;
    this.detailTitle = detailTitle;
    this.doneFab = doneFab;
    this.emptyPlaylistLayout = emptyPlaylistLayout;
    this.filterBtn = filterBtn;
    this.followContainer = followContainer;
    this.followProgressBar = followProgressBar;
    this.loadingView = loadingView;
    this.noInternetConnection = noInternetConnection;
    this.playlistTracksRecyclerView = playlistTracksRecyclerView;
    this.searchBtn = searchBtn;
    this.searchInput = searchInput;
    this.searchToolbar = searchToolbar;
    this.selectAll = selectAll;
    this.selectedCount = selectedCount;
    this.selectionMode = selectionMode;
    this.topBackButton = topBackButton;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlayListDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayListDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params but stays detached until the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_play_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayListDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id of the first view not
    // found. Views later in the order are never looked up in that case.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.close_search_btn;
      ImageView closeSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchBtn == null) {
        break missingId;
      }

      // Required for bind to succeed even though the binding keeps no reference to it. The same
      // holds for no_songs_layout and toolbar below.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.default_toolbar;
      ConstraintLayout defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }

      id = R.id.detail_cover;
      // findChildViewById is generic, so the assignment casts the found view. A view with this id
      // but an unrelated type throws ClassCastException here instead of being caught by the null
      // check.
      ImageView detailCover = ViewBindings.findChildViewById(rootView, id);
      if (detailCover == null) {
        break missingId;
      }

      id = R.id.detail_download_all;
      ImageView detailDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (detailDownloadAll == null) {
        break missingId;
      }

      id = R.id.detail_follow_or_un_follow;
      ImageView detailFollowOrUnFollow = ViewBindings.findChildViewById(rootView, id);
      if (detailFollowOrUnFollow == null) {
        break missingId;
      }

      id = R.id.detail_header;
      AppBarLayout detailHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.detail_more;
      ImageView detailMore = ViewBindings.findChildViewById(rootView, id);
      if (detailMore == null) {
        break missingId;
      }

      id = R.id.detail_shuffle;
      ImageView detailShuffle = ViewBindings.findChildViewById(rootView, id);
      if (detailShuffle == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView detailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.done_fab;
      FloatingActionButton doneFab = ViewBindings.findChildViewById(rootView, id);
      if (doneFab == null) {
        break missingId;
      }

      id = R.id.empty_playlist_layout;
      TextView emptyPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaylistLayout == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      MaterialButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.follow_container;
      ConstraintLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.follow_progressbar;
      ProgressBar followProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (followProgressbar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      NoInternetConnectionLayout noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      // Both no_songs_layout and the TextView empty_playlist_layout must exist; only the latter is
      // exposed to callers.
      id = R.id.no_songs_layout;
      ConstraintLayout noSongsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSongsLayout == null) {
        break missingId;
      }

      id = R.id.playlist_detail_tracks_recyclerview;
      RecyclerView playlistDetailTracksRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (playlistDetailTracksRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      ConstraintLayout searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.select_all;
      MaterialButton selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.selection_mode;
      MaterialButton selectionMode = ViewBindings.findChildViewById(rootView, id);
      if (selectionMode == null) {
        break missingId;
      }

      // A view with id toolbar must be an appcompat Toolbar, or the cast on assignment throws
      // ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_back_button;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      // Worked case: a layout lacking only search_input passes every earlier check, breaks at
      // search_input and throws with that id, so this constructor is never reached.
      return new PlayListDetailFragmentBinding((CoordinatorLayout) rootView, backButton, clearSearch,
          closeSearchBtn, defaultToolbar, detailCover, detailDownloadAll, detailFollowOrUnFollow,
          detailHeader, detailMore, detailShuffle, detailSubtitle, detailTitle, doneFab,
          emptyPlaylistLayout, filterBtn, followContainer, followProgressbar, loadingView,
          noInternetConnection, playlistDetailTracksRecyclerview, searchBtn, searchInput,
          searchToolbar, selectAll, selectedCount, selectionMode, topBackButton);
    }
    // The message carries the name in package:type/entry form, for example "Missing required view
    // with ID: <package>:id/search_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
