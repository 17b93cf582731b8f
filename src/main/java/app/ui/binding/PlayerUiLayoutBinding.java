/*
 * Binds the player screen's view tree to typed fields so callers can reach each control without
 * searching by id. Either inflate overload builds the tree from the player layout resource and
 * passes its root to bind, which resolves children by id in a fixed order and casts each to its
 * expected widget class. Lookups followed by a null check are required: the first one that is
 * missing ends the chain, and bind throws a NullPointerException carrying that view's resource
 * name. Unchecked lookups may yield null, so several stored fields can be null even after bind
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;
import com.valnodex.utils.SquareRelativeLayout;

/**
 * Instances only hold references: every field is final and set once by the constructor, and
 * nothing here changes the views themselves.
 */
public final class PlayerUiLayoutBinding {
   /**
    * The inflated root itself, returned by getRoot; bind requires the root to be a
    * ConstraintLayout and otherwise fails with a ClassCastException.
    */
   public final ConstraintLayout rootLayout;
   public final ImageView addToLibrary;
   public final ImageView backToContentTop;
   /**
    * A Material CircularProgressIndicator, which is a ProgressBar subclass, so a view with this id
    * must be that Material class or bind's cast throws.
    */
   public final CircularProgressIndicator circleMiniLoadingProgress;
   /**
    * Looked up without a null check in bind, so this is null when the layout has no
    * collapse_player view; callers must check before use.
    */
   public final MaterialCardView collapsePlayer;
   public final ConstraintLayout contentContainer;
   public final ImageView copyText;
   /**
    * bind only locates this RecyclerView and sets no adapter or layout manager on it; whoever
    * holds the binding has to supply both before it shows rows. The same holds for the next-songs
    * list below.
    */
   public final RecyclerView currentLyricRecyclerview;
   public final ConstraintLayout lyricsContainer;
   public final ConstraintLayout currentPlaylistContainer;
   /**
    * This field and the two header fields below come from unchecked lookups and may be null after
    * a successful bind.
    */
   public final TextView currentPlaylistHeaderArtist;
   /**
    * Kept as a plain View because bind applies no cast, so any widget class carrying this id is
    * accepted.
    */
   public final View currentPlaylistHeaderImage;
   public final TextView currentPlaylistHeaderTitle;
   public final RecyclerView currentPlaylistNextSongsRecyclerView;
   public final ImageView currentPlaylistToggle;
   public final CircularProgressIndicator downloadProgress;
   public final ConstraintLayout emptyListLayout;
   /**
    * Fetched without a null check, unlike the lyric fields around it, so it may be null even
    * though binding succeeded.
    */
   public final ImageView lyricBackButton;
   /**
    * Both lyric bars are typed as framework ProgressBar, so Material progress indicators, which
    * extend ProgressBar, also satisfy the cast.
    */
   public final ProgressBar lyricLoadingBar;
   public final ProgressBar lyricProgress;
   public final NestedScrollView lyricScrollView;
   public final ConstraintLayout panelHeader;
   public final TextView panelHeaderArtist;
   /**
    * The cover must be a ShapeableImageView or a subclass of it; an ordinary ImageView with this
    * id throws ClassCastException in bind.
    */
   public final ShapeableImageView panelHeaderCover;
   public final ImageView panelHeaderNext;
   public final ImageView panelHeaderPlay;
   public final LinearProgressIndicator panelHeaderProgress;
   public final TextView panelHeaderTitle;
   public final TextView playerArtist;
   public final CircularProgressIndicator playerCircleLoadingProgress;
   public final ConstraintLayout playerControllers;
   /**
    * May be any View subclass because bind applies no cast, but bind guarantees it is non-null.
    */
   public final View playerCover;
   public final ConstraintLayout playerDetails;
   public final ImageView playerLike;
   public final ImageView playerMore;
   public final ImageView playerNext;
   public final ImageView playerPlayPause;
   public final ImageView playerPrevious;
   /**
    * Written with its full package name, but this is the same AppCompatSeekBar class that bind
    * casts to and the constructor takes.
    */
   public final androidx.appcompat.widget.AppCompatSeekBar playerProgressBar;
   public final ImageView playerRepeat;
   public final ImageView playerShuffle;
   public final TextView playerTitle;
   public final TextView progressCurrent;
   public final TextView progressDuration;
   public final ImageView shareLyric;
   public final ImageView stopDownload;
   public final ImageView subtitleToggle;
   public final TextView textViewLyrics;
   public final ImageView translateToggle;

