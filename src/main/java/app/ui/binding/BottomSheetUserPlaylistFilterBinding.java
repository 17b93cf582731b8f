/*
 * Gives typed access to the views of a bottom sheet for choosing playlist ordering: ascending and
 * descending rows, three sort rows (recently added, title, updated at), each row with a check
 * image, two containers, and cancel and save buttons. inflate builds the layout and passes its
 * root to bind, which resolves sixteen required children in a fixed order and stops at the first
 * one absent. Only fourteen of those children are kept in fields; the two heading text views must
 * exist but are not passed on. The holder stores views only and keeps no record of which option is
 * selected.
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

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetUserPlaylistFilterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton neverMindButton;

  @NonNull
  public final ConstraintLayout orderWithAscLayout;

  /**
   * The check image is stored separately from its row layout; nothing in this class links the two
   * or shows which check is visible.
   */
  @NonNull
  public final ImageView orderWithAscCheck;

  /**
   * Typed as plain View because bind reads it without a cast, so a view of any class at this ID is
   * accepted.
   */
  @NonNull
  public final View orderWithContainers;

  @NonNull
  public final ConstraintLayout orderWithDescLayout;

  @NonNull
  public final ImageView orderWithDescCheck;

  @NonNull
  public final MaterialButton save;

  /**
   * Like orderWithContainers, this is a plain View whose lookup in bind only checks that something
   * with the ID exists.
   */
  @NonNull
  public final View sortWithContainer;

  @NonNull
  public final ConstraintLayout sortWithRecentlyAddedLayout;

  @NonNull
  public final ImageView sortWithRecentlyAddedCheck;

  @NonNull
  public final ConstraintLayout sortWithTitleLayout;

  @NonNull
  public final ImageView sortWithTitleCheck;

  @NonNull
  public final ConstraintLayout sortWithUpdatedAtLayout;

  @NonNull
  public final ImageView sortWithUpdatedAtCheck;

  /**
   * The parameters follow the field order, which is also the order bind passes them. Six arguments
   * are ConstraintLayout and five are ImageView, so a call with two of them swapped still compiles
   * and binds the wrong rows.
   */
  public BottomSheetUserPlaylistFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton neverMindButton, @NonNull ConstraintLayout orderWithAscLayout,
      @NonNull ImageView orderWithAscCheck, @NonNull View orderWithContainers,
      @NonNull ConstraintLayout orderWithDescLayout, @NonNull ImageView orderWithDescCheck,
      @NonNull MaterialButton save, @NonNull View sortWithContainer,
      @NonNull ConstraintLayout sortWithRecentlyAddedLayout,
      @NonNull ImageView sortWithRecentlyAddedCheck,
      @NonNull ConstraintLayout sortWithTitleLayout, @NonNull ImageView sortWithTitleCheck,
      @NonNull ConstraintLayout sortWithUpdatedAtLayout,
      @NonNull ImageView sortWithUpdatedAtCheck) {
    this.rootView = rootView;
    this.neverMindButton = neverMindButton;
    this.orderWithAscLayout = orderWithAscLayout;
    this.orderWithAscCheck = orderWithAscCheck;
    this.orderWithContainers = orderWithContainers;
    this.orderWithDescLayout = orderWithDescLayout;
    this.orderWithDescCheck = orderWithDescCheck;
    this.save = save;
    this.sortWithContainer = sortWithContainer;
    this.sortWithRecentlyAddedLayout = sortWithRecentlyAddedLayout;
    this.sortWithRecentlyAddedCheck = sortWithRecentlyAddedCheck;
    this.sortWithTitleLayout = sortWithTitleLayout;
    this.sortWithTitleCheck = sortWithTitleCheck;
    this.sortWithUpdatedAtLayout = sortWithUpdatedAtLayout;
    this.sortWithUpdatedAtCheck = sortWithUpdatedAtCheck;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserPlaylistFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout parameters come only from the layout file, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserPlaylistFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the root is added below after inflating, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_user_playlist_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserPlaylistFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the break reaches the error path with
    // the first missing view's ID. If order_with_desc_check is absent, the five lookups before it
    // succeed, id is R.id.order_with_desc_check, and the message names that ID.
    missingId: {
      id = R.id.never_mind;
      AppCompatButton neverMindButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.never_mind);
      if (neverMindButton == null) {
        break missingId;
      }

      id = R.id.order_with_asc;
      ConstraintLayout orderWithAscLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.order_with_asc);
      if (orderWithAscLayout == null) {
        break missingId;
      }

      id = R.id.order_with_asc_check;
      ImageView orderWithAscCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.order_with_asc_check);
      if (orderWithAscCheck == null) {
        break missingId;
      }

      id = R.id.order_with_containers;
      // No cast is applied, so any view type passes this check.
      View orderWithContainers = ViewBindings.findChildViewById(rootView, R.id.order_with_containers);
      if (orderWithContainers == null) {
        break missingId;
      }

      id = R.id.order_with_desc;
      ConstraintLayout orderWithDescLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.order_with_desc);
      if (orderWithDescLayout == null) {
        break missingId;
      }

      id = R.id.order_with_desc_check;
      ImageView orderWithDescCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.order_with_desc_check);
      if (orderWithDescCheck == null) {
        break missingId;
      }

      // This heading must be present for bind to succeed, but it is not given to the constructor,
      // so code that needs it must find it through the root.
      id = R.id.order_with_top_title;
      TextView orderWithTopTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_with_top_title);
      if (orderWithTopTitle == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.save);
      if (save == null) {
        break missingId;
      }

      id = R.id.sort_with_container;
      View sortWithContainer = ViewBindings.findChildViewById(rootView, R.id.sort_with_container);
      if (sortWithContainer == null) {
        break missingId;
      }

      id = R.id.sort_with_recently_added;
      ConstraintLayout sortWithRecentlyAddedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.sort_with_recently_added);
      if (sortWithRecentlyAddedLayout == null) {
        break missingId;
      }

      id = R.id.sort_with_recently_added_check;
      ImageView sortWithRecentlyAddedCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sort_with_recently_added_check);
      if (sortWithRecentlyAddedCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_title;
      ConstraintLayout sortWithTitleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.sort_with_title);
      if (sortWithTitleLayout == null) {
        break missingId;
      }

      id = R.id.sort_with_title_check;
      ImageView sortWithTitleCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sort_with_title_check);
      if (sortWithTitleCheck == null) {
        break missingId;
      }

      // Like the order heading, this text view is required but not stored.
      id = R.id.sort_with_top_title;
      TextView sortWithTopTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.sort_with_top_title);
      if (sortWithTopTitle == null) {
        break missingId;
      }

      id = R.id.sort_with_updated_at;
      ConstraintLayout sortWithUpdatedAtLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.sort_with_updated_at);
      if (sortWithUpdatedAtLayout == null) {
        break missingId;
      }

      id = R.id.sort_with_updated_at_check;
      ImageView sortWithUpdatedAtCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sort_with_updated_at_check);
      if (sortWithUpdatedAtCheck == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new BottomSheetUserPlaylistFilterBinding((ConstraintLayout) rootView, neverMindButton,
          orderWithAscLayout, orderWithAscCheck, orderWithContainers, orderWithDescLayout,
          orderWithDescCheck, save, sortWithContainer, sortWithRecentlyAddedLayout,
          sortWithRecentlyAddedCheck, sortWithTitleLayout, sortWithTitleCheck,
          sortWithUpdatedAtLayout, sortWithUpdatedAtCheck);
    }
    // The resource name is looked up only on this failure path, so successful binds pay nothing
    // for it. An ID unknown to the root's resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
