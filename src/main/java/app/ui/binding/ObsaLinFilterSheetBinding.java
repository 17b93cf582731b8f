/*
 * Inflates or wraps the bottom_sheet_user_music_videos_filter_layout sheet and exposes its
 * never_mind and save buttons, two order rows and four sort rows, plus the two container views.
 * Each order and sort row is paired with a check ImageView. Both inflate overloads route through
 * bind, which resolves eighteen children by ID in a fixed order and builds the binding only if all
 * exist. The first missing ID is turned into its resource name and thrown in a
 * NullPointerException. The root is cast to ConstraintLayout, and the fields are final and set
 * once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;

public final class ObsaLinFilterSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton while save is a MaterialButton, so the view under never_mind must be
   * an AppCompatButton or one of its subclasses.
   */
  @NonNull
  public final AppCompatButton neverMind;

  @NonNull
  public final ConstraintLayout orderWithAsc;

  @NonNull
  public final ImageView orderWithAscCheck;

  /**
   * Only a View type is required for order_with_containers and sort_with_container, so any view
   * class passes bind.
   */
  @NonNull
  public final View orderWithContainers;

  @NonNull
  public final ConstraintLayout orderWithDesc;

  @NonNull
  public final ImageView orderWithDescCheck;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ConstraintLayout sortWithArtist;

  @NonNull
  public final ImageView sortWithArtistCheck;

  @NonNull
  public final View sortWithContainer;

  @NonNull
  public final ConstraintLayout sortWithDownloadAt;

  @NonNull
  public final ImageView sortWithDownloadAtCheck;

  @NonNull
  public final ConstraintLayout sortWithRecentlyAdded;

  @NonNull
  public final ImageView sortWithRecentlyAddedCheck;

  @NonNull
  public final ConstraintLayout sortWithTitle;

  @NonNull
  public final ImageView sortWithTitleCheck;

  /**
   * The public constructor stores its arguments without checks. Only bind guarantees they were all
   * found in one inflated layout.
   */
  public ObsaLinFilterSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton neverMind, @NonNull ConstraintLayout orderWithAsc,
      @NonNull ImageView orderWithAscCheck, @NonNull View orderWithContainers,
      @NonNull ConstraintLayout orderWithDesc, @NonNull ImageView orderWithDescCheck,
      @NonNull MaterialButton save, @NonNull ConstraintLayout sortWithArtist,
      @NonNull ImageView sortWithArtistCheck, @NonNull View sortWithContainer,
      @NonNull ConstraintLayout sortWithDownloadAt, @NonNull ImageView sortWithDownloadAtCheck,
      @NonNull ConstraintLayout sortWithRecentlyAdded,
      @NonNull ImageView sortWithRecentlyAddedCheck, @NonNull ConstraintLayout sortWithTitle,
      @NonNull ImageView sortWithTitleCheck) {
    this.rootView = rootView;
    this.neverMind = neverMind;
    this.orderWithAsc = orderWithAsc;
    this.orderWithAscCheck = orderWithAscCheck;
    this.orderWithContainers = orderWithContainers;
    this.orderWithDesc = orderWithDesc;
    this.orderWithDescCheck = orderWithDescCheck;
    this.save = save;
    this.sortWithArtist = sortWithArtist;
    this.sortWithArtistCheck = sortWithArtistCheck;
    this.sortWithContainer = sortWithContainer;
    this.sortWithDownloadAt = sortWithDownloadAt;
    this.sortWithDownloadAtCheck = sortWithDownloadAtCheck;
    this.sortWithRecentlyAdded = sortWithRecentlyAdded;
    this.sortWithRecentlyAddedCheck = sortWithRecentlyAddedCheck;
    this.sortWithTitle = sortWithTitle;
    this.sortWithTitleCheck = sortWithTitleCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObsaLinFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the sheet root's XML layout parameters are ignored, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObsaLinFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the sheet root. Attaching
    // afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_user_music_videos_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObsaLinFilterSheetBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the exception after the block can name exactly which
    // view was absent.
    int id;
    missingId: {
      id = R.id.never_mind;
      // The generic lookup is cast at the assignment, so a view of the wrong class under this ID
      // throws ClassCastException rather than being reported as missing.
      AppCompatButton neverMind = ViewBindings.findChildViewById(rootView, id);
      if (neverMind == null) {
        break missingId;
      }

      id = R.id.order_with_asc;
      ConstraintLayout orderWithAsc = ViewBindings.findChildViewById(rootView, id);
      if (orderWithAsc == null) {
        break missingId;
      }

      id = R.id.order_with_asc_check;
      ImageView orderWithAscCheck = ViewBindings.findChildViewById(rootView, id);
      if (orderWithAscCheck == null) {
        break missingId;
      }

      id = R.id.order_with_containers;
      View orderWithContainers = ViewBindings.findChildViewById(rootView, id);
      if (orderWithContainers == null) {
        break missingId;
      }

      id = R.id.order_with_desc;
      ConstraintLayout orderWithDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderWithDesc == null) {
        break missingId;
      }

      id = R.id.order_with_desc_check;
      ImageView orderWithDescCheck = ViewBindings.findChildViewById(rootView, id);
      if (orderWithDescCheck == null) {
        break missingId;
      }

      // order_with_top_title and sort_with_top_title must both be present or bind throws, though
      // neither is stored in the binding.
      id = R.id.order_with_top_title;
      TextView orderWithTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderWithTopTitle == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sort_with_artist;
      ConstraintLayout sortWithArtist = ViewBindings.findChildViewById(rootView, id);
      if (sortWithArtist == null) {
        break missingId;
      }

      id = R.id.sort_with_artist_check;
      ImageView sortWithArtistCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortWithArtistCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_container;
      View sortWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortWithContainer == null) {
        break missingId;
      }

      id = R.id.sort_with_download_at;
      ConstraintLayout sortWithDownloadAt = ViewBindings.findChildViewById(rootView, id);
      if (sortWithDownloadAt == null) {
        break missingId;
      }

      id = R.id.sort_with_download_at_check;
      ImageView sortWithDownloadAtCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortWithDownloadAtCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_recently_added;
      ConstraintLayout sortWithRecentlyAdded = ViewBindings.findChildViewById(rootView, id);
      if (sortWithRecentlyAdded == null) {
        break missingId;
      }

      id = R.id.sort_with_recently_added_check;
      ImageView sortWithRecentlyAddedCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortWithRecentlyAddedCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_title;
      ConstraintLayout sortWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortWithTitle == null) {
        break missingId;
      }

      id = R.id.sort_with_title_check;
      ImageView sortWithTitleCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortWithTitleCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_top_title;
      TextView sortWithTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortWithTopTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast fails with
      // ClassCastException if the sheet root is not a ConstraintLayout.
      return new ObsaLinFilterSheetBinding((ConstraintLayout) rootView, neverMind, orderWithAsc,
          orderWithAscCheck, orderWithContainers, orderWithDesc, orderWithDescCheck, save,
          sortWithArtist, sortWithArtistCheck, sortWithContainer, sortWithDownloadAt,
          sortWithDownloadAtCheck, sortWithRecentlyAdded, sortWithRecentlyAddedCheck, sortWithTitle,
          sortWithTitleCheck);
    }
    // Example: if the first fifteen lookups succeed and sort_with_title is missing, id is
    // R.id.sort_with_title. The message is Missing required view with ID: followed by that
    // resource's full name, and later IDs such as sort_with_title_check are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
