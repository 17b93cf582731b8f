/*
 * Binds the bottom sheet layout for sort and order choices: a ConstraintLayout root with two
 * MaterialButtons, ConstraintLayout rows named for sort and order options, each paired with a
 * check ImageView, and two container views. Both inflate overloads funnel into bind, which
 * resolves sixteen children in a fixed order and throws on the first one that is missing. Two of
 * them, the TextViews under order_with_top_title and sort_with_top_title, must exist for bind to
 * succeed but are not kept, so the binding exposes fourteen views plus the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@link
 * R.layout#bottom_sheet_detail_filter_layout} layout.
 */
@SuppressWarnings("unused")
public final class BottomSheetDetailFilterLayoutBinding implements ViewBinding {

  /**
   * Top view returned by getRoot; it is cast to ConstraintLayout only after every child lookup has
   * passed, so a root of another type surfaces as ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;
  /** The {@code R.id.never_mind} view. */
  @NonNull
  public final MaterialButton neverMind;
  /** The {@code R.id.order_with_asc} view. */
  @NonNull
  public final ConstraintLayout orderWithAsc;
  /** The {@code R.id.order_with_asc_check} view. */
  @NonNull
  public final ImageView orderWithAscCheck;
  /** The {@code R.id.order_with_containers} view. */
  @NonNull
  public final View orderWithContainers;
  /** The {@code R.id.order_with_desc} view. */
  @NonNull
  public final ConstraintLayout orderWithDesc;
  /** The {@code R.id.order_with_desc_check} view. */
  @NonNull
  public final ImageView orderWithDescCheck;
  /** The {@code R.id.save} view. */
  @NonNull
  public final MaterialButton save;
  /** The {@code R.id.sort_with_artist} view. */
  @NonNull
  public final ConstraintLayout sortWithArtist;
  /** The {@code R.id.sort_with_artist_check} view. */
  @NonNull
  public final ImageView sortWithArtistCheck;
  /** The {@code R.id.sort_with_container} view. */
  @NonNull
  public final View sortWithContainer;
  /** The {@code R.id.sort_with_default} view. */
  @NonNull
  public final ConstraintLayout sortWithDefault;
  /** The {@code R.id.sort_with_default_check} view. */
  @NonNull
  public final ImageView sortWithDefaultCheck;
  /** The {@code R.id.sort_with_title} view. */
  @NonNull
  public final ConstraintLayout sortWithTitle;
  /** The {@code R.id.sort_with_title_check} view. */
  @NonNull
  public final ImageView sortWithTitleCheck;

