/*
 * Binds adapter_purchase_item, a ConstraintLayout item with text views for an off rate percent, a
 * package price, a price per month and a total duration, plus a price_break view. inflate builds
 * the item and calls bind. bind resolves all five children in order and returns a binding that
 * holds each of them, or throws, naming the first child that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class PurchaseItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView offRatePercent;

  @NonNull
  public final TextView packagePrice;

  /**
   * price_break is held as a plain View, so this binding does not fix its concrete class.
   */
  @NonNull
  public final View priceBreak;

  @NonNull
  public final TextView pricePerMonth;

  @NonNull
  public final TextView totalDuration;

  public PurchaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView offRatePercent, @NonNull TextView packagePrice,
      @NonNull View priceBreak, @NonNull TextView pricePerMonth,
      @NonNull TextView totalDuration) {
    this.rootView = rootView;
    this.offRatePercent = offRatePercent;
    this.packagePrice = packagePrice;
    this.priceBreak = priceBreak;
    this.pricePerMonth = pricePerMonth;
    this.totalDuration = totalDuration;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated view itself as root. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // The order matters only for the message: if off_rate_percent and total_duration are both
      // absent, id still holds off_rate_percent when the break runs.
      id = R.id.off_rate_percent;
      TextView offRatePercent = ViewBindings.findChildViewById(rootView, R.id.off_rate_percent);
      if (offRatePercent == null) {
        break missingId;
      }

      id = R.id.package_price;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, R.id.package_price);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.price_break;
      View priceBreak = ViewBindings.findChildViewById(rootView, R.id.price_break);
      if (priceBreak == null) {
        break missingId;
      }

      id = R.id.price_per_month;
      TextView pricePerMonth = ViewBindings.findChildViewById(rootView, R.id.price_per_month);
      if (pricePerMonth == null) {
        break missingId;
      }

      id = R.id.total_duration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, R.id.total_duration);
      if (totalDuration == null) {
        break missingId;
      }

      // Four of the five children are TextView, so these positional arguments can be swapped
      // without a compile error; keep them in the lookup order.
      return new PurchaseItemBinding((ConstraintLayout) rootView, offRatePercent, packagePrice,
          priceBreak, pricePerMonth, totalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
