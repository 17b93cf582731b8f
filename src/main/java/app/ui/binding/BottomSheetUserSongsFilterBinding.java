/*
 * Binds the songs filter bottom sheet into one holder that keeps the root, eleven option rows,
 * eleven check icons, the save and never-mind buttons, and three group containers. inflate builds
 * the sheet and hands the root to bind, which looks up every required child in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. The drag
 * handle is the one lookup allowed to fail, and three section titles are checked but not kept. The
 * holder only stores references, so nothing here marks a check or reacts to a row.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;

public final class BottomSheetUserSongsFilterBinding {
  /**
   * The root is typed as a plain View, so bind keeps it as given and casts nothing. Any root type
   * whose children carry the required ids will bind.
   */
  @NonNull
  public final View rootView;

  /**
   * showAllDownloaded is the one row field with no matching name-plus-Check field, and this is the
   * one check field with no matching row name, so pair them with care when changing either.
   */
  @NonNull
  public final ImageView allDownloadedCheck;

  /**
   * This is the only nullable field. It stays null when the layout has no drag_handle child, so
   * callers must check it before use.
   */
  @Nullable
  public final View dragHandle;

  /**
   * findChildViewById casts to the declared type, so a never_mind child that is not a
   * MaterialButton fails in bind with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final MaterialButton neverMind;

  @NonNull
  public final ConstraintLayout orderWithAsc;

  @NonNull
  public final ImageView orderWithAscCheck;

  /**
   * The order, show and sort containers are held only as View, so nothing here depends on their
   * concrete layout type.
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
  public final ConstraintLayout showAll;

  @NonNull
  public final ImageView showAllCheck;

  @NonNull
  public final ConstraintLayout showAllDownloaded;

  @NonNull
  public final ConstraintLayout showDownloaded;

  @NonNull
  public final ImageView showDownloadedCheck;

  @NonNull
  public final ConstraintLayout showSongs;

  @NonNull
  public final ImageView showSongsCheck;

  @NonNull
  public final View showWithContainer;

  @NonNull
  public final View sortWithContainer;

  @NonNull
  public final ConstraintLayout sortWithDownloaded;

  @NonNull
  public final ImageView sortWithDownloadedCheck;

  @NonNull
  public final ConstraintLayout sortWithLastPlayed;

  @NonNull
  public final ImageView sortWithLastPlayedCheck;

  @NonNull
  public final ConstraintLayout sortWithMostPlayed;

  @NonNull
  public final ImageView sortWithMostPlayedCheck;

  @NonNull
  public final ConstraintLayout sortWithRecentlyAdded;

  @NonNull
  public final ImageView sortWithRecentlyAddedCheck;

  @NonNull
  public final ConstraintLayout sortWithTitle;

  @NonNull
  public final ImageView sortWithTitleCheck;

  /**
   * The root comes first, then twenty-eight views in alphabetical field order. Many parameters
   * share a type, so swapping two of the same type still compiles; keep the call in bind in
   * exactly this order.
   */
  public BottomSheetUserSongsFilterBinding(@NonNull View rootView,
      @NonNull ImageView allDownloadedCheck, @Nullable View dragHandle,
      @NonNull MaterialButton neverMind, @NonNull ConstraintLayout orderWithAsc,
      @NonNull ImageView orderWithAscCheck, @NonNull View orderWithContainers,
      @NonNull ConstraintLayout orderWithDesc, @NonNull ImageView orderWithDescCheck,
      @NonNull MaterialButton save, @NonNull ConstraintLayout showAll,
      @NonNull ImageView showAllCheck, @NonNull ConstraintLayout showAllDownloaded,
      @NonNull ConstraintLayout showDownloaded, @NonNull ImageView showDownloadedCheck,
      @NonNull ConstraintLayout showSongs, @NonNull ImageView showSongsCheck,
      @NonNull View showWithContainer, @NonNull View sortWithContainer,
      @NonNull ConstraintLayout sortWithDownloaded, @NonNull ImageView sortWithDownloadedCheck,
      @NonNull ConstraintLayout sortWithLastPlayed, @NonNull ImageView sortWithLastPlayedCheck,
      @NonNull ConstraintLayout sortWithMostPlayed, @NonNull ImageView sortWithMostPlayedCheck,
      @NonNull ConstraintLayout sortWithRecentlyAdded,
      @NonNull ImageView sortWithRecentlyAddedCheck, @NonNull ConstraintLayout sortWithTitle,
      @NonNull ImageView sortWithTitleCheck) {
    this.rootView = rootView;
    this.allDownloadedCheck = allDownloadedCheck;
    this.dragHandle = dragHandle;
    this.neverMind = neverMind;
    this.orderWithAsc = orderWithAsc;
    this.orderWithAscCheck = orderWithAscCheck;
    this.orderWithContainers = orderWithContainers;
    this.orderWithDesc = orderWithDesc;
    this.orderWithDescCheck = orderWithDescCheck;
    this.save = save;
    this.showAll = showAll;
    this.showAllCheck = showAllCheck;
    this.showAllDownloaded = showAllDownloaded;
    this.showDownloaded = showDownloaded;
    this.showDownloadedCheck = showDownloadedCheck;
    this.showSongs = showSongs;
    this.showSongsCheck = showSongsCheck;
    this.showWithContainer = showWithContainer;
    this.sortWithContainer = sortWithContainer;
    this.sortWithDownloaded = sortWithDownloaded;
    this.sortWithDownloadedCheck = sortWithDownloadedCheck;
    this.sortWithLastPlayed = sortWithLastPlayed;
    this.sortWithLastPlayedCheck = sortWithLastPlayedCheck;
    this.sortWithMostPlayed = sortWithMostPlayed;
    this.sortWithMostPlayedCheck = sortWithMostPlayedCheck;
    this.sortWithRecentlyAdded = sortWithRecentlyAdded;
    this.sortWithRecentlyAddedCheck = sortWithRecentlyAddedCheck;
    this.sortWithTitle = sortWithTitle;
    this.sortWithTitleCheck = sortWithTitleCheck;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserSongsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserSongsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params at this step. Adding the
    // view is the separate step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_user_songss_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserSongsFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so the reported id is the first absent one in that
      // order. For example, if both save and sort_with_title are missing, the block breaks at save
      // and the message names save.
      id = R.id.all_downloaded_check;
      ImageView allDownloadedCheck = ViewBindings.findChildViewById(rootView, id);
      if (allDownloadedCheck == null) {
        break missingId;
      }

      // Optional view, may be null.
      View dragHandle = ViewBindings.findChildViewById(rootView, R.id.drag_handle);

      // id is never set for the drag handle, so a missing handle cannot reach the error path.
      // Until this line id still holds all_downloaded_check.
      id = R.id.never_mind;
      MaterialButton neverMind = ViewBindings.findChildViewById(rootView, id);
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

      // The three top titles are required like the rows but only checked: binding fails without
      // them, yet the holder keeps no reference.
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

      id = R.id.show_all;
      ConstraintLayout showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.show_all_check;
      ImageView showAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (showAllCheck == null) {
        break missingId;
      }

      id = R.id.show_all_downloaded;
      ConstraintLayout showAllDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (showAllDownloaded == null) {
        break missingId;
      }

      id = R.id.show_downloaded;
      ConstraintLayout showDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (showDownloaded == null) {
        break missingId;
      }

      id = R.id.show_downloaded_check;
      ImageView showDownloadedCheck = ViewBindings.findChildViewById(rootView, id);
      if (showDownloadedCheck == null) {
        break missingId;
      }

      id = R.id.show_songs;
      ConstraintLayout showSongs = ViewBindings.findChildViewById(rootView, id);
      if (showSongs == null) {
        break missingId;
      }

      id = R.id.show_songs_check;
      ImageView showSongsCheck = ViewBindings.findChildViewById(rootView, id);
      if (showSongsCheck == null) {
        break missingId;
      }

      id = R.id.show_with_container;
      View showWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (showWithContainer == null) {
        break missingId;
      }

      id = R.id.show_with_top_title;
      TextView showWithTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (showWithTopTitle == null) {
        break missingId;
      }

      id = R.id.sort_with_container;
      View sortWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortWithContainer == null) {
        break missingId;
      }

      id = R.id.sort_with_downloaded;
      ConstraintLayout sortWithDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (sortWithDownloaded == null) {
        break missingId;
      }

      id = R.id.sort_with_downloaded_check;
      ImageView sortWithDownloadedCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortWithDownloadedCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_last_played;
      ConstraintLayout sortWithLastPlayed = ViewBindings.findChildViewById(rootView, id);
      if (sortWithLastPlayed == null) {
        break missingId;
      }

      id = R.id.sort_with_last_played_check;
      ImageView sortWithLastPlayedCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortWithLastPlayedCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_most_played;
      ConstraintLayout sortWithMostPlayed = ViewBindings.findChildViewById(rootView, id);
      if (sortWithMostPlayed == null) {
        break missingId;
      }

      id = R.id.sort_with_most_played_check;
      ImageView sortWithMostPlayedCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortWithMostPlayedCheck == null) {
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

      // This line is reached only when every required lookup found a view. The argument order must
      // match the constructor, because many neighbouring arguments share a type.
      return new BottomSheetUserSongsFilterBinding(rootView, allDownloadedCheck, dragHandle,
          neverMind, orderWithAsc, orderWithAscCheck, orderWithContainers, orderWithDesc,
          orderWithDescCheck, save, showAll, showAllCheck, showAllDownloaded, showDownloaded,
          showDownloadedCheck, showSongs, showSongsCheck, showWithContainer, sortWithContainer,
          sortWithDownloaded, sortWithDownloadedCheck, sortWithLastPlayed, sortWithLastPlayedCheck,
          sortWithMostPlayed, sortWithMostPlayedCheck, sortWithRecentlyAdded,
          sortWithRecentlyAddedCheck, sortWithTitle, sortWithTitleCheck);
    }
    // The numeric id from the failed step becomes its resource name, in the form package:id/entry.
    // The error raised is a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
