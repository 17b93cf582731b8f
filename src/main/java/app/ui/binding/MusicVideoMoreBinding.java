/*
 * Gives typed access to the music-video options bottom sheet: eight action rows (add to library,
 * copy to internal, delete file, delete from library, go to artist, move to external, report
 * issue, share file), a dismiss button, and song artist, cover and title views. bind requires
 * seventeen ids in alphabetical order and throws naming the first missing one. The eight icons
 * among them are checked but not stored. The three song views are looked up with no check, so
 * those fields may be null and are the only ones a caller must test before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class MusicVideoMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addToLibrary;

  @NonNull
  public final ConstraintLayout copyToInternal;

  @NonNull
  public final ConstraintLayout deleteFile;

  @NonNull
  public final ConstraintLayout deleteFromLibrary;

  @NonNull
  public final ConstraintLayout goToArtist;

  @NonNull
  public final ConstraintLayout moveToExternal;

  @NonNull
  public final MaterialButton neverMind;

  @NonNull
  public final ConstraintLayout reportIssue;

  @NonNull
  public final ConstraintLayout shareFile;

  /**
   * bind stores whatever the lookup returns, so this is null when the inflated layout has no
   * song_artist child.
   */
  @Nullable
  public final TextView songArtist;

  /**
   * Null when no song_cover child exists. A missing cover does not stop bind.
   */
  @Nullable
  public final ImageView songCover;

  /**
   * Null when no song_title child exists. Callers that set text must check first.
   */
  @Nullable
  public final TextView songTitle;

  public MusicVideoMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addToLibrary, @NonNull ConstraintLayout copyToInternal,
      @NonNull ConstraintLayout deleteFile, @NonNull ConstraintLayout deleteFromLibrary,
      @NonNull ConstraintLayout goToArtist, @NonNull ConstraintLayout moveToExternal,
      @NonNull MaterialButton neverMind, @NonNull ConstraintLayout reportIssue,
      @NonNull ConstraintLayout shareFile, @Nullable TextView songArtist,
      @Nullable ImageView songCover, @Nullable TextView songTitle) {
    this.rootView = rootView;
    this.addToLibrary = addToLibrary;
    this.copyToInternal = copyToInternal;
    this.deleteFile = deleteFile;
    this.deleteFromLibrary = deleteFromLibrary;
    this.goToArtist = goToArtist;
    this.moveToExternal = moveToExternal;
    this.neverMind = neverMind;
    this.reportIssue = reportIssue;
    this.shareFile = shareFile;
    this.songArtist = songArtist;
    this.songCover = songCover;
    this.songTitle = songTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the sheet is added to parent, which must then be non-null.
    // Otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_music_video_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicVideoMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    // The song and toolbar views are optional and may be null.
    int id;
    missingId: {
      id = R.id.add_to_library;
      ConstraintLayout addToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (addToLibrary == null) {
        break missingId;
      }

      // Checked but not stored. add_to_songs_icon and the other icon ids, remove_icon included,
      // each abort bind when missing, even though the binding never exposes them.
      id = R.id.add_to_songs_icon;
      ImageView addToSongsIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToSongsIcon == null) {
        break missingId;
      }

      id = R.id.copy_to_internal;
      ConstraintLayout copyToInternal = ViewBindings.findChildViewById(rootView, id);
      if (copyToInternal == null) {
        break missingId;
      }

      id = R.id.copy_to_internal_icon;
      ImageView copyToInternalIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyToInternalIcon == null) {
        break missingId;
      }

      id = R.id.delete_file;
      ConstraintLayout deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.delete_from_library;
      ConstraintLayout deleteFromLibrary = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromLibrary == null) {
        break missingId;
      }

      id = R.id.delete_from_library_icon;
      ImageView deleteFromLibraryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromLibraryIcon == null) {
        break missingId;
      }

      id = R.id.go_to_artist;
      ConstraintLayout goToArtist = ViewBindings.findChildViewById(rootView, id);
      if (goToArtist == null) {
        break missingId;
      }

      id = R.id.go_to_artist_icon;
      ImageView goToArtistIcon = ViewBindings.findChildViewById(rootView, id);
      if (goToArtistIcon == null) {
        break missingId;
      }

      id = R.id.move_to_external;
      ConstraintLayout moveToExternal = ViewBindings.findChildViewById(rootView, id);
      if (moveToExternal == null) {
        break missingId;
      }

      id = R.id.move_to_external_icon;
      ImageView moveToExternalIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveToExternalIcon == null) {
        break missingId;
      }

      id = R.id.never_mind;
      MaterialButton neverMind = ViewBindings.findChildViewById(rootView, id);
      if (neverMind == null) {
        break missingId;
      }

      // The lookups follow alphabetical id order, which puts remove_icon between never_mind and
      // report_issue. This order decides which id is reported when several are absent.
      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.report_issue;
      ConstraintLayout reportIssue = ViewBindings.findChildViewById(rootView, id);
      if (reportIssue == null) {
        break missingId;
      }

      id = R.id.report_problem_icon;
      ImageView reportProblemIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemIcon == null) {
        break missingId;
      }

      id = R.id.share_file;
      ConstraintLayout shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The unchecked lookups come after every required one, so they run only once all seventeen
      // were found. A null here never reaches the throw.
      TextView songArtist = ViewBindings.findChildViewById(rootView, R.id.song_artist);

      ImageView songCover = ViewBindings.findChildViewById(rootView, R.id.song_cover);

      TextView songTitle = ViewBindings.findChildViewById(rootView, R.id.song_title);

      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      // Eight of the nine arguments after the root are ConstraintLayout, and songArtist and
      // songTitle are both TextView. The order must match the constructor exactly, since a swap
      // compiles but wires the wrong row or text.
      return new MusicVideoMoreBinding((ConstraintLayout) rootView, addToLibrary, copyToInternal,
          deleteFile, deleteFromLibrary, goToArtist, moveToExternal, neverMind, reportIssue,
          shareFile, songArtist, songCover, songTitle);
    }
    // Reached only through a break. For example, if every required view exists except
    // copy_to_internal_icon, the lookups stop there and the message names it; the song views play
    // no part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
