/*
 * Collects typed references to the bottom_sheet_song_more layout: one ConstraintLayout row per
 * song action, such as add to playlist or queue, like, go to album or artist, share, sleep timer,
 * report, copy, move and delete. It also holds a never_mind MaterialButton and several optional
 * views such as the cover, title, artist, drag handle and grid. inflate builds the tree without
 * attaching it during inflation, adds it to parent when asked, and passes it to bind. bind walks
 * the ids in a fixed order: most must exist and throw a NullPointerException naming the first
 * missing id, while the rest are looked up without any check and may be null in the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only final references; each field is set once by the constructor from what bind found.
 */
public final class SongMoreBottomSheetBinding {
    /**
     * The root is kept as a plain View rather than a layout class, so bind never casts it and
     * accepts a root of any view type.
     */
    @NonNull public final View root;
    @NonNull public final ConstraintLayout addToPlaylist;
    @NonNull public final ConstraintLayout addToQueue;
    @NonNull public final ConstraintLayout addToSongs;
    @NonNull public final ConstraintLayout copyToInternal;
    @NonNull public final ConstraintLayout deleteFile;
    @NonNull public final ConstraintLayout deleteFromSongs;
    @NonNull public final ConstraintLayout deleteLyricFromCache;
    /**
     * The Nullable fields (dragHandle, grid, moveCopyContainer, songArtist, songCover, songTitle)
     * come from lookups that bind does not check, so callers must test them for null before use.
     * The NonNull fields were each verified present.
     */
    @Nullable public final View dragHandle;
    @NonNull public final ConstraintLayout goToAlbum;
    @NonNull public final ConstraintLayout goToArtist;
    @Nullable public final GridLayout grid;
    @NonNull public final ConstraintLayout iLikeIt;
    @NonNull public final ConstraintLayout imNotLikeIt;
    @Nullable public final ConstraintLayout moveCopyContainer;
    @NonNull public final ConstraintLayout moveToExternal;
    @NonNull public final MaterialButton neverMind;
    @NonNull public final ConstraintLayout reportIssue;
    @NonNull public final ConstraintLayout shareFile;
    @NonNull public final ConstraintLayout shareSong;
    @NonNull public final ConstraintLayout sleepTimer;
    @Nullable public final TextView songArtist;
    @Nullable public final ImageView songCover;
    @Nullable public final TextView songTitle;

    /**
     * Twenty-four parameters are assigned to the fields in the same order. Many of them share the
     * ConstraintLayout type, so the compiler cannot catch two swapped arguments, and bind's
     * argument list has to follow this order exactly.
     */
    public SongMoreBottomSheetBinding(
        @NonNull View root,
        @NonNull ConstraintLayout addToPlaylist,
        @NonNull ConstraintLayout addToQueue,
        @NonNull ConstraintLayout addToSongs,
        @NonNull ConstraintLayout copyToInternal,
        @NonNull ConstraintLayout deleteFile,
        @NonNull ConstraintLayout deleteFromSongs,
        @NonNull ConstraintLayout deleteLyricFromCache,
        @Nullable View dragHandle,
        @NonNull ConstraintLayout goToAlbum,
        @NonNull ConstraintLayout goToArtist,
        @Nullable GridLayout grid,
        @NonNull ConstraintLayout iLikeIt,
        @NonNull ConstraintLayout imNotLikeIt,
        @Nullable ConstraintLayout moveCopyContainer,
        @NonNull ConstraintLayout moveToExternal,
        @NonNull MaterialButton neverMind,
        @NonNull ConstraintLayout reportIssue,
        @NonNull ConstraintLayout shareFile,
        @NonNull ConstraintLayout shareSong,
        @NonNull ConstraintLayout sleepTimer,
        @Nullable TextView songArtist,
        @Nullable ImageView songCover,
        @Nullable TextView songTitle
    ) {
      this.root = root;
      this.addToPlaylist = addToPlaylist;
      this.addToQueue = addToQueue;
      this.addToSongs = addToSongs;
      this.copyToInternal = copyToInternal;
      this.deleteFile = deleteFile;
      this.deleteFromSongs = deleteFromSongs;
      this.deleteLyricFromCache = deleteLyricFromCache;
      this.dragHandle = dragHandle;
      this.goToAlbum = goToAlbum;
      this.goToArtist = goToArtist;
      this.grid = grid;
      this.iLikeIt = iLikeIt;
      this.imNotLikeIt = imNotLikeIt;
      this.moveCopyContainer = moveCopyContainer;
      this.moveToExternal = moveToExternal;
      this.neverMind = neverMind;
      this.reportIssue = reportIssue;
      this.shareFile = shareFile;
      this.shareSong = shareSong;
      this.sleepTimer = sleepTimer;
      this.songArtist = songArtist;
      this.songCover = songCover;
      this.songTitle = songTitle;
    }

    /**
     * This is the only root accessor here; it returns the stored root exactly as bind received it.
     */
    @NonNull public View getRoot() { return root; }

