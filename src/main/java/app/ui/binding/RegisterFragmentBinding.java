/*
 * Binds the sign-up screen layout: a NestedScrollView holding a back button, a sign-up button,
 * four text inputs for email, email confirmation, password and password confirmation, an error
 * label and a progress bar. Callers reach it through inflate, which always ends in bind, or by
 * calling bind on an existing tree. bind walks ten ids in a fixed order and returns only when
 * every one resolves. Otherwise it throws on the first absent view, so a binding from bind never
 * holds null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class RegisterFragmentBinding {
  @NonNull
  public final NestedScrollView root;

  /**
   * Field names do not follow the ids: this one comes from back, signUpButton from buttonSignUp
   * and errorText from error_tv, so search the layout by id, not by field name.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final AppCompatEditText confirmEmailInput;

  @NonNull
  public final AppCompatEditText confirmPasswordInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final ProgressBar registerLoading;

  /**
   * Four parameters share the type AppCompatEditText, so reordering them here or in bind's call
   * still compiles but silently wires the wrong inputs; keep both in step.
   */
  public RegisterFragmentBinding(@NonNull NestedScrollView root, @NonNull ImageView backButton,
      @NonNull MaterialButton signUpButton, @NonNull AppCompatEditText confirmEmailInput,
      @NonNull AppCompatEditText confirmPasswordInput, @NonNull AppCompatEditText emailInput,
      @NonNull TextView errorText, @NonNull AppCompatEditText passwordInput,
      @NonNull ProgressBar registerLoading) {
    this.root = root;
    this.backButton = backButton;
    this.signUpButton = signUpButton;
    this.confirmEmailInput = confirmEmailInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.passwordInput = passwordInput;
    this.registerLoading = registerLoading;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failing check breaks out with id set to that view's id; e.g. a missing
    // password_input leaves id at password_input after the seven earlier lookups succeeded.
    missingId: {
      id = R.id.back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      MaterialButton signUpButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonSignUp);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.confirm_email_input;
      AppCompatEditText confirmEmailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.confirm_email_input);
      if (confirmEmailInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      AppCompatEditText confirmPasswordInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.confirm_password_input);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.email_input);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_tv);
      if (errorText == null) {
        break missingId;
      }

      // inputs_container and signup_title must exist for bind to return, though the binding holds
      // neither.
      id = R.id.inputs_container;
      ConstraintLayout inputsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.inputs_container);
      if (inputsContainer == null) {
        break missingId;
      }

      id = R.id.password_input;
      AppCompatEditText passwordInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.password_input);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.register_loading;
      ProgressBar registerLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.register_loading);
      if (registerLoading == null) {
        break missingId;
      }

      id = R.id.signup_title;
      TextView signupTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.signup_title);
      if (signupTitle == null) {
        break missingId;
      }

      // Casting rootView to NestedScrollView throws ClassCastException when the layout root is any
      // other view type.
      return new RegisterFragmentBinding((NestedScrollView) rootView, backButton, signUpButton,
          confirmEmailInput, confirmPasswordInput, emailInput, errorText, passwordInput,
          registerLoading);
    }
    // Converts the saved id to its full resource name for the message; an id not found in these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
