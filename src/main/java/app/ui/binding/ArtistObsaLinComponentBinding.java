/*
 * Wraps the component_artist_music_videos_layout view tree and exposes its ConstraintLayout root,
 * the RecyclerView and the title TextView as final fields. Callers either use an inflate overload,
 * which ends in bind, or pass an existing tree straight to bind. bind checks the children in a
 * fixed order and throws before any instance is created if one is absent, so a constructed binding
 * holds no null views.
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

public final class ArtistObsaLinComponentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public ArtistObsaLinComponentBinding(@NonNull ConstraintLayout rootView,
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
  public static ArtistObsaLinComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistObsaLinComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_artist_music_videos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistObsaLinComponentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Success returns from inside this labeled block, and leaving it by break means id holds the
    // view that was not found; for example, a found recycler view with no title leaves id at
    // component_title.
    missingId: {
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

      // The cast assumes the layout's top view is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ArtistObsaLinComponentBinding((ConstraintLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
