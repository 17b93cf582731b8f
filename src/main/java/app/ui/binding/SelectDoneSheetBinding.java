/*
 * Binds the select-done sheet layout and exposes the action rows for library, playlist, queue,
 * download and share, plus the never-mind button, the items container and two optional views. bind
 * resolves the required children in a fixed order and throws on the first one absent. album_cover,
 * items_count and select_done_header are looked up without touching id, so their absence never
 * fails the bind. Callers must therefore null-check albumCover and itemsCount, the only nullable
 * fields.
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

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class SelectDoneSheetBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout addToLibrary;

  @NonNull
  public final ConstraintLayout addToPlaylist;

  @NonNull
  public final ConstraintLayout addToQueue;

  /**
   * Null when the inflated layout has no album_cover view; bind does not reject that case.
   */
  @Nullable
  public final ImageView albumCover;

  @NonNull
  public final ConstraintLayout downloadAllAndAddToLibrary;

  /**
   * Typed as plain View, so items_container may be any view type without a cast failing.
   */
  @NonNull
  public final View itemsContainer;

  /**
   * Null when items_count is absent from the inflated layout.
   */
  @Nullable
  public final TextView itemsCount;

  @NonNull
  public final MaterialButton neverMind;

  @NonNull
  public final ConstraintLayout removeFromLibrary;

  @NonNull
  public final ConstraintLayout shareFile;

  /**
   * albumCover and itemsCount may be passed null; all other views must be present, which bind
   * guarantees by throwing before it reaches this call.
   */
  public SelectDoneSheetBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout addToLibrary, @NonNull ConstraintLayout addToPlaylist,
      @NonNull ConstraintLayout addToQueue, @Nullable ImageView albumCover,
      @NonNull ConstraintLayout downloadAllAndAddToLibrary, @NonNull View itemsContainer,
      @Nullable TextView itemsCount, @NonNull MaterialButton neverMind,
      @NonNull ConstraintLayout removeFromLibrary, @NonNull ConstraintLayout shareFile) {
    this.root = root;
    this.addToLibrary = addToLibrary;
    this.addToPlaylist = addToPlaylist;
    this.addToQueue = addToQueue;
    this.albumCover = albumCover;
    this.downloadAllAndAddToLibrary = downloadAllAndAddToLibrary;
    this.itemsContainer = itemsContainer;
    this.itemsCount = itemsCount;
    this.neverMind = neverMind;
    this.removeFromLibrary = removeFromLibrary;
    this.shareFile = shareFile;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectDoneSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDoneSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; addView runs below when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_detail_select_done_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDoneSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every required lookup sets id first, so a break leaves it naming the failed view; e.g. if
    // add_to_playlist_icon is absent, three lookups succeed and the exception names
    // add_to_playlist_icon.
    missingId: {
      id = R.id.add_to_library;
      ConstraintLayout addToLibrary = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.add_to_library);
      if (addToLibrary == null) {
        break missingId;
      }

      // The icon views are required for bind to return, but the binding does not store them.
      id = R.id.add_to_library_icon;
      ImageView addToLibraryIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add_to_library_icon);
      if (addToLibraryIcon == null) {
        break missingId;
      }

      id = R.id.add_to_playlist;
      ConstraintLayout addToPlaylist = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.add_to_playlist);
      if (addToPlaylist == null) {
        break missingId;
      }

      id = R.id.add_to_playlist_icon;
      ImageView addToPlaylistIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add_to_playlist_icon);
      if (addToPlaylistIcon == null) {
        break missingId;
      }

      id = R.id.add_to_queue;
      ConstraintLayout addToQueue = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.add_to_queue);
      if (addToQueue == null) {
        break missingId;
      }

      id = R.id.add_to_queue_icon;
      ImageView addToQueueIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add_to_queue_icon);
      if (addToQueueIcon == null) {
        break missingId;
      }

      // Optional view, may be null
      ImageView albumCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.album_cover);

      // The optional album_cover lookup above does not change id, so a failure from here still
      // reports the right view.
      id = R.id.download_all_and_add_to_library;
      ConstraintLayout downloadAllAndAddToLibrary = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.download_all_and_add_to_library);
      if (downloadAllAndAddToLibrary == null) {
        break missingId;
      }

      id = R.id.download_all_and_add_to_library_icon;
      ImageView downloadAllAndAddToLibraryIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.download_all_and_add_to_library_icon);
      if (downloadAllAndAddToLibraryIcon == null) {
        break missingId;
      }

      id = R.id.items_container;
      // No cast here, matching the field's plain View type.
      View itemsContainer = ViewBindings.findChildViewById(rootView, R.id.items_container);
      if (itemsContainer == null) {
        break missingId;
      }

      // Optional view, may be null
      TextView itemsCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.items_count);

      // never_mind follows the optional items_count lookup; if it fails, id names never_mind, not
      // items_count.
      id = R.id.never_mind;
      MaterialButton neverMind = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.never_mind);
      if (neverMind == null) {
        break missingId;
      }

      id = R.id.remove_from_library;
      ConstraintLayout removeFromLibrary = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.remove_from_library);
      if (removeFromLibrary == null) {
        break missingId;
      }

      id = R.id.remove_from_library_icon;
      ImageView removeFromLibraryIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.remove_from_library_icon);
      if (removeFromLibraryIcon == null) {
        break missingId;
      }

      // Optional view, looked up but not kept
      ConstraintLayout selectDoneHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.select_done_header);

      // The optional select_done_header lookup above leaves id unchanged, so the share_file check
      // reports its own id on failure.
      id = R.id.share_file;
      ConstraintLayout shareFile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.share_file);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.share_file_icon;
      ImageView shareFileIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.share_file_icon);
      if (shareFileIcon == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a different root type throws ClassCastException;
      // the two optional views pass through as null when absent.
      return new SelectDoneSheetBinding((ConstraintLayout) rootView, addToLibrary, addToPlaylist,
          addToQueue, albumCover, downloadAllAndAddToLibrary, itemsContainer, itemsCount, neverMind,
          removeFromLibrary, shareFile);
    }
    // Reached only from a break, so id always names a required view; the optional ids never appear
    // in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
