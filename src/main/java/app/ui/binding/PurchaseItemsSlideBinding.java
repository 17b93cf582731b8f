/*
 * Gives typed access to the description TextView and the ImageView of the
 * adapter_purchase_items_pager_slide layout under its ConstraintLayout root. inflate inflates the
 * layout and calls bind, and bind requires both children. A missing child ends in a
 * NullPointerException that names its id.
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

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class PurchaseItemsSlideBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView slideDesc;

  @NonNull
  public final ImageView slideImage;

  public PurchaseItemsSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView slideDesc, @NonNull ImageView slideImage) {
    this.rootView = rootView;
    this.slideDesc = slideDesc;
    this.slideImage = slideImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemsSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemsSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached separately below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_purchase_items_pager_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemsSlideBinding bind(@NonNull View rootView) {
    int id;
    // The block either returns the binding or is left by a break, with id holding the id that was
    // not found.
    missingId: {
      id = R.id.slide_desc;
      TextView slideDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slideDesc == null) {
        break missingId;
      }

      id = R.id.slide_image;
      ImageView slideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new PurchaseItemsSlideBinding((ConstraintLayout) rootView, slideDesc, slideImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
