/*
 * Binds component_search_music_videos_layout, a ConstraintLayout section with a title TextView, a
 * component_more TextView and a RecyclerView. Both inflate overloads feed bind. bind finds the
 * three children in order and returns a binding holding all of them, or throws, naming the first
 * one that is absent.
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

public final class SearchObsaLinComponentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public SearchObsaLinComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreText, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchObsaLinComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchObsaLinComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_search_music_videos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchObsaLinComponentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // component_more is tried first, then the recycler view, then the title, so a tree missing
      // only component_title reports it after the other two lookups succeed.
      id = R.id.component_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, R.id.component_more);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.component_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.component_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.component_title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.component_title);
      if (title == null) {
        break missingId;
      }

      // moreText and title are both TextView; swapping them here would compile yet bind the wrong
      // views.
      return new SearchObsaLinComponentBinding((ConstraintLayout) rootView, moreText, recyclerView,
          title);
    }
    // The message is built from the resource name of id; for example, when component_more is
    // absent, it carries the full resource name ending in component_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
