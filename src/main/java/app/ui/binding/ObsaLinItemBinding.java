/*
 * Inflates or wraps the adapter_linear_music_videos_layout row and exposes its cover image, title
 * and artist texts, keywords container, more and download icons, download progress indicator,
 * downloading container and loading ProgressBar. bind looks up twelve IDs in order and casts the
 * root to ConstraintLayout partway through. A missing ID raises a NullPointerException with the
 * resource name, and a wrong root class raises ClassCastException before the later IDs are
 * checked. Three containers are required to exist but are not kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnodex.R;

public final class ObsaLinItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under download_progress must be a CircularProgressIndicator or one of its subclasses,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator downloadProgress;

  @NonNull
  public final ImageView downloadVideoButton;

  @NonNull
  public final ConstraintLayout downloading;

  @NonNull
  public final ProgressBar itemLoadingProgress;

  @NonNull
  public final LinearLayout keywordsContainer;

  @NonNull
  public final TextView videoArtist;

  @NonNull
  public final ShapeableImageView videoItemCover;

  @NonNull
  public final ImageView videoMore;

  @NonNull
  public final TextView videoTitle;

  /**
   * Stores views as given with no null checks. bind is the path that verifies every one.
   */
  public ObsaLinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator downloadProgress, @NonNull ImageView downloadVideoButton,
      @NonNull ConstraintLayout downloading, @NonNull ProgressBar itemLoadingProgress,
      @NonNull LinearLayout keywordsContainer, @NonNull TextView videoArtist,
      @NonNull ShapeableImageView videoItemCover, @NonNull ImageView videoMore,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.downloadVideoButton = downloadVideoButton;
    this.downloading = downloading;
    this.itemLoadingProgress = itemLoadingProgress;
    this.keywordsContainer = keywordsContainer;
    this.videoArtist = videoArtist;
    this.videoItemCover = videoItemCover;
    this.videoMore = videoMore;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObsaLinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters declared on the row root are ignored, and the row is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObsaLinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated row is what bind receives. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_linear_music_videos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObsaLinItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id set to that lookup's ID. Only a full pass reaches
    // the constructor.
    missingId: {
      id = R.id.download_progress;
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_video_button;
      ImageView downloadVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideoButton == null) {
        break missingId;
      }

      id = R.id.downloading;
      ConstraintLayout downloading = ViewBindings.findChildViewById(rootView, id);
      if (downloading == null) {
        break missingId;
      }

      id = R.id.item_loading_progress;
      ProgressBar itemLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingProgress == null) {
        break missingId;
      }

      id = R.id.keywords_container;
      LinearLayout keywordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (keywordsContainer == null) {
        break missingId;
      }

      // The root itself is cast here, between lookups. A root that is not a ConstraintLayout
      // throws ClassCastException after the first five IDs pass and before the rest are checked.
      // The cast value becomes the binding's rootView.
      ConstraintLayout textsContainer = (ConstraintLayout) rootView;

      // titles_container, video_action_container and video_item_cover_container are each required,
      // yet none is passed to the constructor.
      id = R.id.titles_container;
      ConstraintLayout titlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlesContainer == null) {
        break missingId;
      }

      id = R.id.video_action_container;
      ConstraintLayout videoActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoActionContainer == null) {
        break missingId;
      }

      id = R.id.video_artist;
      TextView videoArtist = ViewBindings.findChildViewById(rootView, id);
      if (videoArtist == null) {
        break missingId;
      }

      id = R.id.video_item_cover;
      ShapeableImageView videoItemCover = ViewBindings.findChildViewById(rootView, id);
      if (videoItemCover == null) {
        break missingId;
      }

      id = R.id.video_item_cover_container;
      ConstraintLayout videoItemCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemCoverContainer == null) {
        break missingId;
      }

      id = R.id.video_more;
      ImageView videoMore = ViewBindings.findChildViewById(rootView, id);
      if (videoMore == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // textsContainer is the same object as rootView, so getRoot returns the inflated row.
      return new ObsaLinItemBinding(textsContainer, downloadProgress,
          downloadVideoButton, downloading, itemLoadingProgress, keywordsContainer, videoArtist,
          videoItemCover, videoMore, videoTitle);
    }
    // Example: if download_progress is absent, id is still R.id.download_progress from the first
    // step. The message names it even though every later view might exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
