/*
 * Gives direct access to the views of one library list row, either by inflating the
 * adapter_library_music_videos_layout layout or by wrapping a root that is already inflated. Both
 * inflate overloads end in bind. bind looks up each required child id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. It calls the constructor only after
 * every lookup succeeds, so a binding made by bind holds a non-null reference in every field. The
 * fields are final and set once, so callers read them directly instead of searching the row again.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class AdapterLibraryObsaLinBinding {
  /**
   * Root of the row. bind casts the view it is given to ConstraintLayout only after all child
   * lookups pass, so a root of another class passes every lookup and then throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator downloadProgress;

  @NonNull
  public final ImageView downloadVideoButton;

  @NonNull
  public final ConstraintLayout downloadingLayout;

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
   * Stores the references as given, with no checks. The argument order must match the call at the
   * end of bind: several parameters share the types ImageView, TextView and ConstraintLayout, so
   * swapping two of them would still compile and would bind the wrong views.
   */
  public AdapterLibraryObsaLinBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CircularProgressIndicator downloadProgress,
      @NonNull final ImageView downloadVideoButton,
      @NonNull final ConstraintLayout downloadingLayout,
      @NonNull final ProgressBar itemLoadingProgress,
      @NonNull final LinearLayout keywordsContainer, @NonNull final TextView videoArtist,
      @NonNull final ShapeableImageView videoItemCover, @NonNull final ImageView videoMore,
      @NonNull final TextView videoTitle) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.downloadVideoButton = downloadVideoButton;
    this.downloadingLayout = downloadingLayout;
    this.itemLoadingProgress = itemLoadingProgress;
    this.keywordsContainer = keywordsContainer;
    this.videoArtist = videoArtist;
    this.videoItemCover = videoItemCover;
    this.videoMore = videoMore;
    this.videoTitle = videoTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLibraryObsaLinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLibraryObsaLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root gets layout params
    // built from the parent without being added to it. Adding is done separately below.
    View root = inflater.inflate(R.layout.adapter_library_music_videos_layout, parent, false);
    // With attachToParent true the parent must not be null. A null parent makes the addView call
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLibraryObsaLinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skips the constructor call and lands on
    // the error path with id still set to the id that failed.
    missingId: {
      id = R.id.download_progress;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id. A view that has the id but a different class fails the cast with
      // ClassCastException instead.
      CircularProgressIndicator downloadProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_video_button;
      ImageView downloadVideoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadVideoButton == null) {
        break missingId;
      }

      id = R.id.downloading;
      ConstraintLayout downloadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      // Checked only for presence, like titles_container and video_action_container below. If any
      // of the three is missing, binding fails, but none of them is passed to the constructor.
      id = R.id.info_container;
      ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.item_loading_progress;
      ProgressBar itemLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingProgress == null) {
        break missingId;
      }

      id = R.id.keywords_container;
      LinearLayout keywordsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keywordsContainer == null) {
        break missingId;
      }

      id = R.id.titles_container;
      ConstraintLayout titlesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titlesContainer == null) {
        break missingId;
      }

      id = R.id.video_action_container;
      ConstraintLayout videoActionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoActionContainer == null) {
        break missingId;
      }

      id = R.id.video_artist;
      TextView videoArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoArtist == null) {
        break missingId;
      }

      id = R.id.video_item_cover;
      ShapeableImageView videoItemCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoItemCover == null) {
        break missingId;
      }

      id = R.id.video_more;
      ImageView videoMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoMore == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root cast happens here, after all children are found, so a wrong root type surfaces
      // only once the layout is otherwise complete.
      return new AdapterLibraryObsaLinBinding((ConstraintLayout) rootView, downloadProgress, downloadVideoButton, downloadingLayout, itemLoadingProgress, keywordsContainer, videoArtist, videoItemCover, videoMore, videoTitle);
    }
    // Turns the failed id into its full resource name, of the form package:id/entry. If video_more
    // is missing, the message ends in id/video_more. Lookups stop at the first failure, so if two
    // views are missing, only the earlier one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
