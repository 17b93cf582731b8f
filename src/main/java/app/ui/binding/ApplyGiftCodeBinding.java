/*
 * Binds the gift-code dialog layout, whose root is a MaterialCardView, and exposes its apply and
 * cancel buttons, the code input field and the title. inflate feeds into bind. bind checks six
 * child ids in order and returns the binding only when all are found. Otherwise it throws, naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class ApplyGiftCodeBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialButton applyCode;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatEditText discountCode;

  @NonNull
  public final TextView title;

  public ApplyGiftCodeBinding(@NonNull MaterialCardView root, @NonNull MaterialButton applyCode,
      @NonNull MaterialButton cancelButton, @NonNull AppCompatEditText discountCode,
      @NonNull TextView title) {
    this.root = root;
    this.applyCode = applyCode;
    this.cancelButton = cancelButton;
    this.discountCode = discountCode;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ApplyGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the dialog root gets the parent's layout params, then added
    // manually only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_apply_gift_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyGiftCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_code;
      MaterialButton applyCode = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.apply_code);
      if (applyCode == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.cancel_btn);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.discount_code;
      AppCompatEditText discountCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.discount_code);
      if (discountCode == null) {
        break missingId;
      }

      // icon, like second_hint_txt, is required for bind to succeed even though the binding keeps
      // no field for it.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.second_hint_txt;
      TextView secondHintTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_hint_txt);
      if (secondHintTxt == null) {
        break missingId;
      }

      // title is checked last, so a layout missing both icon and title reports icon, the earlier
      // id.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView; a layout whose root is another type throws
      // ClassCastException here.
      return new ApplyGiftCodeBinding((MaterialCardView) rootView, applyCode, cancelButton,
          discountCode, title);
    }
    // Reached only via break, with id holding the failed lookup; the NullPointerException carries
    // the resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