  /** Inflates and binds the layout, attaching it to {@code parent} if {@code attachToParent} is set. */
  @NonNull
  public static BottomSheetDetailFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false applies the parent's layout params while still
    // returning the layout root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.bottom_sheet_detail_filter_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root even when it has been attached, so the child lookups never
    // start from the parent.
    return bind(root);
  }

  /** Inflates and binds the layout without a parent. */
  @NonNull
  public static BottomSheetDetailFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  /** Binds the layout with the provided {@code root} view. */
  @NonNull
  public static BottomSheetDetailFilterLayoutBinding bind(@NonNull View root) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; only a pass through
    // every check reaches the return.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error reports only
      // the first one in this sequence.
      id = R.id.never_mind;
      MaterialButton neverMind = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (neverMind == null) {
        break missingId;
      }
      id = R.id.order_with_asc;
      ConstraintLayout orderWithAsc = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (orderWithAsc == null) {
        break missingId;
      }
      id = R.id.order_with_asc_check;
      ImageView orderWithAscCheck = (ImageView) ViewBindings.findChildViewById(root, id);
      if (orderWithAscCheck == null) {
        break missingId;
      }
      id = R.id.order_with_containers;
      // No cast is applied here, so any view class may carry this id; sortWithContainer is looked
      // up the same way and both fields are typed as plain View.
      View orderWithContainers = ViewBindings.findChildViewById(root, id);
      if (orderWithContainers == null) {
        break missingId;
      }
      id = R.id.order_with_desc;
      ConstraintLayout orderWithDesc = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (orderWithDesc == null) {
        break missingId;
      }
      id = R.id.order_with_desc_check;
      ImageView orderWithDescCheck = (ImageView) ViewBindings.findChildViewById(root, id);
      if (orderWithDescCheck == null) {
        break missingId;
      }
      // Required even though the TextView is never passed to the constructor: a layout without
      // order_with_top_title fails here.
      id = R.id.order_with_top_title;
      TextView orderWithTopTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (orderWithTopTitle == null) {
        break missingId;
      }
      id = R.id.save;
      MaterialButton save = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (save == null) {
        break missingId;
      }
      id = R.id.sort_with_artist;
      ConstraintLayout sortWithArtist = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (sortWithArtist == null) {
        break missingId;
      }
      id = R.id.sort_with_artist_check;
      ImageView sortWithArtistCheck = (ImageView) ViewBindings.findChildViewById(root, id);
      if (sortWithArtistCheck == null) {
        break missingId;
      }
      id = R.id.sort_with_container;
      // Uncast like orderWithContainers, so changing this view's class in the layout does not
      // break binding.
      View sortWithContainer = ViewBindings.findChildViewById(root, id);
      if (sortWithContainer == null) {
        break missingId;
      }
      id = R.id.sort_with_default;
      ConstraintLayout sortWithDefault = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (sortWithDefault == null) {
        break missingId;
      }
      id = R.id.sort_with_default_check;
      ImageView sortWithDefaultCheck = (ImageView) ViewBindings.findChildViewById(root, id);
      if (sortWithDefaultCheck == null) {
        break missingId;
      }
      id = R.id.sort_with_title;
      ConstraintLayout sortWithTitle = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (sortWithTitle == null) {
        break missingId;
      }
      id = R.id.sort_with_title_check;
      ImageView sortWithTitleCheck = (ImageView) ViewBindings.findChildViewById(root, id);
      if (sortWithTitleCheck == null) {
        break missingId;
      }
      // Last required lookup; like order_with_top_title, it only has to exist, and the found view
      // is discarded.
      id = R.id.sort_with_top_title;
      TextView sortWithTopTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (sortWithTopTitle == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order exactly; several parameters share
      // a type, such as ConstraintLayout, ImageView or View, so swapping two would still compile
      // while binding the wrong view.
      return new BottomSheetDetailFilterLayoutBinding((ConstraintLayout) root, neverMind,
          orderWithAsc, orderWithAscCheck, orderWithContainers, orderWithDesc, orderWithDescCheck,
          save, sortWithArtist, sortWithArtistCheck, sortWithContainer, sortWithDefault,
          sortWithDefaultCheck, sortWithTitle, sortWithTitleCheck);
    }
    // For example, a layout missing only save passes the first seven checks, id still holds
    // R.id.save when the break fires, and the message is the fixed prefix followed by a resource
    // name ending in id/save.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores the views as given without checking them; callers that build the binding directly
   * rather than through bind must supply non-null views themselves.
   */
  public BottomSheetDetailFilterLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton neverMind, @NonNull ConstraintLayout orderWithAsc,
      @NonNull ImageView orderWithAscCheck, @NonNull View orderWithContainers,
      @NonNull ConstraintLayout orderWithDesc, @NonNull ImageView orderWithDescCheck,
      @NonNull MaterialButton save, @NonNull ConstraintLayout sortWithArtist,
      @NonNull ImageView sortWithArtistCheck, @NonNull View sortWithContainer,
      @NonNull ConstraintLayout sortWithDefault, @NonNull ImageView sortWithDefaultCheck,
      @NonNull ConstraintLayout sortWithTitle, @NonNull ImageView sortWithTitleCheck) {
    this.root = root;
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
    this.sortWithDefault = sortWithDefault;
    this.sortWithDefaultCheck = sortWithDefaultCheck;
    this.sortWithTitle = sortWithTitle;
    this.sortWithTitleCheck = sortWithTitleCheck;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
