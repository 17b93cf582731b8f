/*
 * Holds typed references to a titled horizontal list block: a ConstraintLayout root with a title
 * text and a RecyclerView. inflate builds the layout and passes the root to bind, which resolves
 * the list and then the title by ID. The first of the two that is missing stops binding with an
 * exception naming its ID.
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

public final class SliderWithTitleLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView componentRecyclerView;

  @NonNull
  public final TextView componentTitle;

  public SliderWithTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView componentRecyclerView, @NonNull TextView componentTitle) {
    this.rootView = rootView;
    this.componentRecyclerView = componentRecyclerView;
    this.componentTitle = componentTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done separately, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.slider_with_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderWithTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the title, so if both are missing the message names the list's
    // ID.
    missingId: {
      id = R.id.component_recycler_view;
      RecyclerView componentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.component_recycler_view);
      if (componentRecyclerView == null) {
        break missingId;
      }

      id = R.id.component_title;
      TextView componentTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.component_title);
      if (componentTitle == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout, or ClassCastException is
      // raised here.
      return new SliderWithTitleLayoutBinding((ConstraintLayout) rootView, componentRecyclerView,
          componentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