   /**
    * Stores each reference as given, with no null or type checks; bind is the path that verifies
    * required views exist, so building an instance directly skips that guarantee. Many parameters
    * share a type, so the compiler cannot catch two ImageView or TextView arguments passed in
    * swapped positions.
    */
   public PlayerUiLayoutBinding(ConstraintLayout rootLayout, ImageView addToLibrary, ImageView backToContentTop, CircularProgressIndicator circleMiniLoadingProgress, MaterialCardView collapsePlayer, ConstraintLayout contentContainer, ImageView copyText, RecyclerView currentLyricRecyclerview, ConstraintLayout lyricsContainer, ConstraintLayout currentPlaylistContainer, TextView currentPlaylistHeaderArtist, View currentPlaylistHeaderImage, TextView currentPlaylistHeaderTitle, RecyclerView currentPlaylistNextSongsRecyclerView, ImageView currentPlaylistToggle, CircularProgressIndicator downloadProgress, ConstraintLayout emptyListLayout, ImageView lyricBackButton, ProgressBar lyricLoadingBar, ProgressBar lyricProgress, NestedScrollView lyricScrollView, ConstraintLayout panelHeader, TextView panelHeaderArtist, ShapeableImageView panelHeaderCover, ImageView panelHeaderNext, ImageView panelHeaderPlay, LinearProgressIndicator panelHeaderProgress, TextView panelHeaderTitle, TextView playerArtist, CircularProgressIndicator playerCircleLoadingProgress, ConstraintLayout playerControllers, View playerCover, ConstraintLayout playerDetails, ImageView playerLike, ImageView playerMore, ImageView playerNext, ImageView playerPlayPause, ImageView playerPrevious, AppCompatSeekBar playerProgressBar, ImageView playerRepeat, ImageView playerShuffle, TextView playerTitle, TextView progressCurrent, TextView progressDuration, ImageView shareLyric, ImageView stopDownload, ImageView subtitleToggle, TextView textViewLyrics, ImageView translateToggle) {
      this.rootLayout = rootLayout;
      this.addToLibrary = addToLibrary;
      this.backToContentTop = backToContentTop;
      this.circleMiniLoadingProgress = circleMiniLoadingProgress;
      this.collapsePlayer = collapsePlayer;
      this.contentContainer = contentContainer;
      this.copyText = copyText;
      this.currentLyricRecyclerview = currentLyricRecyclerview;
      this.lyricsContainer = lyricsContainer;
      this.currentPlaylistContainer = currentPlaylistContainer;
      this.currentPlaylistHeaderArtist = currentPlaylistHeaderArtist;
      this.currentPlaylistHeaderImage = currentPlaylistHeaderImage;
      this.currentPlaylistHeaderTitle = currentPlaylistHeaderTitle;
      this.currentPlaylistNextSongsRecyclerView = currentPlaylistNextSongsRecyclerView;
      this.currentPlaylistToggle = currentPlaylistToggle;
      this.downloadProgress = downloadProgress;
      this.emptyListLayout = emptyListLayout;
      this.lyricBackButton = lyricBackButton;
      this.lyricLoadingBar = lyricLoadingBar;
      this.lyricProgress = lyricProgress;
      this.lyricScrollView = lyricScrollView;
      this.panelHeader = panelHeader;
      this.panelHeaderArtist = panelHeaderArtist;
      this.panelHeaderCover = panelHeaderCover;
      this.panelHeaderNext = panelHeaderNext;
      this.panelHeaderPlay = panelHeaderPlay;
      this.panelHeaderProgress = panelHeaderProgress;
      this.panelHeaderTitle = panelHeaderTitle;
      this.playerArtist = playerArtist;
      this.playerCircleLoadingProgress = playerCircleLoadingProgress;
      this.playerControllers = playerControllers;
      this.playerCover = playerCover;
      this.playerDetails = playerDetails;
      this.playerLike = playerLike;
      this.playerMore = playerMore;
      this.playerNext = playerNext;
      this.playerPlayPause = playerPlayPause;
      this.playerPrevious = playerPrevious;
      this.playerProgressBar = playerProgressBar;
      this.playerRepeat = playerRepeat;
      this.playerShuffle = playerShuffle;
      this.playerTitle = playerTitle;
      this.progressCurrent = progressCurrent;
      this.progressDuration = progressDuration;
      this.shareLyric = shareLyric;
      this.stopDownload = stopDownload;
      this.subtitleToggle = subtitleToggle;
      this.textViewLyrics = textViewLyrics;
      this.translateToggle = translateToggle;
   }

