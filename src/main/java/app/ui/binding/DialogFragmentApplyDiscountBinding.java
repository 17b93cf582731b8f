/*
 * Binds the apply-discount dialog layout, rooted at a MaterialCardView, and exposes an apply
 * button, a cancel button and an EditText for the code. Both inflate overloads end in bind, which
 * requires five children in a fixed order and keeps three of them. discount_icon and
 * inputs_container must be present but are not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@link
 * R.layout#dialog_fragment_apply_discount} layout.
 */
@SuppressWarnings("unused")
public final class DialogFragmentApplyDiscountBinding implements ViewBinding {

  /**
   * Top view returned by getRoot; the cast to MaterialCardView in bind happens after all lookups,
   * so a different root type fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView root;
  /** The {@code R.id.apply_discount} view. */
  @NonNull
  public final MaterialButton applyDiscount;
  /** The {@code R.id.cancel_btn} view. */
  @NonNull
  public final MaterialButton cancelButton;
  /** The {@code R.id.discount_code} view. */
  @NonNull
  public final EditText discountCode;

  /** Inflates and binds the layout, attaching it to {@code parent} if {@code attachToParent} is set. */
  @NonNull
  public static DialogFragmentApplyDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately so that the card
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_fragment_apply_discount, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates and binds the layout without a parent. */
  @NonNull
  public static DialogFragmentApplyDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Binds the layout with the provided {@code root} view. */
  @NonNull
  public static DialogFragmentApplyDiscountBinding bind(@NonNull View root) {
    int id;
    // A break from this labelled block skips the return and falls through to the throw, carrying
    // the id of the lookup that failed.
    missingId: {
      id = R.id.apply_discount;
      MaterialButton applyDiscount = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (applyDiscount == null) {
        break missingId;
      }
      id = R.id.cancel_btn;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.discount_code;
      EditText discountCode = (EditText) ViewBindings.findChildViewById(root, id);
      if (discountCode == null) {
        break missingId;
      }
      // discount_icon and inputs_container are required: a layout lacking either fails binding,
      // even though neither view is kept.
      id = R.id.discount_icon;
      ImageView discountIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (discountIcon == null) {
        break missingId;
      }
      id = R.id.inputs_container;
      ConstraintLayout inputsContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (inputsContainer == null) {
        break missingId;
      }
      // Only the three stored views follow the root, in constructor order; applyDiscount and
      // cancelButton share a type, so swapping them would compile.
      return new DialogFragmentApplyDiscountBinding((MaterialCardView) root, applyDiscount,
          cancelButton, discountCode);
    }
    // For example, if discount_code is absent, the two button lookups succeed, id holds
    // R.id.discount_code at the break, and the message ends with its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores the views without checks; direct callers must supply non-null views.
   */
  public DialogFragmentApplyDiscountBinding(@NonNull MaterialCardView root,
      @NonNull MaterialButton applyDiscount, @NonNull MaterialButton cancelButton,
      @NonNull EditText discountCode) {
    this.root = root;
    this.applyDiscount = applyDiscount;
    this.cancelButton = cancelButton;
    this.discountCode = discountCode;
  }

  /**
   * Narrows the return type to MaterialCardView for callers.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }
}