    /**
     * This form passes no parent, so the root comes back unattached and gets no layout parameters
     * from a parent.
     */
    @NonNull public static SongMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull public static SongMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflater returns the sheet's own root for bind. The addView
      // below does the attaching and needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.bottom_sheet_song_more, parent, false);
      if (attachToParent) parent.addView(root);
      return bind(root);
    }

    /**
     * bind does no inflating of its own; it accepts any existing tree as long as every required id
     * lies within it.
     */
    @NonNull public static SongMoreBottomSheetBinding bind(@NonNull View rootView) {
      // id is reused for each lookup so the exception message names the id that failed. Each check
      // runs before the next lookup, so only the first missing view is reported.
      int id;

      id = R.id.add_to_playlist; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout addToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylist == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      // Icon views such as this one are required: a missing icon throws, even though the icon is
      // not stored in the binding.
      id = R.id.add_to_playlist_icon; // <ImageView>
      ImageView addToPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.add_to_queue; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout addToQueue = ViewBindings.findChildViewById(rootView, id);
      if (addToQueue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.add_to_queue_icon; // <ImageView>
      ImageView addToQueueIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToQueueIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.add_to_songs; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout addToSongs = ViewBindings.findChildViewById(rootView, id);
      if (addToSongs == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.add_to_songs_icon; // <ImageView>
      ImageView addToSongsIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToSongsIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.collection_state_container; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout collectionStateContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.copy_to_internal; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout copyToInternal = ViewBindings.findChildViewById(rootView, id);
      if (copyToInternal == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.copy_to_internal_icon; // <ImageView>
      ImageView copyToInternalIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyToInternalIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.delete_file; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      // This icon id is delete_from_musics_icon, not delete_from_songs_icon; the layout must use
      // this exact name or bind throws.
      id = R.id.delete_from_musics_icon; // <ImageView>
      ImageView deleteFromMusicsIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromMusicsIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.delete_from_songs; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout deleteFromSongs = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromSongs == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.delete_lyric_from_cache; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout deleteLyricFromCache = ViewBindings.findChildViewById(rootView, id);
      if (deleteLyricFromCache == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.delete_lyric_from_cache_icon; // <ImageView>
      ImageView deleteLyricFromCacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteLyricFromCacheIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      // There is no check here, so dragHandle is null when the layout has no drag_handle view, and
      // the constructor stores that null.
      id = R.id.drag_handle; // <View>
      View dragHandle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.go_to_album; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout goToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (goToAlbum == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.go_to_album_icon; // <ImageView>
      ImageView goToAlbumIcon = ViewBindings.findChildViewById(rootView, id);
      if (goToAlbumIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.go_to_artist; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout goToArtist = ViewBindings.findChildViewById(rootView, id);
      if (goToArtist == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.go_to_artist_icon; // <ImageView>
      ImageView goToArtistIcon = ViewBindings.findChildViewById(rootView, id);
      if (goToArtistIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      // grid is also unchecked and stays null if absent, so code that uses it must handle null.
      id = R.id.grid; // <android.widget.GridLayout>
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);

      id = R.id.i_like_it; // <androidx.constraintlayout.widget.ConstraintLayout>
      // i_like_it and im_not_like_it are separate required rows, each with its own required icon.
      ConstraintLayout iLikeIt = ViewBindings.findChildViewById(rootView, id);
      if (iLikeIt == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.i_like_it_icon; // <ImageView>
      ImageView iLikeItIcon = ViewBindings.findChildViewById(rootView, id);
      if (iLikeItIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.im_not_like_it; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout imNotLikeIt = ViewBindings.findChildViewById(rootView, id);
      if (imNotLikeIt == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.im_not_like_it_icon; // <ImageView>
      ImageView imNotLikeItIcon = ViewBindings.findChildViewById(rootView, id);
      if (imNotLikeItIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      // moveCopyContainer is optional, while the move_to_external and copy_to_internal rows are
      // required, so those rows must be present even when this container is absent.
      id = R.id.move_copy_container; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout moveCopyContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.move_to_external; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout moveToExternal = ViewBindings.findChildViewById(rootView, id);
      if (moveToExternal == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.move_to_external_icon; // <ImageView>
      ImageView moveToExternalIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveToExternalIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      // The assignment casts to MaterialButton, so a plain Button under never_mind fails with a
      // ClassCastException.
      id = R.id.never_mind; // <com.google.android.material.button.MaterialButton>
      MaterialButton neverMind = ViewBindings.findChildViewById(rootView, id);
      if (neverMind == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.remove_icon; // <ImageView>
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.report_icon; // <ImageView>
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);

      // report_issue is required, but the report_icon lookup above and the report_problem_icon
      // lookup below have no check, so only the row itself has to exist.
      id = R.id.report_issue; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout reportIssue = ViewBindings.findChildViewById(rootView, id);
      if (reportIssue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.report_problem_icon; // <ImageView>
      ImageView reportProblemIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.share_file; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.share_icon; // <ImageView>
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      // share_song and share_file are separate rows with separate icons, share_song_icon and
      // share_icon, and both pairs must exist.
      id = R.id.share_song; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout shareSong = ViewBindings.findChildViewById(rootView, id);
      if (shareSong == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.share_song_icon; // <ImageView>
      ImageView shareSongIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareSongIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      // sleep_timer and its icon are the last required pair; every lookup after this point is
      // unchecked.
      id = R.id.sleep_timer; // <androidx.constraintlayout.widget.ConstraintLayout>
      ConstraintLayout sleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      id = R.id.sleep_timer_icon; // <ImageView>
      ImageView sleepTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

      // songArtist, songCover and songTitle are all unchecked, and each is null on its own when
      // its id is absent, so a layout may supply some of them and not others.
      id = R.id.song_artist; // <TextView>
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);

      id = R.id.song_cover; // <ImageView>
      ImageView songCover = ViewBindings.findChildViewById(rootView, id);

      id = R.id.song_title; // <TextView>
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar; // <ConstraintLayout>
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);

      // rootView is stored uncast as the root, so unlike the other lookups this step cannot throw
      // a ClassCastException.
      return new SongMoreBottomSheetBinding(
          rootView, addToPlaylist, addToQueue, addToSongs, copyToInternal, deleteFile, deleteFromSongs, deleteLyricFromCache, dragHandle, goToAlbum, goToArtist, grid, iLikeIt, imNotLikeIt, moveCopyContainer, moveToExternal, neverMind, reportIssue, shareFile, shareSong, sleepTimer, songArtist, songCover, songTitle
      );
    }
  }
