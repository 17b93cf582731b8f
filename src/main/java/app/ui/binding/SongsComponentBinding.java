/*
 * Wraps adapter_songs_component_layout, one song row: thumbnail, title and artist text, info,
 * download and cancel-download images, a circular download progress and a loading indicator.
 * inflate parses the row and hands it to bind, which finds all eight child views or throws naming
 * the first missing one. Fields are public and final, so a holder reads views directly but cannot
 * replace them after bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnodex.R;

/**
 * Holds the views of adapter_songs_component_layout.
 */
public final class SongsComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final ImageView cancelDownloadButton;

  @NonNull
  public final ImageView downloadButton;

  /**
   * The circular indicator is separate from loadingIndicator, and both must exist in the layout; a
   * row layout without either fails bind.
   */
  @NonNull
  public final CircularProgressIndicator downloadProgress;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * This is a ShapeableImageView rather than a plain ImageView, so the assignment in bind throws
   * ClassCastException if the thumbnail view in the layout is of another type.
   */
  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView titleText;

  private SongsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistText,
      @NonNull ImageView cancelDownloadButton,
      @NonNull ImageView downloadButton,
      @NonNull CircularProgressIndicator downloadProgress,
      @NonNull ImageView infoButton,
      @NonNull ProgressBar loadingIndicator,
      @NonNull ShapeableImageView thumbnail,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.artistText = artistText;
    this.cancelDownloadButton = cancelDownloadButton;
    this.downloadButton = downloadButton;
    this.downloadProgress = downloadProgress;
    this.infoButton = infoButton;
    this.loadingIndicator = loadingIndicator;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the given parent for layout parameters but attaches only on request, so
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.adapter_songs_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongsComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go in field order, and the first null breaks out with id still holding that view's
    // ID. For example, with thumbnail absent, the seven earlier lookups succeed, title_text is
    // never searched, and the exception message names thumbnail.
    missingId: {
      id = R.id.artist_text;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.cancel_download_button;
      ImageView cancelDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownloadButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_progress;
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, which is what backs every @NonNull
      // field. The root cast still requires a ConstraintLayout.
      return new SongsComponentBinding((ConstraintLayout) rootView, artistText, cancelDownloadButton, downloadButton, downloadProgress, infoButton, loadingIndicator, thumbnail, titleText);
    }
    // The labeled block is left only by a break, so this code runs just when a view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
