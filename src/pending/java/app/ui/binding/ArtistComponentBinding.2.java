/*
 * Binds component_artist_layout to a ConstraintLayout root with a RecyclerView and a title
 * TextView. inflate creates the tree and calls bind. bind looks up the recycler view and then the
 * title, and builds the binding if both are found; otherwise it throws an exception naming the
 * first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;

public final class ArtistComponentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public ArtistComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_artist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistComponentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // The lookups go through viewutils.ViewFinder.find with ids from R.ViewIds, and a null
      // result is the only sign of absence this method checks. id is set first so that the message
      // names the lookup that failed.
      id = R.ViewIds.component_recycler_view;
      RecyclerView recyclerView = viewutils.ViewFinder.find(rootView, R.ViewIds.component_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.component_title;
      TextView title = viewutils.ViewFinder.find(rootView, R.ViewIds.component_title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown instead of the missing-view message.
      return new ArtistComponentBinding((ConstraintLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
