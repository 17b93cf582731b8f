/*
 * Gives access to the card of a dialog about battery optimization, inflated from
 * dialog_fragment_disable_battery_optimization or wrapped around an existing root. inflate hands
 * off to bind. bind requires four child ids but keeps only the two buttons, plus the root cast to
 * MaterialCardView. The first id that cannot be found is reported through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class DialogDisableBatteryOptimizationBinding {
  /**
   * The root is a MaterialCardView, so bind throws ClassCastException when given a root of any
   * other class, even if every child lookup succeeds.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton disableOptimizationButton;

  public DialogDisableBatteryOptimizationBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialButton cancelButton,
      @NonNull final MaterialButton disableOptimizationButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.disableOptimizationButton = disableOptimizationButton;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisableBatteryOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisableBatteryOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. The attach below
    // is explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_disable_battery_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisableBatteryOptimizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.disable_optimization;
      MaterialButton disableOptimizationButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (disableOptimizationButton == null) {
        break missingId;
      }

      // Despite its name, inputs_container must be a TextView. Like notification_icon below, it is
      // only checked for presence and is not stored.
      id = R.id.inputs_container;
      TextView inputsContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputsContainer == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // Only the two buttons reach the constructor. A missing inputs_container or
      // notification_icon still ends binding here with an exception.
      return new DialogDisableBatteryOptimizationBinding((MaterialCardView) rootView, cancelButton, disableOptimizationButton);
    }
    // The exception message carries the full resource name of the first absent id, such as one
    // ending in id/cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
