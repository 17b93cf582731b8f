/*
 * Wraps the phone_verification layout: a close image, a phone number field, a submit button and a
 * progress bar. inflate parses the layout and bind looks each view up in turn, so every field is
 * set before the constructor runs. The constructor is private, so bind is the only way to get an
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;

/**
 * Holds the views of phone_verification.
 */
public final class PhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatEditText phoneNumberInput;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ProgressBar submitProgress;

  private PhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull AppCompatEditText phoneNumberInput,
      @NonNull MaterialButton submitButton,
      @NonNull ProgressBar submitProgress) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.phoneNumberInput = phoneNumberInput;
    this.submitButton = submitButton;
    this.submitProgress = submitProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters and the view is attached by hand afterward, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before looking it up, so a break leaves id on the first absent view.
    // For example, if submit_button is missing, close_button and phone_number_input were found,
    // submit_progress is never searched, and the message names submit_button.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      AppCompatEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_progress;
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new PhoneVerificationBinding((ConstraintLayout) rootView, closeButton, phoneNumberInput, submitButton, submitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
