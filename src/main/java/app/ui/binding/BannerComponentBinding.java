/*
 * Gives typed access to the views of the banner card layout, so callers do not repeat id lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind finds the artist text,
 * image and title by id, then either returns a filled binding or throws naming the first id it
 * could not find. Fields are final and set once in the constructor.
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
import androidx.viewbinding.ViewBinding;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class BannerComponentBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to CardView, so a root of any other class
   * fails with ClassCastException before any field is set.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView bannerArtist;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerTitle;

  public BannerComponentBinding(@NonNull CardView rootView, @NonNull TextView bannerArtist,
      @NonNull ImageView bannerImage, @NonNull TextView bannerTitle) {
    this.rootView = rootView;
    this.bannerArtist = bannerArtist;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the inflated root. Attaching is done
    // by hand below, so bind always gets the inflated root and not the parent. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_banner_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerComponentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets a failed lookup jump straight to the throw with id still holding the
    // failing id. For example, if banner_artist is found but banner_image is not, the message
    // names banner_image and banner_title is never looked up.
    missingId: {
      id = R.id.banner_artist;
      TextView bannerArtist = ViewBindings.findChildViewById(rootView, id);
      if (bannerArtist == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      return new BannerComponentBinding((CardView) rootView, bannerArtist, bannerImage,
          bannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
