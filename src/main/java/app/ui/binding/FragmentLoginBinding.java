/*
 * Binds the sign-in screen, whose root is a NestedScrollView holding email and password inputs, an
 * error text, a progress bar, and sign-in, register, forgot-password and back controls. bind looks
 * up twelve children in alphabetical id order and throws a NullPointerException naming the first
 * one absent. Eight of them are kept as fields, while the email, password and inputs containers
 * and the sign-in title are only checked. The fields are final and set once, so a holder never
 * reflects views added or replaced after binding.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;

public final class FragmentLoginBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Field names differ from the ids: backButton is bound from back, errorText from error_tv, and
   * forgotPasswordText from forgot_password.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView forgotPasswordText;

  /**
   * The progress bar is kept alongside signInButton. This holder only hands both out and never
   * changes their visibility.
   */
  @NonNull
  public final ProgressBar loginLoading;

  @NonNull
  public final AppCompatEditText passwordInput;

  /**
   * The name suggests a button, but the field is typed TextView, matching what bind looks up under
   * register_button.
   */
  @NonNull
  public final TextView registerButton;

  @NonNull
  public final MaterialButton signInButton;

  /**
   * The parameter order is root, back, email, error, forgot-password, loading, password, register,
   * then sign-in. bind passes its local variables in this same order.
   */
  public FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backButton,
      @NonNull AppCompatEditText emailInput, @NonNull TextView errorText,
      @NonNull TextView forgotPasswordText, @NonNull ProgressBar loginLoading,
      @NonNull AppCompatEditText passwordInput, @NonNull TextView registerButton,
      @NonNull MaterialButton signInButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.forgotPasswordText = forgotPasswordText;
    this.loginLoading = loginLoading;
    this.passwordInput = passwordInput;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The email container is only checked. If it is removed, bind throws here even when
      // emailInput could still be found.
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

      id = R.id.login_loading;
      ProgressBar loginLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginLoading == null) {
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

      id = R.id.register_button;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // This is the last lookup in the order, so it is reported only when every other required
      // view is present.
      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      // Local names such as back and errorTv map onto the renamed fields, and the cast needs a
      // NestedScrollView root.
      return new FragmentLoginBinding((NestedScrollView) rootView, back, emailInput, errorTv,
          forgotPassword, loginLoading, passwordInput, registerButton, signInButton);
    }
    // For a missing sign_in_title, id still holds R.id.sign_in_title at this point, so the message
    // ends with id/sign_in_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
