/*
 * Wraps the fragment_sign_in layout: a back button, email and password fields in their containers,
 * an error line, forgot-password and register links, the sign-in button, a title and a progress
 * container. inflate parses the layout and hands it to bind, which looks up all twelve child views
 * in field order and builds the binding only when every one is present. Unlike the other bindings
 * here, the constructor is public, so a binding can also be assembled from views obtained
 * elsewhere, skipping bind's presence checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnodex.R;

/**
 * Holds the views of fragment_sign_in; SignInFragment builds it through the public constructor.
 */
public final class SignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and set once in the constructor. bind guarantees these are non-null, but
   * the public constructor relies on its caller for that.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ConstraintLayout inputsContainer;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final AppCompatEditText passwordInput;

  /**
   * Declared as a ConstraintLayout, so if the view with ID progress_bar is of another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final TextView signInTitle;

  /**
   * Arguments come in the same order bind passes them, and a caller supplying views directly must
   * keep that order. Several parameters share a type, such as the four TextViews and two edit
   * texts, so a swap would still compile.
   */
  public SignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back,
      @NonNull ConstraintLayout emailContainer,
      @NonNull AppCompatEditText emailInput,
      @NonNull TextView errorTv,
      @NonNull TextView forgotPassword,
      @NonNull ConstraintLayout inputsContainer,
      @NonNull ConstraintLayout passwordContainer,
      @NonNull AppCompatEditText passwordInput,
      @NonNull ConstraintLayout progressBar,
      @NonNull TextView registerButton,
      @NonNull AppCompatButton signInButton,
      @NonNull TextView signInTitle) {
    this.rootView = rootView;
    this.back = back;
    this.emailContainer = emailContainer;
    this.emailInput = emailInput;
    this.errorTv = errorTv;
    this.forgotPassword = forgotPassword;
    this.inputsContainer = inputsContainer;
    this.passwordContainer = passwordContainer;
    this.passwordInput = passwordInput;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
    this.signInTitle = signInTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only, and attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first absent view, leaving id set to it. For
    // example, if email_input is missing after back and email_container were found, the nine later
    // views are never searched and the message names email_input.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email_container;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_input;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.inputs_container;
      ConstraintLayout inputsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputsContainer == null) {
        break missingId;
      }

      id = R.id.password_container;
      ConstraintLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_input;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register_button;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      AppCompatButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      return new SignInBinding((ConstraintLayout) rootView, back, emailContainer, emailInput, errorTv, forgotPassword, inputsContainer, passwordContainer, passwordInput, progressBar, registerButton, signInButton, signInTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
