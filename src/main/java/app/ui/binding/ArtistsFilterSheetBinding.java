package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;

/**
 * Typed view references for the bottom_sheet_user_artists_filter_layout sort and order sheet.
 */
public final class ArtistsFilterSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton neverMind;

  @NonNull
  public final ConstraintLayout orderWithAsc;

  @NonNull
  public final ImageView orderWithAscCheck;

  @NonNull
  public final View orderWithContainers;

  @NonNull
  public final ConstraintLayout orderWithDesc;

  @NonNull
  public final ImageView orderWithDescCheck;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final View sortWithContainer;

  @NonNull
  public final ConstraintLayout sortWithRecentlyAdded;

  @NonNull
  public final ImageView sortWithRecentlyAddedCheck;

  @NonNull
  public final ConstraintLayout sortWithTitle;

  @NonNull
  public final ImageView sortWithTitleCheck;

  public ArtistsFilterSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton neverMind, @NonNull ConstraintLayout orderWithAsc,
      @NonNull ImageView orderWithAscCheck, @NonNull View orderWithContainers,
      @NonNull ConstraintLayout orderWithDesc, @NonNull ImageView orderWithDescCheck,
      @NonNull MaterialButton save, @NonNull View sortWithContainer,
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
    this.sortWithContainer = sortWithContainer;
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
  public static ArtistsFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistsFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by hand below so the same bind path
    // runs either way.
    View root = inflater.inflate(R.layout.bottom_sheet_user_artists_filter_layout, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistsFilterSheetBinding bind(@NonNull View rootView) {
    int id;
    // The first ID that returns null stops the lookups; the views after it are not checked.
    missingId: {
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

      // Typed as plain View, so the layout may use any widget class for this ID.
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

      // The title views are checked for existence only and are not kept in the binding.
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

      // Typed as plain View, like order_with_containers, so any view class satisfies it.
      id = R.id.sort_with_container;
      View sortWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortWithContainer == null) {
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

      // Without this ID the sheet fails to bind even though no field exposes it.
      id = R.id.sort_with_top_title;
      TextView sortWithTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortWithTopTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top-level type fails the cast.
      return new ArtistsFilterSheetBinding((ConstraintLayout) rootView, neverMind, orderWithAsc,
          orderWithAscCheck, orderWithContainers, orderWithDesc, orderWithDescCheck, save,
          sortWithContainer, sortWithRecentlyAdded, sortWithRecentlyAddedCheck, sortWithTitle,
          sortWithTitleCheck);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
