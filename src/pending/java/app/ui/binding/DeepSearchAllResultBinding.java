/*
 * Gives typed access to the deep-search all-results layout: a recycler view of results, a back
 * button, a no-internet layout and a title, inside a constraint layout root. bind looks up five
 * ids from R.ViewIds through ViewUtils.ViewFinder.find, counts a null result as missing and throws
 * naming the first such id. The toolbar is checked but not stored. Both inflate overloads always
 * route the new tree through bind.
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
import com.valnodex.ui.components.NoInternetConnectionLayout;

public final class DeepSearchAllResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allResultRecyclerView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

  @NonNull
  public final TextView title;

  public DeepSearchAllResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allResultRecyclerView, @NonNull ImageView backButton,
      @NonNull NoInternetConnectionLayout noInternetConnection, @NonNull TextView title) {
    this.rootView = rootView;
    this.allResultRecyclerView = allResultRecyclerView;
    this.backButton = backButton;
    this.noInternetConnection = noInternetConnection;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepSearchAllResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepSearchAllResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // FragmentDeepSearchAllResultBinding inflates this same layout but expects different ids. One
    // layout satisfies both bind methods only if it carries both sets.
    View root = inflater.inflate(R.layout.fragment_deep_search_all_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepSearchAllResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.ViewIds.all_result_recycler_view;
      // A null result breaks to the throw with id still set to all_result_recycler_view, so the
      // message names this view.
      RecyclerView allResultRecyclerView = ViewUtils.ViewFinder.find(rootView, id);
      if (allResultRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.back_btn;
      ImageView backButton = ViewUtils.ViewFinder.find(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.no_internet_connection;
      NoInternetConnectionLayout noInternetConnection = ViewUtils.ViewFinder.find(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewUtils.ViewFinder.find(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The toolbar is required here, but the reference is discarded after the check. Its absence
      // still stops bind.
      id = R.ViewIds.toolbar;
      AppBarLayout toolbar = ViewUtils.ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Each child argument has its own type, so a
      // reordering would fail to compile.
      return new DeepSearchAllResultBinding((ConstraintLayout) rootView, allResultRecyclerView,
          backButton, noInternetConnection, title);
    }
    // Reached only through a break. The value in id is whichever lookup returned null first in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