   /**
    * Resolves each child of view by id, nesting one if per required view, so the innermost block,
    * and with it the constructor call, runs only when every required lookup returned non-null. Any
    * failure leaves the nesting and reaches the throw at the end. view must be a ConstraintLayout
    * whose descendants carry the player layout's ids.
    */
   public static PlayerUiLayoutBinding bind(View view) {
      // Holds the id of the required view checked last, reported if it is missing.
      int missingId = R.id.add_to_library;
      // findChildViewById searches the descendants of view, not view itself, and returns null when
      // no descendant carries the id. The cast runs before the null check, so a descendant of the
      // wrong class throws ClassCastException instead of reaching the missing-view message. Each
      // call starts a fresh search from the root's children, so bind walks the tree once per id
      // and belongs at inflation time, not in a per-frame path.
      ImageView addToLibrary = (ImageView)ViewBindings.findChildViewById(view, R.id.add_to_library);
      if (addToLibrary != null) {
         // missingId moves to the next required id just before that lookup, so at any exit it
         // names exactly the lookup that failed. With add_to_library found but back_to_content_top
         // absent, the throw reports back_to_content_top.
         missingId = R.id.back_to_content_top;
         ImageView backToContentTop = (ImageView)ViewBindings.findChildViewById(view, R.id.back_to_content_top);
         if (backToContentTop != null) {
            // An optional lookup: no null check follows and missingId is left alone, so its
            // absence neither stops binding nor changes the reported name. The cast still throws
            // if a view with this id has another class.
            ImageView backgroundBlurryCover = (ImageView)ViewBindings.findChildViewById(view, R.id.background_blurry_cover);
            missingId = R.id.circle_mini_loading_progress;
            CircularProgressIndicator circleMiniLoadingProgress = (CircularProgressIndicator)ViewBindings.findChildViewById(view, R.id.circle_mini_loading_progress);
            if (circleMiniLoadingProgress != null) {
               // Unchecked, so collapsePlayer may be null here and is handed on to the constructor
               // as null without error.
               MaterialCardView collapsePlayer = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.collapse_player);
               missingId = R.id.content_container;
               // content_container is cast to ConstraintLayout, so a different container class
               // with this id throws ClassCastException before the null check can run.
               ConstraintLayout contentContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.content_container);
               if (contentContainer != null) {
                  missingId = R.id.copy_text;
                  ImageView copyText = (ImageView)ViewBindings.findChildViewById(view, R.id.copy_text);
                  if (copyText != null) {
                     missingId = R.id.current_lyric_recyclerview;
                     RecyclerView currentLyricRecyclerview = (RecyclerView)ViewBindings.findChildViewById(view, R.id.current_lyric_recyclerview);
                     if (currentLyricRecyclerview != null) {
                        missingId = R.id.lyrics_container;
                        ConstraintLayout lyricsContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.lyrics_container);
                        if (lyricsContainer != null) {
                           // Unlike most ids here this one is camelCase, so the layout XML must
                           // use currentPlaylistContainer exactly, or the bind fails at this step.
                           missingId = R.id.currentPlaylistContainer;
                           ConstraintLayout currentPlaylistContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.currentPlaylistContainer);
                           if (currentPlaylistContainer != null) {
                              // The playlist header views from here to the next missingId
                              // assignment are all looked up without checks; three of them feed
                              // fields that may therefore be null.
                              TextView currentPlaylistCurrentTitle = (TextView)ViewBindings.findChildViewById(view, R.id.current_playlist_current_title);
                              ConstraintLayout currentPlaylistHeader = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.current_playlist_header);
                              TextView currentPlaylistHeaderArtist = (TextView)ViewBindings.findChildViewById(view, R.id.current_playlist_header_artist);
                              View currentPlaylistHeaderImage = ViewBindings.findChildViewById(view, R.id.current_playlist_header_image);
                              TextView currentPlaylistHeaderTitle = (TextView)ViewBindings.findChildViewById(view, R.id.current_playlist_header_title);
                              missingId = R.id.current_playlist_next_songs_recycler_view;
                              // Required before the toggle below; if this list is missing, the
                              // exception names current_playlist_next_songs_recycler_view even
                              // when later views are also absent, because only the first failure
                              // is reported.
                              RecyclerView currentPlaylistNextSongsRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.current_playlist_next_songs_recycler_view);
                              if (currentPlaylistNextSongsRecyclerView != null) {
                                 TextView currentPlaylistNextSongsTitle = (TextView)ViewBindings.findChildViewById(view, R.id.current_playlist_next_songs_title);
                                 missingId = R.id.current_playlist_toggle;
                                 ImageView currentPlaylistToggle = (ImageView)ViewBindings.findChildViewById(view, R.id.current_playlist_toggle);
                                 if (currentPlaylistToggle != null) {
                                    // Required even though it is a container: binding stops here
                                    // if download_container is missing, and the exception names
                                    // it.
                                    missingId = R.id.download_container;
                                    ConstraintLayout downloadContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.download_container);
                                    if (downloadContainer != null) {
                                       missingId = R.id.download_progress;
                                       // The download indicator must be a
                                       // CircularProgressIndicator; a plain ProgressBar with this
                                       // id would throw ClassCastException here.
                                       CircularProgressIndicator downloadProgress = (CircularProgressIndicator)ViewBindings.findChildViewById(view, R.id.download_progress);
                                       if (downloadProgress != null) {
                                          missingId = R.id.empty_list_layout;
                                          ConstraintLayout emptyListLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.empty_list_layout);
                                          if (emptyListLayout != null) {
                                             missingId = R.id.footer_container;
                                             ConstraintLayout footerContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.footer_container);
                                             if (footerContainer != null) {
                                                // Guideline is a ConstraintLayout helper view; like
                                                // the other unchecked lookups, its absence is
                                                // tolerated and missingId is not touched.
                                                Guideline halfScreen = (Guideline)ViewBindings.findChildViewById(view, R.id.half_screen);
                                                // lyric_back_button is not checked for null, so
                                                // binding can succeed without it, and the
                                                // lyricBackButton field then holds null.
                                                ImageView lyricBackButton = (ImageView)ViewBindings.findChildViewById(view, R.id.lyric_back_button);
                                                missingId = R.id.lyric_loading_bar;
                                                ProgressBar lyricLoadingBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.lyric_loading_bar);
                                                if (lyricLoadingBar != null) {
                                                   missingId = R.id.lyric_progress;
                                                   ProgressBar lyricProgress = (ProgressBar)ViewBindings.findChildViewById(view, R.id.lyric_progress);
                                                   if (lyricProgress != null) {
                                                      // The scroll view id is camelCase in the layout, as
                                                      // is textViewLyrics further down; both must match
                                                      // the XML exactly.
                                                      missingId = R.id.lyricScrollView;
                                                      NestedScrollView lyricScrollView = (NestedScrollView)ViewBindings.findChildViewById(view, R.id.lyricScrollView);
                                                      if (lyricScrollView != null) {
                                                         // no_content_icon and no_content_text are both
                                                         // required, so a layout lacking either fails the
                                                         // whole bind even when every player control is
                                                         // present.
                                                         missingId = R.id.no_content_icon;
                                                         ImageView noContentIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.no_content_icon);
                                                         if (noContentIcon != null) {
                                                            missingId = R.id.no_content_text;
                                                            TextView noContentText = (TextView)ViewBindings.findChildViewById(view, R.id.no_content_text);
                                                            if (noContentText != null) {
                                                               missingId = R.id.panel_header;
                                                               // From here to panel_header_title every panel header
                                                               // view is required, and a failure at any of them is
                                                               // reported by that view's own id name.
                                                               ConstraintLayout panelHeader = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.panel_header);
                                                               if (panelHeader != null) {
                                                                  missingId = R.id.panel_header_artist;
                                                                  TextView panelHeaderArtist = (TextView)ViewBindings.findChildViewById(view, R.id.panel_header_artist);
                                                                  if (panelHeaderArtist != null) {
                                                                     missingId = R.id.panel_header_cover;
                                                                     // Cast to ShapeableImageView, so the cover must be
                                                                     // that class or a subclass of it; an ordinary
                                                                     // ImageView here throws ClassCastException instead
                                                                     // of the missing-view exception.
                                                                     ShapeableImageView panelHeaderCover = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.panel_header_cover);
                                                                     if (panelHeaderCover != null) {
                                                                        missingId = R.id.panel_header_next;
                                                                        ImageView panelHeaderNext = (ImageView)ViewBindings.findChildViewById(view, R.id.panel_header_next);
                                                                        if (panelHeaderNext != null) {
                                                                           missingId = R.id.panel_header_play;
                                                                           ImageView panelHeaderPlay = (ImageView)ViewBindings.findChildViewById(view, R.id.panel_header_play);
                                                                           if (panelHeaderPlay != null) {
                                                                              missingId = R.id.panel_header_progress;
                                                                              // Must be a Material LinearProgressIndicator; a
                                                                              // framework ProgressBar with this id would fail the
                                                                              // cast.
                                                                              LinearProgressIndicator panelHeaderProgress = (LinearProgressIndicator)ViewBindings.findChildViewById(view, R.id.panel_header_progress);
                                                                              if (panelHeaderProgress != null) {
                                                                                 missingId = R.id.panel_header_title;
                                                                                 TextView panelHeaderTitle = (TextView)ViewBindings.findChildViewById(view, R.id.panel_header_title);
                                                                                 if (panelHeaderTitle != null) {
                                                                                    // play_controllers_container here and
                                                                                    // player_controllers_container further down are both
                                                                                    // unchecked lookups; neither stops binding when
                                                                                    // absent.
                                                                                    ConstraintLayout playControllersContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.play_controllers_container);
                                                                                    missingId = R.id.player_artist;
                                                                                    TextView playerArtist = (TextView)ViewBindings.findChildViewById(view, R.id.player_artist);
                                                                                    if (playerArtist != null) {
                                                                                       missingId = R.id.player_circle_loading_progress;
                                                                                       CircularProgressIndicator playerCircleLoadingProgress = (CircularProgressIndicator)ViewBindings.findChildViewById(view, R.id.player_circle_loading_progress);
                                                                                       if (playerCircleLoadingProgress != null) {
                                                                                          missingId = R.id.player_controllers;
                                                                                          ConstraintLayout playerControllers = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.player_controllers);
                                                                                          if (playerControllers != null) {
                                                                                             ConstraintLayout playerControllersContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.player_controllers_container);
                                                                                             missingId = R.id.player_cover;
                                                                                             // Taken as a plain View with no cast, so any widget
                                                                                             // with this id passes, but a null result still ends
                                                                                             // the bind.
                                                                                             View playerCover = ViewBindings.findChildViewById(view, R.id.player_cover);
                                                                                             if (playerCover != null) {
                                                                                                // The lookup is unchecked, yet the cast to
                                                                                                // SquareRelativeLayout still throws
                                                                                                // ClassCastException if a view with this id has a
                                                                                                // different class.
                                                                                                SquareRelativeLayout playerCoverContainer = (SquareRelativeLayout)ViewBindings.findChildViewById(view, R.id.player_cover_container);
                                                                                                missingId = R.id.player_details;
                                                                                                ConstraintLayout playerDetails = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.player_details);
                                                                                                if (playerDetails != null) {
                                                                                                   missingId = R.id.player_like;
                                                                                                   ImageView playerLike = (ImageView)ViewBindings.findChildViewById(view, R.id.player_like);
                                                                                                   if (playerLike != null) {
                                                                                                      ConstraintLayout playerMetadata = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.player_metadata);
                                                                                                      missingId = R.id.player_more;
                                                                                                      ImageView playerMore = (ImageView)ViewBindings.findChildViewById(view, R.id.player_more);
                                                                                                      if (playerMore != null) {
                                                                                                         missingId = R.id.player_next;
                                                                                                         ImageView playerNext = (ImageView)ViewBindings.findChildViewById(view, R.id.player_next);
                                                                                                         if (playerNext != null) {
                                                                                                            missingId = R.id.player_play_pause;
                                                                                                            ImageView playerPlayPause = (ImageView)ViewBindings.findChildViewById(view, R.id.player_play_pause);
                                                                                                            if (playerPlayPause != null) {
                                                                                                               missingId = R.id.player_previous;
                                                                                                               ImageView playerPrevious = (ImageView)ViewBindings.findChildViewById(view, R.id.player_previous);
                                                                                                               if (playerPrevious != null) {
                                                                                                                  missingId = R.id.player_progress;
                                                                                                                  // player_progress must be a ConstraintLayout and is
                                                                                                                  // required; the seek bar, with its own id, is
                                                                                                                  // checked next.
                                                                                                                  ConstraintLayout playerProgress = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.player_progress);
                                                                                                                  if (playerProgress != null) {
                                                                                                                     missingId = R.id.player_progress_bar;
                                                                                                                     // A framework SeekBar carrying this id would throw
                                                                                                                     // ClassCastException here, because AppCompatSeekBar
                                                                                                                     // is a subclass and the cast needs that exact type
                                                                                                                     // or one below it.
                                                                                                                     AppCompatSeekBar playerProgressBar = (AppCompatSeekBar)ViewBindings.findChildViewById(view, R.id.player_progress_bar);
                                                                                                                     if (playerProgressBar != null) {
                                                                                                                        missingId = R.id.player_repeat;
                                                                                                                        ImageView playerRepeat = (ImageView)ViewBindings.findChildViewById(view, R.id.player_repeat);
                                                                                                                        if (playerRepeat != null) {
                                                                                                                           ConstraintLayout playerSectionsContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.player_sections_container);
                                                                                                                           missingId = R.id.player_shuffle;
                                                                                                                           ImageView playerShuffle = (ImageView)ViewBindings.findChildViewById(view, R.id.player_shuffle);
                                                                                                                           if (playerShuffle != null) {
                                                                                                                              missingId = R.id.player_title;
                                                                                                                              TextView playerTitle = (TextView)ViewBindings.findChildViewById(view, R.id.player_title);
                                                                                                                              if (playerTitle != null) {
                                                                                                                                 // player_toolbar is fetched without a check, like
                                                                                                                                 // subtitle_container below; missingId still names
                                                                                                                                 // progress_current for the next required lookup.
                                                                                                                                 ConstraintLayout playerToolbar = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.player_toolbar);
                                                                                                                                 missingId = R.id.progress_current;
                                                                                                                                 TextView progressCurrent = (TextView)ViewBindings.findChildViewById(view, R.id.progress_current);
                                                                                                                                 if (progressCurrent != null) {
                                                                                                                                    missingId = R.id.progress_duration;
                                                                                                                                    TextView progressDuration = (TextView)ViewBindings.findChildViewById(view, R.id.progress_duration);
                                                                                                                                    if (progressDuration != null) {
                                                                                                                                       missingId = R.id.share_lyric;
                                                                                                                                       ImageView shareLyric = (ImageView)ViewBindings.findChildViewById(view, R.id.share_lyric);
                                                                                                                                       if (shareLyric != null) {
                                                                                                                                          // The root cast happens only this deep in the chain.
                                                                                                                                          // If the root is not a ConstraintLayout but an
                                                                                                                                          // earlier required view is missing, the missing-view
                                                                                                                                          // exception is thrown first; with all earlier views
                                                                                                                                          // present, a wrong root type throws
                                                                                                                                          // ClassCastException here.
                                                                                                                                          ConstraintLayout rootLayout = (ConstraintLayout)view;
                                                                                                                                          missingId = R.id.stop_download;
                                                                                                                                          ImageView stopDownload = (ImageView)ViewBindings.findChildViewById(view, R.id.stop_download);
                                                                                                                                          if (stopDownload != null) {
                                                                                                                                             ConstraintLayout subtitleContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.subtitle_container);
                                                                                                                                             missingId = R.id.subtitle_toggle;
                                                                                                                                             ImageView subtitleToggle = (ImageView)ViewBindings.findChildViewById(view, R.id.subtitle_toggle);
                                                                                                                                             if (subtitleToggle != null) {
                                                                                                                                                missingId = R.id.textViewLyrics;
                                                                                                                                                TextView textViewLyrics = (TextView)ViewBindings.findChildViewById(view, R.id.textViewLyrics);
                                                                                                                                                if (textViewLyrics != null) {
                                                                                                                                                   missingId = R.id.translate_toggle;
                                                                                                                                                   // translate_toggle is the last required view; once
                                                                                                                                                   // it resolves, construction follows with no further
                                                                                                                                                   // checks.
                                                                                                                                                   ImageView translateToggle = (ImageView)ViewBindings.findChildViewById(view, R.id.translate_toggle);
                                                                                                                                                   if (translateToggle != null) {
                                                                                                                                                      // Arguments follow the constructor's parameter order
                                                                                                                                                      // exactly. Each required value is non-null here,
                                                                                                                                                      // while collapsePlayer, the three playlist header
                                                                                                                                                      // values and lyricBackButton may be null.
                                                                                                                                                      return new PlayerUiLayoutBinding(rootLayout, addToLibrary, backToContentTop, circleMiniLoadingProgress, collapsePlayer, contentContainer, copyText, currentLyricRecyclerview, lyricsContainer, currentPlaylistContainer, currentPlaylistHeaderArtist, currentPlaylistHeaderImage, currentPlaylistHeaderTitle, currentPlaylistNextSongsRecyclerView, currentPlaylistToggle, downloadProgress, emptyListLayout, lyricBackButton, lyricLoadingBar, lyricProgress, lyricScrollView, panelHeader, panelHeaderArtist, panelHeaderCover, panelHeaderNext, panelHeaderPlay, panelHeaderProgress, panelHeaderTitle, playerArtist, playerCircleLoadingProgress, playerControllers, playerCover, playerDetails, playerLike, playerMore, playerNext, playerPlayPause, playerPrevious, playerProgressBar, playerRepeat, playerShuffle, playerTitle, progressCurrent, progressDuration, shareLyric, stopDownload, subtitleToggle, textViewLyrics, translateToggle);
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some required lookup returned null. getResourceName gives the full name
      // in package:type/entry form, so a missing stop_download yields a message ending in
      // id/stop_download; the unchecked NullPointerException needs no throws clause.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent, so the root's layout_ attributes from XML are not turned into layout
    * params, and the view is left detached for the caller to add.
    */
   public static PlayerUiLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static PlayerUiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false here, so inflate returns the player root rather than the parent and
      // bind runs on the right view; the parent, if given, only supplies layout params.
      View view = inflater.inflate(R.layout.player_ui_layout, parent, false);
      if (attachToParent) {
         // Needs a non-null parent whenever attachToParent is true; the one-argument overload
         // avoids this by passing false.
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the same view that was passed to bind, already cast to ConstraintLayout.
    */
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
