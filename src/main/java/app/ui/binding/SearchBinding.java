/*
 * Binds the search screen. It covers the query field with its clear, paste-link and mic icons, and
 * a chip row for albums, artists, musics, playlists and videos. It also covers per-category
 * containers, a recycler list, progress, error and no-connection views, and a second panel with a
 * close icon, status text and the evteLin view. inflate loads the screen layout and always
 * finishes in bind. bind resolves thirty required ids and two optional ones in a fixed order, then
 * either returns a holder over the root or throws naming the first required view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;
import com.valnodex.ui.components.NoInternetConnectionLayout;
import com.valnodex.ui.components.shazam.EvteLin;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout albumContainer;

  @NonNull
  public final LinearLayout artistContainer;

  @NonNull
  public final MaterialButton clearRecentSearchesButton;

  @NonNull
  public final Chip albumsChip;

  @NonNull
  public final Chip artistsChip;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip musicsChip;

  @NonNull
  public final Chip playlistsChip;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final Chip videosChip;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView closeShazam;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final ImageView micSearch;

  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

  @NonNull
  public final ImageView pasteLink;

  @NonNull
  public final LinearLayout playlistContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  /**
   * This is the only nullable field. It holds whatever the optional lookup returned, so code using
   * scrollView must check for null first.
   */
  @Nullable
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final ConstraintLayout shazamContainer;

  @NonNull
  public final TextView shazamStatus;

  @NonNull
  public final LinearLayout songContainer;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final EvteLin evteLin;

  /**
   * Arguments follow the field declaration order, root first, and bind passes them in that same
   * order. A new view therefore has to be added to the fields, this signature and the call in bind
   * together.
   */
  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout albumContainer,
      @NonNull LinearLayout artistContainer, @NonNull MaterialButton clearRecentSearchesButton,
      @NonNull Chip albumsChip, @NonNull Chip artistsChip, @NonNull ChipGroup chipGroup,
      @NonNull Chip musicsChip, @NonNull Chip playlistsChip,
      @NonNull HorizontalScrollView chipScrollView, @NonNull Chip videosChip,
      @NonNull ImageView clearSearch, @NonNull ImageView closeShazam, @NonNull TextView errorText,
      @NonNull ConstraintLayout errorView, @NonNull ImageView micSearch,
      @NonNull NoInternetConnectionLayout noInternetConnection, @NonNull ImageView pasteLink,
      @NonNull LinearLayout playlistContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull Button retryButton,
      @Nullable NestedScrollView scrollView, @NonNull EditText searchView,
      @NonNull ConstraintLayout shazamContainer, @NonNull TextView shazamStatus,
      @NonNull LinearLayout songContainer, @NonNull LinearLayout videoContainer,
      @NonNull EvteLin evteLin) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.artistContainer = artistContainer;
    this.clearRecentSearchesButton = clearRecentSearchesButton;
    this.albumsChip = albumsChip;
    this.artistsChip = artistsChip;
    this.chipGroup = chipGroup;
    this.musicsChip = musicsChip;
    this.playlistsChip = playlistsChip;
    this.chipScrollView = chipScrollView;
    this.videosChip = videosChip;
    this.clearSearch = clearSearch;
    this.closeShazam = closeShazam;
    this.errorText = errorText;
    this.errorView = errorView;
    this.micSearch = micSearch;
    this.noInternetConnection = noInternetConnection;
    this.pasteLink = pasteLink;
    this.playlistContainer = playlistContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.shazamContainer = shazamContainer;
    this.shazamStatus = shazamStatus;
    this.songContainer = songContainer;
    this.videoContainer = videoContainer;
    this.evteLin = evteLin;
  }

  /**
   * Returns the same root that inflate loaded or that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand afterwards, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every required lookup first writes its id, then leaves the block if nothing was found. The
    // throw after the block therefore names the first absent required id in this order. With
    // chip_videos and waves_view both missing, the message names chip_videos.
    missingId: {
      id = R.id.album_container;
      LinearLayout albumContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumContainer == null) {
        break missingId;
      }

      id = R.id.artist_container;
      LinearLayout artistContainer = ViewBindings.findChildViewById(rootView, id);
      if (artistContainer == null) {
        break missingId;
      }

      id = R.id.btnClearRecentSearches;
      MaterialButton clearRecentSearchesButton = ViewBindings.findChildViewById(rootView, id);
      if (clearRecentSearchesButton == null) {
        break missingId;
      }

      // Each of the five chips is required on its own, besides the group at chipGroup, and any one
      // of them missing fails bind.
      id = R.id.chip_albums;
      Chip albumsChip = ViewBindings.findChildViewById(rootView, id);
      if (albumsChip == null) {
        break missingId;
      }

      id = R.id.chip_artists;
      Chip artistsChip = ViewBindings.findChildViewById(rootView, id);
      if (artistsChip == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_musics;
      Chip musicsChip = ViewBindings.findChildViewById(rootView, id);
      if (musicsChip == null) {
        break missingId;
      }

      id = R.id.chip_playlists;
      Chip playlistsChip = ViewBindings.findChildViewById(rootView, id);
      if (playlistsChip == null) {
        break missingId;
      }

      id = R.id.chip_scroll_view;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollView == null) {
        break missingId;
      }

      id = R.id.chip_videos;
      Chip videosChip = ViewBindings.findChildViewById(rootView, id);
      if (videosChip == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      // Optional view, may be null
      LinearLayout clearSearchContainer = ViewBindings.findChildViewById(rootView,
          R.id.clear_search_container);

      // The optional lookup just above leaves id untouched, so a missing clear-search container
      // never reaches the throw. This check then overwrites id with its own constant.
      id = R.id.close_shazam;
      ImageView closeShazam = ViewBindings.findChildViewById(rootView, id);
      if (closeShazam == null) {
        break missingId;
      }

      // content_container, search_header and search_view_container get no field, yet each must be
      // present or bind throws.
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_view;
      ConstraintLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mic_search;
      ImageView micSearch = ViewBindings.findChildViewById(rootView, id);
      if (micSearch == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      // findChildViewById is generic, so the found view is cast to NoInternetConnectionLayout on
      // assignment. A view of another class under this id throws ClassCastException rather than
      // yielding null.
      NoInternetConnectionLayout noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.paste_link;
      ImageView pasteLink = ViewBindings.findChildViewById(rootView, id);
      if (pasteLink == null) {
        break missingId;
      }

      id = R.id.playlist_container;
      LinearLayout playlistContainer = ViewBindings.findChildViewById(rootView, id);
      if (playlistContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The view is declared as a plain Button, so any Button subclass placed under this id in the
      // layout still binds.
      id = R.id.retryOnRequestFailure;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Optional view, may be null
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);

      // The scroll view lookup above also skips setting id, and its result, null or not, goes
      // straight into the holder.
      id = R.id.search_header;
      TextView searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_container;
      ConstraintLayout searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      id = R.id.shazam_container;
      ConstraintLayout shazamContainer = ViewBindings.findChildViewById(rootView, id);
      if (shazamContainer == null) {
        break missingId;
      }

      id = R.id.shazam_status;
      TextView shazamStatus = ViewBindings.findChildViewById(rootView, id);
      if (shazamStatus == null) {
        break missingId;
      }

      id = R.id.song_container;
      LinearLayout songContainer = ViewBindings.findChildViewById(rootView, id);
      if (songContainer == null) {
        break missingId;
      }

      id = R.id.video_container;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all thirty required views were found.
      id = R.id.waves_view;
      EvteLin evteLin = ViewBindings.findChildViewById(rootView, id);
      if (evteLin == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and the argument list mirrors the constructor's
      // parameter order exactly.
      return new SearchBinding((ConstraintLayout) rootView, albumContainer, artistContainer,
          clearRecentSearchesButton, albumsChip, artistsChip, chipGroup, musicsChip, playlistsChip,
          chipScrollView, videosChip, clearSearch, closeShazam, errorText, errorView, micSearch,
          noInternetConnection, pasteLink, playlistContainer, progressBar, recyclerView,
          retryButton, scrollView, searchView, shazamContainer, shazamStatus, songContainer,
          videoContainer, evteLin);
    }
    // This is reached only by a break. id still holds the failed lookup's constant, which
    // getResourceName turns into its full package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
