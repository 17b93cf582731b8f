/*
 * Binds activity_my_library, keeping its CoordinatorLayout root and a nested binding for the
 * included player UI. bind requires both the fragment container and the player_ui view, then hands
 * the player_ui view to PlayerUiLayoutBinding.bind so that class binds its children. Instances are
 * made through inflate or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.valnodex.R;

// View binding for my library activity.
public final class MyLibraryActivityBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Built from the player_ui view by PlayerUiLayoutBinding.bind, so callers reach the player's
   * children through this nested binding instead of a raw view.
   */
  @NonNull
  public final PlayerUiLayoutBinding playerUi;

  public MyLibraryActivityBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull PlayerUiLayoutBinding playerUi) {
    this.rootLayout = rootLayout;
    this.playerUi = playerUi;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MyLibraryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLibraryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLibraryActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fragment container is required even though no field keeps it; if it is absent, bind
      // throws with this id.
      id = R.id.my_library_fragment_container_view;
      FragmentContainerView myLibraryFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (myLibraryFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.player_ui;
      View playerUi = ViewBindings.findChildViewById(rootView, id);
      if (playerUi == null) {
        break missingId;
      }
      PlayerUiLayoutBinding binding_playerUi = PlayerUiLayoutBinding.bind(playerUi);

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new MyLibraryActivityBinding((CoordinatorLayout) rootView, binding_playerUi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
