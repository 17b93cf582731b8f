/*
 * Inflates or wraps the bottom_sheet_user_artists_filter_layout view tree and exposes its buttons,
 * order and sort rows and their check images as final fields. Both inflate overloads funnel into
 * bind, which looks up every required child by ID and builds the binding only when all are found.
 * The first missing ID stops the lookup and is reported by resource name in a
 * NullPointerException. The root must be a ConstraintLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;

/**
 * Instances are immutable holders, and every field is non-null when built through bind. The public
 * constructor accepts whatever views a caller passes without checking them.
 */
public final class ArtistsFilterSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton neverMind;

  @NonNull
  public final ConstraintLayout orderWithAsc;

  @NonNull
  public final ImageView ascendingCheck;

  @NonNull
  public final View orderWithContainers;

  @NonNull
  public final ConstraintLayout orderWithDesc;

  @NonNull
  public final ImageView descendingCheck;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final View sortWithContainer;

  @NonNull
  public final ConstraintLayout sortWithRecentlyAdded;

  @NonNull
  public final ImageView recentlyAddedCheck;

  @NonNull
  public final ConstraintLayout sortWithTitle;

  @NonNull
  public final ImageView titleCheck;

  public ArtistsFilterSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton neverMind, @NonNull ConstraintLayout orderWithAsc,
      @NonNull ImageView ascendingCheck, @NonNull View orderWithContainers,
      @NonNull ConstraintLayout orderWithDesc, @NonNull ImageView descendingCheck,
      @NonNull MaterialButton save, @NonNull View sortWithContainer,
      @NonNull ConstraintLayout sortWithRecentlyAdded,
      @NonNull ImageView recentlyAddedCheck, @NonNull ConstraintLayout sortWithTitle,
      @NonNull ImageView titleCheck) {
    this.rootView = rootView;
    this.neverMind = neverMind;
    this.orderWithAsc = orderWithAsc;
    this.ascendingCheck = ascendingCheck;
    this.orderWithContainers = orderWithContainers;
    this.orderWithDesc = orderWithDesc;
    this.descendingCheck = descendingCheck;
    this.save = save;
    this.sortWithContainer = sortWithContainer;
    this.sortWithRecentlyAdded = sortWithRecentlyAdded;
    this.recentlyAddedCheck = recentlyAddedCheck;
    this.sortWithTitle = sortWithTitle;
    this.titleCheck = titleCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistsFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the XML root are ignored, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistsFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // returned root stays the inflated view rather than the parent. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_user_artists_filter_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistsFilterSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so when a check breaks out it names the
    // first missing view.
    int id;
    // Each lookup breaks out of this labeled block on null. Reaching the return means all fourteen
    // lookups succeeded.
    missingId: {
      id = R.id.never_mind;
      // findChildViewById is generic, so the result is cast at the assignment. A view of another
      // class under this ID fails with a ClassCastException rather than being reported as missing.
      MaterialButton neverMind = ViewBindings.findChildViewById(rootView, id);
      if (neverMind == null) {
        break missingId;
      }

      id = R.id.order_with_asc;
      ConstraintLayout orderWithAsc = ViewBindings.findChildViewById(rootView, id);
      if (orderWithAsc == null) {
        break missingId;
      }

      id = R.id.ascending_check;
      ImageView ascendingCheck = ViewBindings.findChildViewById(rootView, id);
      if (ascendingCheck == null) {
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

      id = R.id.descending_check;
      ImageView descendingCheck = ViewBindings.findChildViewById(rootView, id);
      if (descendingCheck == null) {
        break missingId;
      }

      // order_with_top_title, and later sort_with_top_title, must exist or bind throws, yet
      // neither found view is passed to the constructor or kept in a field.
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

      id = R.id.recently_added_check;
      ImageView recentlyAddedCheck = ViewBindings.findChildViewById(rootView, id);
      if (recentlyAddedCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_title;
      ConstraintLayout sortWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortWithTitle == null) {
        break missingId;
      }

      id = R.id.title_check;
      ImageView titleCheck = ViewBindings.findChildViewById(rootView, id);
      if (titleCheck == null) {
        break missingId;
      }

      id = R.id.sort_with_top_title;
      TextView sortWithTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortWithTopTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ArtistsFilterSheetBinding((ConstraintLayout) rootView, neverMind, orderWithAsc,
          ascendingCheck, orderWithContainers, orderWithDesc, descendingCheck, save,
          sortWithContainer, sortWithRecentlyAdded, recentlyAddedCheck, sortWithTitle,
          titleCheck);
    }
    // Example: if never_mind is found but order_with_asc is not, id still holds
    // R.id.order_with_asc. The message then ends with its full resource name, of the form
    // package:id/order_with_asc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
