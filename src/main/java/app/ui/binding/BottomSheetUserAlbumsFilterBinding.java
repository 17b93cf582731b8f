/*
 * Gives typed access to the views of a bottom sheet for sorting and ordering user albums, built by
 * inflating the bottom_sheet_user_albums_filter_layout layout or by wrapping an inflated root.
 * inflate always hands its result to bind. bind checks eighteen child ids in a fixed order, jumps
 * to one error path on the first miss and otherwise builds the binding with seventeen references:
 * the root plus sixteen children. Each sort or order choice is kept as a pair, a ConstraintLayout
 * row and an ImageView check mark. The two buttons, two containers and the root make up the
 * remaining fields.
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

public final class BottomSheetUserAlbumsFilterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton neverMindButton;

  @NonNull
  public final ConstraintLayout orderWithAscLayout;

  @NonNull
  public final ImageView orderWithAscCheck;

  /**
   * Typed as plain View, not a layout class, because bind stores whatever view carries
   * order_with_containers without casting it. Any view class with that id binds.
   */
  @NonNull
  public final View orderWithContainers;

  @NonNull
  public final ConstraintLayout orderWithDescLayout;

  @NonNull
  public final ImageView orderWithDescCheck;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ConstraintLayout sortWithArtistLayout;

  @NonNull
  public final ImageView sortWithArtistCheck;

  /**
   * Also a plain View with no cast in bind, so a change to this container's class in the layout
   * does not affect binding.
   */
  @NonNull
  public final View sortWithContainer;

  @NonNull
  public final ConstraintLayout sortWithRecentlyAddedLayout;

  @NonNull
  public final ImageView sortWithRecentlyAddedCheck;

  @NonNull
  public final ConstraintLayout sortWithReleaseAtLayout;

  @NonNull
  public final ImageView sortWithReleaseAtCheck;

  @NonNull
  public final ConstraintLayout sortWithTitleLayout;

  @NonNull
  public final ImageView sortWithTitleCheck;

  /**
   * The parameter order has to line up with the single call at the end of bind. Many neighbouring
   * parameters share a type, ConstraintLayout followed by ImageView again and again, so a
   * misplaced argument compiles and silently swaps rows or check marks.
   */
  public BottomSheetUserAlbumsFilterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton neverMindButton,
      @NonNull final ConstraintLayout orderWithAscLayout,
      @NonNull final ImageView orderWithAscCheck, @NonNull final View orderWithContainers,
      @NonNull final ConstraintLayout orderWithDescLayout,
      @NonNull final ImageView orderWithDescCheck, @NonNull final MaterialButton saveButton,
      @NonNull final ConstraintLayout sortWithArtistLayout,
      @NonNull final ImageView sortWithArtistCheck, @NonNull final View sortWithContainer,
      @NonNull final ConstraintLayout sortWithRecentlyAddedLayout,
      @NonNull final ImageView sortWithRecentlyAddedCheck,
      @NonNull final ConstraintLayout sortWithReleaseAtLayout,
      @NonNull final ImageView sortWithReleaseAtCheck,
      @NonNull final ConstraintLayout sortWithTitleLayout,
      @NonNull final ImageView sortWithTitleCheck) {
    this.rootView = rootView;
    this.neverMindButton = neverMindButton;
    this.orderWithAscLayout = orderWithAscLayout;
    this.orderWithAscCheck = orderWithAscCheck;
    this.orderWithContainers = orderWithContainers;
    this.orderWithDescLayout = orderWithDescLayout;
    this.orderWithDescCheck = orderWithDescCheck;
    this.saveButton = saveButton;
    this.sortWithArtistLayout = sortWithArtistLayout;
    this.sortWithArtistCheck = sortWithArtistCheck;
    this.sortWithContainer = sortWithContainer;
    this.sortWithRecentlyAddedLayout = sortWithRecentlyAddedLayout;
    this.sortWithRecentlyAddedCheck = sortWithRecentlyAddedCheck;
    this.sortWithReleaseAtLayout = sortWithReleaseAtLayout;
    this.sortWithReleaseAtCheck = sortWithReleaseAtCheck;
    this.sortWithTitleLayout = sortWithTitleLayout;
    this.sortWithTitleCheck = sortWithTitleCheck;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserAlbumsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the sheet root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserAlbumsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but attachToRoot false, so only layout params come from the
    // parent. Attaching is a separate step.
    View root = inflater.inflate(R.layout.bottom_sheet_user_albums_filter_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserAlbumsFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block gives every lookup one shared exit. A break skips the constructor, and id
    // keeps the value of the id that failed.
    missingId: {
      id = R.id.never_mind;
      // The never_mind view must be an AppCompatButton and the save view a MaterialButton. A view
      // of another class under either id throws ClassCastException rather than the missing-view
      // error.
      AppCompatButton neverMindButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (neverMindButton == null) {
        break missingId;
      }

      id = R.id.order_with_asc;
      ConstraintLayout orderWithAscLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderWithAscLayout == null) {
        break missingId;
      }

      id = R.id.order_with_asc_check;
      ImageView orderWithAscCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderWithAscCheck == null) {
        break missingId;
      }

      id = R.id.order_with_containers;
      // No cast here, so this lookup can only fail by returning null, never by a class mismatch.
      View orderWithContainers = ViewBindings.findChildViewById(rootView, id);
      if (orderWithContainers == null) {
        break missingId;
      }

      id = R.id.order_with_desc;
      ConstraintLayout orderWithDescLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderWithDescLayout == null) {
        break missingId;
      }

      id = R.id.order_with_desc_check;
      ImageView orderWithDescCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderWithDescCheck == null) {
        break missingId;
      }

      // order_with_top_title is required for binding to succeed but is not passed to the
      // constructor. The same holds for sort_with_top_title further down.
      id = R.id.order_with_top_title;
      TextView orderWithTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderWithTopTitle == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sort_with_artist;
      ConstraintLayout sortWithArtistLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortWithArtistLayout == null) {
        break missingId;
      }

      id = R.id.sort_with_artist_check;
      ImageView sortWithArtistCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sortWithArtistCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_container;
      View sortWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortWithContainer == null) {
        break missingId;
      }

      id = R.id.sort_with_recently_added;
      ConstraintLayout sortWithRecentlyAddedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortWithRecentlyAddedLayout == null) {
        break missingId;
      }

      id = R.id.sort_with_recently_added_check;
      ImageView sortWithRecentlyAddedCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sortWithRecentlyAddedCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_release_at;
      ConstraintLayout sortWithReleaseAtLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortWithReleaseAtLayout == null) {
        break missingId;
      }

      id = R.id.sort_with_release_at_check;
      ImageView sortWithReleaseAtCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sortWithReleaseAtCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_title;
      ConstraintLayout sortWithTitleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortWithTitleLayout == null) {
        break missingId;
      }

      id = R.id.sort_with_title_check;
      ImageView sortWithTitleCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sortWithTitleCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_top_title;
      TextView sortWithTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortWithTopTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all eighteen child lookups
      // have passed.
      return new BottomSheetUserAlbumsFilterBinding((ConstraintLayout) rootView, neverMindButton, orderWithAscLayout, orderWithAscCheck, orderWithContainers, orderWithDescLayout, orderWithDescCheck, saveButton, sortWithArtistLayout, sortWithArtistCheck, sortWithContainer, sortWithRecentlyAddedLayout, sortWithRecentlyAddedCheck, sortWithReleaseAtLayout, sortWithReleaseAtCheck, sortWithTitleLayout, sortWithTitleCheck);
    }
    // Resolves the failed id to its full resource name, for example one ending in id/save when the
    // save button is absent. Only the first missing id in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
