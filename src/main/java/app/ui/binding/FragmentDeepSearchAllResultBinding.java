/*
 * Gives typed access to the deep-search all-results screen: a constraint layout root with a
 * recycler view of results, an action image, a no-internet layout and a title text. inflate builds
 * the tree. bind checks five ids in order and throws naming the first one absent. The toolbar must
 * exist but is not stored, so the binding exposes four child views plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;
import com.valnodex.ui.components.NoInternetConnectionLayout;

public final class FragmentDeepSearchAllResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final NoInternetConnectionLayout networkView;

  @NonNull
  public final TextView titleView;

  public FragmentDeepSearchAllResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView actionButton,
      @NonNull NoInternetConnectionLayout networkView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.networkView = networkView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeepSearchAllResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepSearchAllResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DeepSearchAllResultBinding inflates this same layout but looks its children up under other
    // names. A given layout satisfies both bind methods only if it carries both sets of ids.
    View root = inflater.inflate(R.layout.fragment_deep_search_all_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepSearchAllResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field is actionButton, but the type only promises an ImageView. Click behaviour, if
      // any, is up to the caller.
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.network_view;
      NoInternetConnectionLayout networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The toolbar's presence is enforced here, but the reference is dropped after the check.
      // Removing the toolbar from the layout therefore makes bind throw even though no field
      // depends on it.
      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Each child argument has a distinct type, so a
      // wrong order here would not compile.
      return new FragmentDeepSearchAllResultBinding((ConstraintLayout) rootView, recyclerView,
          actionButton, networkView, titleView);
    }
    // Reached only through a break. For example, if recycler_view and action_button are found but
    // network_view is missing, the message names network_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
