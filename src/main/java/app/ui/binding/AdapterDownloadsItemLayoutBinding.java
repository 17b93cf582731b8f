/*
 * Binds a card-rooted list item layout and exposes six of its child views as final fields. Both
 * inflate methods end in bind, and bind can also take a root that was inflated elsewhere. bind
 * looks up each required child and either builds the binding or throws, naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valnodex.R;

public final class AdapterDownloadsItemLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView downloadState;

  @NonNull
  public final TextView downloadStatus;

  @NonNull
  public final ImageView failedIcon;

  /**
   * Bound from the panel_header_progress id, so this field name and its layout id differ.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ImageView songCover;

  @NonNull
  public final TextView songInfo;

  public AdapterDownloadsItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView downloadState, @NonNull TextView downloadStatus,
      @NonNull ImageView failedIcon, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull ImageView songCover, @NonNull TextView songInfo) {
    this.rootView = rootView;
    this.downloadState = downloadState;
    this.downloadStatus = downloadStatus;
    this.failedIcon = failedIcon;
    this.progressIndicator = progressIndicator;
    this.songCover = songCover;
    this.songInfo = songInfo;
  }

  /**
   * Returns the card as its own type rather than a plain View, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDownloadsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root by hand, so parent only
   * supplies layout params unless attaching is asked for. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static AdapterDownloadsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_downloads_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDownloadsItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, and each break skips all later lookups, so
    // only the first missing view is ever reported.
    missingId: {
      id = R.id.download_state;
      TextView downloadState = ViewBindings.findChildViewById(rootView, R.id.download_state);
      if (downloadState == null) {
        break missingId;
      }

      id = R.id.download_status;
      TextView downloadStatus = ViewBindings.findChildViewById(rootView, R.id.download_status);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.failed_icon;
      ImageView failedIcon = ViewBindings.findChildViewById(rootView, R.id.failed_icon);
      if (failedIcon == null) {
        break missingId;
      }

      id = R.id.panel_header_progress;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.panel_header_progress);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.song_cover;
      ImageView songCover = ViewBindings.findChildViewById(rootView, R.id.song_cover);
      if (songCover == null) {
        break missingId;
      }

      id = R.id.song_info;
      TextView songInfo = ViewBindings.findChildViewById(rootView, R.id.song_info);
      if (songInfo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a MaterialCardView; any other root type throws
      // ClassCastException here even when every child was found.
      return new AdapterDownloadsItemLayoutBinding((MaterialCardView) rootView, downloadState,
          downloadStatus, failedIcon, progressIndicator, songCover, songInfo);
    }
    // For example, if song_cover is absent and the four lookups before it succeed, id still holds
    // song_cover and the message ends with its full resource name in package:id/song_cover form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
