/*
 * Binds a ConstraintLayout-rooted screen and exposes nine of its children. These are a toggle
 * image, two loading indicators, an error container with its text and retry button, a title, a
 * shimmer container and a custom recycler view. The inflate methods create the layout and pass its
 * root to bind. bind requires ten children, one of them only for presence, and throws naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnodex.R;
import com.valnodex.utils.view_helpers.CustomRecyclerView;

public final class FragmentTodayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeItemsType;

  /**
   * Typed as a ConstraintLayout, not a ProgressBar, so only layout and view methods are available
   * on it.
   */
  @NonNull
  public final ConstraintLayout circleLoadingProgress;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout errorView;

  /**
   * A separate ProgressBar from circleLoadingProgress, found under the new_type_loading id.
   */
  @NonNull
  public final ProgressBar newTypeLoading;

  @NonNull
  public final TextView pageTitle;

  /**
   * Bound from the retry_btn id as a plain Button.
   */
  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout shimmerLayoutContainer;

  /**
   * Typed as the app's CustomRecyclerView, so the view behind today_recycler_view must be that
   * class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView todayRecyclerView;

  /**
   * Stores views as given, without null checks. circleLoadingProgress and errorView share a type,
   * as do errorText and pageTitle, so swapped arguments would compile.
   */
  public FragmentTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeItemsType, @NonNull ConstraintLayout circleLoadingProgress,
      @NonNull TextView errorText, @NonNull ConstraintLayout errorView,
      @NonNull ProgressBar newTypeLoading, @NonNull TextView pageTitle,
      @NonNull Button retryButton, @NonNull LinearLayout shimmerLayoutContainer,
      @NonNull CustomRecyclerView todayRecyclerView) {
    this.rootView = rootView;
    this.changeItemsType = changeItemsType;
    this.circleLoadingProgress = circleLoadingProgress;
    this.errorText = errorText;
    this.errorView = errorView;
    this.newTypeLoading = newTypeLoading;
    this.pageTitle = pageTitle;
    this.retryButton = retryButton;
    this.shimmerLayoutContainer = shimmerLayoutContainer;
    this.todayRecyclerView = todayRecyclerView;
  }

  /**
   * Returns the ConstraintLayout as its own type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and calls addView only when attachToParent is true, so that case needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, and the first null breaks out, so the
    // exception names the earliest missing id in that order.
    missingId: {
      id = R.id.change_items_type;
      ImageView changeItemsType = ViewBindings.findChildViewById(rootView, R.id.change_items_type);
      if (changeItemsType == null) {
        break missingId;
      }

      id = R.id.circle_loading_progress;
      ConstraintLayout circleLoadingProgress = ViewBindings.findChildViewById(rootView, R.id.circle_loading_progress);
      if (circleLoadingProgress == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_view;
      ConstraintLayout errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.new_type_loading;
      ProgressBar newTypeLoading = ViewBindings.findChildViewById(rootView, R.id.new_type_loading);
      if (newTypeLoading == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, R.id.page_title);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_btn);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_container;
      LinearLayout shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_layout_container);
      if (shimmerLayoutContainer == null) {
        break missingId;
      }

      // today_header is required for binding, but the constructor takes no such view, so it can
      // only be reached through the root.
      id = R.id.today_header;
      ConstraintLayout todayHeader = ViewBindings.findChildViewById(rootView, R.id.today_header);
      if (todayHeader == null) {
        break missingId;
      }

      id = R.id.today_recycler_view;
      CustomRecyclerView todayRecyclerView = ViewBindings.findChildViewById(rootView, R.id.today_recycler_view);
      if (todayRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentTodayBinding((ConstraintLayout) rootView, changeItemsType,
          circleLoadingProgress, errorText, errorView, newTypeLoading, pageTitle, retryButton,
          shimmerLayoutContainer, todayRecyclerView);
    }
    // For example, if error_view and today_header are both missing, error_view comes first, so the
    // message names error_view and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
