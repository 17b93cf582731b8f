/*
 * Wraps a component block made of a title and a RecyclerView inside a ConstraintLayout root.
 * inflate creates the block and passes its root to bind, which requires the list and then the
 * title and throws a NullPointerException naming whichever is missing first.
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
import androidx.viewbinding.ViewBindings;

import com.valnodex.R;

public final class ComponentAlbumLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is named recyclerView, but its id is component_recycler_view, so search the layout
   * by the id rather than the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView componentTitle;

  public ComponentAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView componentTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.componentTitle = componentTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAlbumLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The list is checked before the title, so when both are missing the message names
      // component_recycler_view.
      id = R.id.component_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.component_title;
      TextView componentTitle = ViewBindings.findChildViewById(rootView, id);
      if (componentTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. With any other root type, bind finds both children
      // and then fails here with a ClassCastException.
      return new ComponentAlbumLayoutBinding((ConstraintLayout) rootView, recyclerView,
          componentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
