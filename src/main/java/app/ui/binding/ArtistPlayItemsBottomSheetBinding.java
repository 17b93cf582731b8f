/*
 * Binds the bottom_sheet_artist_play_items layout and exposes three required choice rows, a
 * dismiss button and an optional cover, title and subtitle. bind checks the required views in a
 * fixed order and throws on the first one absent. The optional views are fetched without a check
 * and stored even when null. Callers get an instance through inflate or bind and then read the
 * public fields.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;

// View binding for artist play items.
public final class ArtistPlayItemsBottomSheetBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * May be null when the bound layout has no cover view, so callers must check it before use; the
   * same holds for subtitle and title.
   */
  @Nullable
  public final ImageView cover;

  @NonNull
  public final ConstraintLayout lastReleases;

  @NonNull
  public final ConstraintLayout mostPopular;

  @NonNull
  public final MaterialButton neverMind;

  /**
   * Holds the view whose id is random, not one named random_layout.
   */
  @NonNull
  public final ConstraintLayout randomLayout;

  @Nullable
  public final TextView subtitle;

  @Nullable
  public final TextView title;

  public ArtistPlayItemsBottomSheetBinding(@NonNull ConstraintLayout rootLayout,
      @Nullable ImageView cover, @NonNull ConstraintLayout lastReleases,
      @NonNull ConstraintLayout mostPopular, @NonNull MaterialButton neverMind,
      @NonNull ConstraintLayout randomLayout, @Nullable TextView subtitle,
      @Nullable TextView title) {
    this.rootLayout = rootLayout;
    this.cover = cover;
    this.lastReleases = lastReleases;
    this.mostPopular = mostPopular;
    this.neverMind = neverMind;
    this.randomLayout = randomLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ArtistPlayItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistPlayItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params but is attached only below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_artist_play_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistPlayItemsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional view, may be absent in some layout variants.
      ImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);

      id = R.id.last_releases;
      ConstraintLayout lastReleases = ViewBindings.findChildViewById(rootView, id);
      if (lastReleases == null) {
        break missingId;
      }

      // This icon and the two icons checked after it are required for bind to succeed, although
      // the binding exposes none of them. A layout that lacks any of them fails with that icon's
      // id in the message.
      id = R.id.last_releases_icon;
      ImageView lastReleasesIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastReleasesIcon == null) {
        break missingId;
      }

      id = R.id.most_played_icon;
      ImageView mostPlayedIcon = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedIcon == null) {
        break missingId;
      }

      id = R.id.most_popular;
      ConstraintLayout mostPopular = ViewBindings.findChildViewById(rootView, id);
      if (mostPopular == null) {
        break missingId;
      }

      id = R.id.never_mind;
      MaterialButton neverMind = ViewBindings.findChildViewById(rootView, id);
      if (neverMind == null) {
        break missingId;
      }

      id = R.id.random;
      ConstraintLayout random = ViewBindings.findChildViewById(rootView, id);
      if (random == null) {
        break missingId;
      }

      id = R.id.random_type;
      ImageView randomType = ViewBindings.findChildViewById(rootView, id);
      if (randomType == null) {
        break missingId;
      }

      // Optional views, may be absent in some layout variants.
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      // For example, a layout with all the required rows but no title still binds and gives title
      // == null. A layout lacking never_mind breaks out before this line and throws, naming
      // never_mind.
      return new ArtistPlayItemsBottomSheetBinding((ConstraintLayout) rootView, cover, lastReleases,
          mostPopular, neverMind, random, subtitle, title);
    }
    // getResourceName returns the full name in package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/never_mind".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
