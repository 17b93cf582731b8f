/*
 * Binds the artist detail screen layout. Its views include the cover, name and subtitle header, a
 * play button, back, follow and more controls, a linear container for item sections, and loading,
 * no-connection and empty-state views. inflate produces the view tree and always ends in bind,
 * which checks sixteen ids in a fixed order. If all exist, bind passes twelve of them plus the
 * root to the constructor. A missing id stops the checks at that point and throws, so a binding
 * returned by bind holds every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnodex.R;
import com.valnodex.ui.components.LoadingView;
import com.valnodex.ui.components.NoInternetConnectionLayout;

public final class FragmentArtistDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout with no instanceof check, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView artistDetailCover;

  @NonNull
  public final TextView artistDetailName;

  @NonNull
  public final TextView artistDetailSubtitle;

  @NonNull
  public final FloatingActionButton artistPlay;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView detailFollowOrUnFollow;

  @NonNull
  public final ImageView detailMore;

  @NonNull
  public final ProgressBar followProgressbar;

  /**
   * Exposed as a LinearLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

  /**
   * The empty-state group; its icon and text views are required by bind but reachable only through
   * this layout or the root.
   */
  @NonNull
  public final ConstraintLayout noItemsLayout;

  /**
   * Thirteen positional parameters, several of them ImageView, so the argument order in bind must
   * follow this list exactly.
   */
  public FragmentArtistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView artistDetailCover, @NonNull TextView artistDetailName,
      @NonNull TextView artistDetailSubtitle, @NonNull FloatingActionButton artistPlay,
      @NonNull ImageView backBtn, @NonNull ImageView detailFollowOrUnFollow,
      @NonNull ImageView detailMore, @NonNull ProgressBar followProgressbar,
      @NonNull LinearLayout itemsContainer, @NonNull LoadingView loadingView,
      @NonNull NoInternetConnectionLayout noInternetConnection,
      @NonNull ConstraintLayout noItemsLayout) {
    this.rootView = rootView;
    this.artistDetailCover = artistDetailCover;
    this.artistDetailName = artistDetailName;
    this.artistDetailSubtitle = artistDetailSubtitle;
    this.artistPlay = artistPlay;
    this.backBtn = backBtn;
    this.detailFollowOrUnFollow = detailFollowOrUnFollow;
    this.detailMore = detailMore;
    this.followProgressbar = followProgressbar;
    this.itemsContainer = itemsContainer;
    this.loadingView = loadingView;
    this.noInternetConnection = noInternetConnection;
    this.noItemsLayout = noItemsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent type to build params from, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params match parent's type.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was last looked up.
    int id;
    missingId: {
      // Lookups follow the id names in alphabetical order. That order, not the on-screen
      // arrangement, decides which missing id gets reported.
      id = R.id.artist_detail_cover;
      ImageView artistDetailCover = ViewBindings.findChildViewById(rootView,  R.id.artist_detail_cover);
      if (artistDetailCover == null) {
        break missingId;
      }

      id = R.id.artist_detail_header;
      // The header group must exist for binding to succeed, though no field keeps it.
      ConstraintLayout artistDetailHeader = ViewBindings.findChildViewById(rootView,  R.id.artist_detail_header);
      if (artistDetailHeader == null) {
        break missingId;
      }

      id = R.id.artist_detail_name;
      TextView artistDetailName = ViewBindings.findChildViewById(rootView,  R.id.artist_detail_name);
      if (artistDetailName == null) {
        break missingId;
      }

      id = R.id.artist_detail_subtitle;
      TextView artistDetailSubtitle = ViewBindings.findChildViewById(rootView,  R.id.artist_detail_subtitle);
      if (artistDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.artist_play;
      FloatingActionButton artistPlay = ViewBindings.findChildViewById(rootView,  R.id.artist_play);
      if (artistPlay == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView,  R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detail_follow_or_un_follow;
      ImageView detailFollowOrUnFollow = ViewBindings.findChildViewById(rootView,  R.id.detail_follow_or_un_follow);
      if (detailFollowOrUnFollow == null) {
        break missingId;
      }

      id = R.id.detail_more;
      ImageView detailMore = ViewBindings.findChildViewById(rootView,  R.id.detail_more);
      if (detailMore == null) {
        break missingId;
      }

      id = R.id.follow_container;
      // Required but not kept, like artist_detail_header.
      ConstraintLayout followContainer = ViewBindings.findChildViewById(rootView,  R.id.follow_container);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.follow_progressbar;
      ProgressBar followProgressbar = ViewBindings.findChildViewById(rootView,  R.id.follow_progressbar);
      if (followProgressbar == null) {
        break missingId;
      }

      id = R.id.items_container;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView,  R.id.items_container);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView,  R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      NoInternetConnectionLayout noInternetConnection = ViewBindings.findChildViewById(rootView,  R.id.no_internet_connection);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.no_item_ic;
      ImageView noItemIc = ViewBindings.findChildViewById(rootView,  R.id.no_item_ic);
      if (noItemIc == null) {
        break missingId;
      }

      id = R.id.no_item_txt;
      TextView noItemTxt = ViewBindings.findChildViewById(rootView,  R.id.no_item_txt);
      if (noItemTxt == null) {
        break missingId;
      }

      id = R.id.no_items_layout;
      ConstraintLayout noItemsLayout = ViewBindings.findChildViewById(rootView,  R.id.no_items_layout);
      if (noItemsLayout == null) {
        break missingId;
      }

      // With all 16 ids present, 12 views and the root are passed on. The header, follow
      // container, empty-state icon and text are dropped after their presence check.
      return new FragmentArtistDetailBinding((ConstraintLayout) rootView, artistDetailCover,
          artistDetailName, artistDetailSubtitle, artistPlay, backBtn, detailFollowOrUnFollow,
          detailMore, followProgressbar, itemsContainer, loadingView, noInternetConnection,
          noItemsLayout);
    }
    // Reached only through a break, with id naming the first failed lookup. For example, it holds
    // R.id.no_item_txt if every lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result; callers that want a fallback must catch
    // NullPointerException around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
