/*
 * Binds adapter_songs_linear_layout, a single song row with a thumbnail, title and artist texts,
 * add and more icons, a selection mark, download and loading indicators, and a mini equalizer.
 * bind checks each required child id in alphabetical order of id name and throws
 * NullPointerException naming the first absent one. Otherwise it builds an instance whose final
 * fields never change, over the ConstraintLayout root. inflate creates the row and delegates to
 * bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnodex.R;
import com.valnodex.ui.components.player.EqualizerView;

// View binding for songs item in linear layout.
public final class SongItemBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A CircularProgressIndicator found under download_progress. It is distinct from
   * songLoadingProgress, which is a ProgressBar found under song_loading_progress.
   */
  @NonNull
  public final CircularProgressIndicator downloadProgress;

  /**
   * Filled from the view whose id is downloading, not downloading_layout.
   */
  @NonNull
  public final ConstraintLayout downloadingLayout;

  @NonNull
  public final EqualizerView miniEqualizer;

  @NonNull
  public final ConstraintLayout miniEqualizerContainer;

  @NonNull
  public final ImageView songAdd;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final ProgressBar songLoadingProgress;

  @NonNull
  public final ImageView songMore;

  @NonNull
  public final ImageView songSelected;

  @NonNull
  public final ShapeableImageView songThumbnail;

  @NonNull
  public final TextView songTitle;

  /**
   * Arguments are matched by position only, and several neighbours share a type (two
   * ConstraintLayout pairs, three ImageView parameters). A swapped pair compiles but binds the
   * wrong view, so the call in bind must keep this order.
   */
  public SongItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircularProgressIndicator downloadProgress,
      @NonNull ConstraintLayout downloadingLayout, @NonNull EqualizerView miniEqualizer,
      @NonNull ConstraintLayout miniEqualizerContainer, @NonNull ImageView songAdd,
      @NonNull TextView songArtist, @NonNull ProgressBar songLoadingProgress,
      @NonNull ImageView songMore, @NonNull ImageView songSelected,
      @NonNull ShapeableImageView songThumbnail, @NonNull TextView songTitle) {
    this.rootLayout = rootLayout;
    this.downloadProgress = downloadProgress;
    this.downloadingLayout = downloadingLayout;
    this.miniEqualizer = miniEqualizer;
    this.miniEqualizerContainer = miniEqualizerContainer;
    this.songAdd = songAdd;
    this.songArtist = songArtist;
    this.songLoadingProgress = songLoadingProgress;
    this.songMore = songMore;
    this.songSelected = songSelected;
    this.songThumbnail = songThumbnail;
    this.songTitle = songTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent passed and attach false, the row gets the parent's layout params but stays
    // detached, leaving attachment to the caller. Attaching here needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_songs_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actions_container, image_container and song_play are required lookups with no field in the
      // binding. A row layout missing any of them makes bind throw with that id.
      id = R.id.actions_container;
      ConstraintLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // The generic lookup casts on assignment, so a view with this id but another type throws
      // ClassCastException rather than reaching the null check.
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.downloading;
      ConstraintLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.mini_equalizer;
      EqualizerView miniEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (miniEqualizer == null) {
        break missingId;
      }

      id = R.id.mini_equalizer_container;
      ConstraintLayout miniEqualizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniEqualizerContainer == null) {
        break missingId;
      }

      id = R.id.song_add;
      ImageView songAdd = ViewBindings.findChildViewById(rootView, id);
      if (songAdd == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_loading_progress;
      ProgressBar songLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (songLoadingProgress == null) {
        break missingId;
      }

      id = R.id.song_more;
      ImageView songMore = ViewBindings.findChildViewById(rootView, id);
      if (songMore == null) {
        break missingId;
      }

      id = R.id.song_play;
      ConstraintLayout songPlay = ViewBindings.findChildViewById(rootView, id);
      if (songPlay == null) {
        break missingId;
      }

      // The selection mark is required like the rest. Whether it shows is left to whoever holds
      // the binding.
      id = R.id.song_selected;
      ImageView songSelected = ViewBindings.findChildViewById(rootView, id);
      if (songSelected == null) {
        break missingId;
      }

      id = R.id.song_thumbnail;
      ShapeableImageView songThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (songThumbnail == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws. For example, a row that has
      // every id except song_title never reaches this line and fails naming song_title.
      return new SongItemBinding((ConstraintLayout) rootView, downloadProgress, downloadingLayout,
          miniEqualizer, miniEqualizerContainer, songAdd, songArtist, songLoadingProgress, songMore,
          songSelected, songThumbnail, songTitle);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
