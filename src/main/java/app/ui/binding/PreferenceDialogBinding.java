/*
 * Wraps the preference_dialog layout, whose root is a card holding a single required
 * preference_item container. inflate parses the layout and hands its root to bind, which finds the
 * container or throws naming its resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;

/**
 * Holds the views of preference_dialog.
 */
public final class PreferenceDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout preferenceItem;

  private PreferenceDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout preferenceItem) {
    this.rootView = rootView;
    this.preferenceItem = preferenceItem;
  }

  /**
   * Returns the card itself, narrowing ViewBinding's View return type so callers can use card
   * methods without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one lookup can fail, so on a break id always holds preference_item. The exception
    // message is then "Missing required view with ID: " followed by that view's full resource
    // name.
    missingId: {
      id = R.id.preference_item;
      ConstraintLayout preferenceItem = ViewBindings.findChildViewById(rootView, id);
      if (preferenceItem == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView for this cast. bind on any other view type throws
      // ClassCastException even when preference_item exists.
      return new PreferenceDialogBinding((MaterialCardView) rootView, preferenceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
