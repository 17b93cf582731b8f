/*
 * Binds a ConstraintLayout-rooted sheet layout and exposes its close image, off-code text, package
 * list, payment button, slide pager and dot indicator as fields. The inflate methods create the
 * layout and hand its root to bind. bind checks the six required children in a fixed order and
 * throws on the first one missing, while the guideline lookup never stops binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class BottomSheetPurchaseLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the close id; the field adds a Button suffix that the id lacks.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView haveOffCode;

  @NonNull
  public final RecyclerView packagesRecyclerView;

  /**
   * Bound from the payment id; the field adds a Button suffix that the id lacks.
   */
  @NonNull
  public final MaterialButton paymentButton;

  @NonNull
  public final ViewPager2 slidesPager;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  public BottomSheetPurchaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView haveOffCode,
      @NonNull RecyclerView packagesRecyclerView, @NonNull MaterialButton paymentButton,
      @NonNull ViewPager2 slidesPager, @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.haveOffCode = haveOffCode;
    this.packagesRecyclerView = packagesRecyclerView;
    this.paymentButton = paymentButton;
    this.slidesPager = slidesPager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView only when attachToParent is true. The parent must
   * therefore be non-null whenever attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static BottomSheetPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_purchase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPurchaseLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are absent, the
    // exception names the one whose id sorts first among the required ones.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant, so it is not required.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      id = R.id.have_off_code;
      TextView haveOffCode = ViewBindings.findChildViewById(rootView, R.id.have_off_code);
      if (haveOffCode == null) {
        break missingId;
      }

      id = R.id.packages_recycler_view;
      RecyclerView packagesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.packages_recycler_view);
      if (packagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.payment;
      MaterialButton payment = ViewBindings.findChildViewById(rootView, R.id.payment);
      if (payment == null) {
        break missingId;
      }

      id = R.id.slides_pager;
      ViewPager2 slidesPager = ViewBindings.findChildViewById(rootView, R.id.slides_pager);
      if (slidesPager == null) {
        break missingId;
      }

      id = R.id.worm_dots_indicator;
      WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, R.id.worm_dots_indicator);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // The constructor is positional, so the locals close and payment end up in closeButton and
      // paymentButton. The guideline is not passed on and can only be reached through the root. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new BottomSheetPurchaseLayoutBinding((ConstraintLayout) rootView, close, haveOffCode,
          packagesRecyclerView, payment, slidesPager, wormDotsIndicator);
    }
    // For example, if have_off_code is missing, close was already found, so the message names
    // have_off_code and the list, payment, pager and indicator lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
