/*
 * Gives typed access to the title, the all-results TextView and the RecyclerView of the
 * component_search_result_layout under its ConstraintLayout root. inflate builds the tree and
 * hands it to bind; bind finds each of the three children by id, in turn, and throws with the
 * resource name of the first one missing.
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
import androidx.viewbinding.ViewBindings;

public final class SearchResultBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allResults;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public SearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allResults,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.allResults = allResults;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated view rather than the parent; a true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.component_search_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id set to the id that failed.
    missingId: {
      id = R.id.component_all_results;
      TextView allResults = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allResults == null) {
        break missingId;
      }

      id = R.id.component_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.component_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the binding fields follow the constructor's
      // argument order: allResults, recyclerView, title.
      return new SearchResultBinding((ConstraintLayout) rootView, allResults, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
