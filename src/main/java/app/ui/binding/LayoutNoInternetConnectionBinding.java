/*
 * Binds the layout_no_internet_connection layout, which bind checks for an icon, a text and a
 * retry button. Of these three children, only the retry button is kept, alongside the root cast to
 * ConstraintLayout. inflate always goes through bind. The first missing id aborts binding with a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class LayoutNoInternetConnectionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as Button, so any Button subclass under retry_btn passes the cast in bind.
   */
  @NonNull
  public final Button retryButton;

  public LayoutNoInternetConnectionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_no_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // no_internet_connection_icon and no_internet_connection_text are required for binding but
      // are not stored.
      id = R.id.no_internet_connection_icon;
      ImageView noInternetConnectionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionIcon == null) {
        break missingId;
      }

      id = R.id.no_internet_connection_text;
      TextView noInternetConnectionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new LayoutNoInternetConnectionBinding((ConstraintLayout) rootView, retryButton);
    }
    // The message names the first absent id in lookup order, for example one ending in
    // id/retry_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
