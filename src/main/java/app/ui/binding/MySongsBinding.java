/*
 * Gives typed access to the views of the fragment_my_songs layout: a loading ProgressBar, a
 * NoInternetConnectionLayout and a RecyclerView for the user's songs, all under a ConstraintLayout
 * root. Callers either use inflate, which builds the view tree and hands it to bind, or call bind
 * on a view tree they already have. bind looks up every required child by id and throws if any is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;
import com.valnodex.ui.components.NoInternetConnectionLayout;

public final class MySongsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

  @NonNull
  public final RecyclerView userSongsRecyclerView;

  public MySongsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgress,
      @NonNull NoInternetConnectionLayout noInternetConnection,
      @NonNull RecyclerView userSongsRecyclerView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.noInternetConnection = noInternetConnection;
    this.userSongsRecyclerView = userSongsRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // inflated view itself is returned; with attachToRoot true, LayoutInflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_my_songs, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySongsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id of the
    // first view that was not found.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      NoInternetConnectionLayout noInternetConnection = (NoInternetConnectionLayout) ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.user_songs_recycler_view;
      RecyclerView userSongsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userSongsRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in a
      // ClassCastException here.
      return new MySongsBinding((ConstraintLayout) rootView, loadingProgress, noInternetConnection,
          userSongsRecyclerView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
