/*
 * Binds fragment_sign_up. inflate builds the layout and hands its root to bind, which looks up the
 * back image, the error text, the progress bar and the sign-up button in that order. All four are
 * required: the first one missing stops binding with a NullPointerException carrying its resource
 * name, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;

/**
 * Holds the views of fragment_sign_up.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * The layout's root, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton buttonSignUp;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull TextView errorTv,
      @NonNull ProgressBar progressBar,
      @NonNull MaterialButton buttonSignUp) {
    this.rootView = rootView;
    this.back = back;
    this.errorTv = errorTv;
    this.progressBar = progressBar;
    this.buttonSignUp = buttonSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order, so with both error_tv and buttonSignUp missing the message names
    // error_tv.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      MaterialButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, back, errorTv, progressBar, buttonSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
