/*
 * Wraps one inflated artist-circle item layout and holds typed references to its root, its name
 * text and its thumbnail image. Callers either inflate the layout through an inflate overload or
 * pass an already inflated view to bind. Both paths end in bind, which resolves every required
 * child before the constructor runs, so a binding returned by bind holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnodex.R;

public final class AdapterArtistCircleComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final ImageView artistThumbnail;

  public AdapterArtistCircleComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistName, @NonNull ImageView artistThumbnail) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.artistThumbnail = artistThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArtistCircleComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArtistCircleComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always a separate step below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_artist_circle_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArtistCircleComponentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was last looked up.
    int id;
    missingId: {
      id = R.id.artist_name;
      TextView artistName = ViewBindings.findChildViewById(rootView,  R.id.artist_name);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.artist_thumbnail;
      ImageView artistThumbnail = ViewBindings.findChildViewById(rootView,  R.id.artist_thumbnail);
      if (artistThumbnail == null) {
        break missingId;
      }

      // The card container must be present for bind to succeed, even though the binding keeps no
      // field for it.
      id = R.id.artist_thumbnail_container;
      CardView artistThumbnailContainer = ViewBindings.findChildViewById(rootView,  R.id.artist_thumbnail_container);
      if (artistThumbnailContainer == null) {
        break missingId;
      }

      return new AdapterArtistCircleComponentBinding((ConstraintLayout) rootView, artistName,
          artistThumbnail);
    }
    // If artist_name is found but artist_thumbnail is absent, id still holds R.id.artist_thumbnail
    // here, so the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
