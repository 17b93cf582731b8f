/*
 * Binds a loading dialog whose root is a MaterialCardView holding an animation and a message text.
 * bind requires both children and checks the animation first. The finished holder keeps only the
 * card root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;

public final class DialogFragmentLoadingBinding {
  @NonNull
  public final MaterialCardView rootView;

  public DialogFragmentLoadingBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView loadingMessage) {
    this.rootView = rootView;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.animationView;
      // LottieAnimationView comes from the Lottie library. The view must exist for binding to
      // succeed, though no reference to it is kept.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a MaterialCardView. Any other root passes the
      // child checks and then throws a ClassCastException here.
      return new DialogFragmentLoadingBinding((MaterialCardView) rootView, loadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
