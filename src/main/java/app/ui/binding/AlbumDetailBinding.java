/*
 * Holds typed references to the views of the album detail screen: header cover and titles, follow
 * and download controls, a song list, search and selection toolbars, and loading and no-connection
 * overlays. The two inflate overloads build the view tree and hand it to bind. bind alone resolves
 * children: it looks them up one by one in a fixed order and either returns a fully populated
 * binding or throws, naming the first missing id. Every field is final and set once by the
 * constructor, so a binding obtained from bind holds no null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnodex.R;
import com.valnodex.ui.components.LoadingView;
import com.valnodex.ui.components.NoInternetConnectionLayout;

public final class AlbumDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts whatever view it receives to CoordinatorLayout, so a
   * root of any other type throws ClassCastException there.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView albumReleaseYear;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView closeSearchBtn;

  @NonNull
  public final ConstraintLayout defaultToolbar;

  @NonNull
  public final TextView detailAlbumArtist;

  @NonNull
  public final TextView detailAlbumTitle;

  @NonNull
  public final ImageView detailCover;

  @NonNull
  public final ImageView detailDownloadAll;

  @NonNull
  public final ImageView detailFollowOrUnFollow;

  @NonNull
  public final AppBarLayout detailHeader;

  @NonNull
  public final ImageView detailMore;

  @NonNull
  public final ImageView detailShuffle;

  /**
   * Only exposed here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView detailSongsRecyclerview;

  @NonNull
  public final FloatingActionButton doneFab;

  @NonNull
  public final MaterialButton filterBtn;

  @NonNull
  public final ProgressBar followProgressbar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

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
   * Parameters are positional and share a few view types, so swapping two ImageView arguments
   * still compiles. bind's call below must keep exactly this order.
   */
  public AlbumDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView albumReleaseYear,
      @NonNull ImageView backButton, @NonNull ImageView clearSearch,
      @NonNull ImageView closeSearchBtn, @NonNull ConstraintLayout defaultToolbar,
      @NonNull TextView detailAlbumArtist, @NonNull TextView detailAlbumTitle,
      @NonNull ImageView detailCover, @NonNull ImageView detailDownloadAll,
      @NonNull ImageView detailFollowOrUnFollow, @NonNull AppBarLayout detailHeader,
      @NonNull ImageView detailMore, @NonNull ImageView detailShuffle,
      @NonNull RecyclerView detailSongsRecyclerview, @NonNull FloatingActionButton doneFab,
      @NonNull MaterialButton filterBtn, @NonNull ProgressBar followProgressbar,
      @NonNull LoadingView loadingView, @NonNull NoInternetConnectionLayout noInternetConnection,
      @NonNull ImageView searchBtn, @NonNull AppCompatEditText searchInput,
      @NonNull ConstraintLayout searchToolbar, @NonNull MaterialButton selectAll,
      @NonNull TextView selectedCount, @NonNull MaterialButton selectionMode,
      @NonNull ImageView topBackButton) {
    this.rootView = rootView;
    this.albumReleaseYear = albumReleaseYear;
    this.backButton = backButton;
    this.clearSearch = clearSearch;
    this.closeSearchBtn = closeSearchBtn;
    this.defaultToolbar = defaultToolbar;
    this.detailAlbumArtist = detailAlbumArtist;
    this.detailAlbumTitle = detailAlbumTitle;
    this.detailCover = detailCover;
    this.detailDownloadAll = detailDownloadAll;
    this.detailFollowOrUnFollow = detailFollowOrUnFollow;
    this.detailHeader = detailHeader;
    this.detailMore = detailMore;
    this.detailShuffle = detailShuffle;
    this.detailSongsRecyclerview = detailSongsRecyclerview;
    this.doneFab = doneFab;
    this.filterBtn = filterBtn;
    this.followProgressbar = followProgressbar;
    this.loadingView = loadingView;
    this.noInternetConnection = noInternetConnection;
    this.searchBtn = searchBtn;
    this.searchInput = searchInput;
    this.searchToolbar = searchToolbar;
    this.selectAll = selectAll;
    this.selectedCount = selectedCount;
    this.selectionMode = selectionMode;
    this.topBackButton = topBackButton;
  }

  /**
   * The covariant return type lets callers use CoordinatorLayout methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent type to build params from, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params for
    // parent's type while still returning the layout's own root. addView then attaches it only on
    // request. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout missing any required id fails at inflation
    // time rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static AlbumDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was last looked up.
    int id;
    // Labeled block: any break jumps straight to the throw after it and skips construction. Normal
    // flow never falls out of the block, because it ends in a return.
    missingId: {
      // Checks run in this order, so when several views are missing only the first in the list is
      // reported. For example, if both back_button and toolbar are absent, the message names
      // back_button.
      id = R.id.album_release_year;
      // findChildViewById is generic, so its result is cast to TextView on assignment. A view with
      // this id but another type throws ClassCastException instead of yielding null.
      TextView albumReleaseYear = ViewBindings.findChildViewById(rootView,  R.id.album_release_year);
      if (albumReleaseYear == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView,  R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView,  R.id.clear_search);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.close_search_btn;
      ImageView closeSearchBtn = ViewBindings.findChildViewById(rootView,  R.id.close_search_btn);
      if (closeSearchBtn == null) {
        break missingId;
      }

      id = R.id.default_toolbar;
      ConstraintLayout defaultToolbar = ViewBindings.findChildViewById(rootView,  R.id.default_toolbar);
      if (defaultToolbar == null) {
        break missingId;
      }

      id = R.id.detail_album_artist;
      TextView detailAlbumArtist = ViewBindings.findChildViewById(rootView,  R.id.detail_album_artist);
      if (detailAlbumArtist == null) {
        break missingId;
      }

      id = R.id.detail_album_title;
      TextView detailAlbumTitle = ViewBindings.findChildViewById(rootView,  R.id.detail_album_title);
      if (detailAlbumTitle == null) {
        break missingId;
      }

      id = R.id.detail_cover;
      ImageView detailCover = ViewBindings.findChildViewById(rootView,  R.id.detail_cover);
      if (detailCover == null) {
        break missingId;
      }

      id = R.id.detail_download_all;
      ImageView detailDownloadAll = ViewBindings.findChildViewById(rootView,  R.id.detail_download_all);
      if (detailDownloadAll == null) {
        break missingId;
      }

      id = R.id.detail_follow_or_un_follow;
      ImageView detailFollowOrUnFollow = ViewBindings.findChildViewById(rootView,  R.id.detail_follow_or_un_follow);
      if (detailFollowOrUnFollow == null) {
        break missingId;
      }

      id = R.id.detailHeader;
      AppBarLayout detailHeader = ViewBindings.findChildViewById(rootView,  R.id.detailHeader);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.detail_more;
      ImageView detailMore = ViewBindings.findChildViewById(rootView,  R.id.detail_more);
      if (detailMore == null) {
        break missingId;
      }

      id = R.id.detail_shuffle;
      ImageView detailShuffle = ViewBindings.findChildViewById(rootView,  R.id.detail_shuffle);
      if (detailShuffle == null) {
        break missingId;
      }

      id = R.id.detail_songs_recyclerview;
      RecyclerView detailSongsRecyclerview = ViewBindings.findChildViewById(rootView,  R.id.detail_songs_recyclerview);
      if (detailSongsRecyclerview == null) {
        break missingId;
      }

      id = R.id.done_fab;
      FloatingActionButton doneFab = ViewBindings.findChildViewById(rootView,  R.id.done_fab);
      if (doneFab == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      MaterialButton filterBtn = ViewBindings.findChildViewById(rootView,  R.id.filter_btn);
      if (filterBtn == null) {
        break missingId;
      }

      // follow_container must exist for bind to succeed, yet it is not passed to the constructor,
      // so callers reach it only through the root.
      id = R.id.follow_container;
      ConstraintLayout followContainer = ViewBindings.findChildViewById(rootView,  R.id.follow_container);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.follow_progressbar;
      ProgressBar followProgressbar = ViewBindings.findChildViewById(rootView,  R.id.follow_progressbar);
      if (followProgressbar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView,  R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      NoInternetConnectionLayout noInternetConnection = ViewBindings.findChildViewById(rootView,  R.id.no_internet_connection);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView,  R.id.search_btn);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView,  R.id.search_input);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      ConstraintLayout searchToolbar = ViewBindings.findChildViewById(rootView,  R.id.search_toolbar);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.select_all;
      MaterialButton selectAll = ViewBindings.findChildViewById(rootView,  R.id.select_all);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView,  R.id.selected_count);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.selection_mode;
      MaterialButton selectionMode = ViewBindings.findChildViewById(rootView,  R.id.selection_mode);
      if (selectionMode == null) {
        break missingId;
      }

      // Resolved as the androidx Toolbar class and, like follow_container, required but not
      // stored. An android.widget.Toolbar under this id fails the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView,  R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_back_button;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView,  R.id.top_back_button);
      if (topBackButton == null) {
        break missingId;
      }

      // Of the 28 views looked up, 26 are passed here along with the cast root, matching the 27
      // constructor parameters in order.
      return new AlbumDetailBinding((CoordinatorLayout) rootView, albumReleaseYear, backButton,
          clearSearch, closeSearchBtn, defaultToolbar, detailAlbumArtist, detailAlbumTitle,
          detailCover, detailDownloadAll, detailFollowOrUnFollow, detailHeader, detailMore,
          detailShuffle, detailSongsRecyclerview, doneFab, filterBtn, followProgressbar,
          loadingView, noInternetConnection, searchBtn, searchInput, searchToolbar, selectAll,
          selectedCount, selectionMode, topBackButton);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, so a
    // missing selected_count yields a message ending in id/selected_count rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
