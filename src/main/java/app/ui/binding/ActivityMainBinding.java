/*
 * Binds the views of activity_main. inflate builds the layout and hands its root to bind, which
 * looks up each child by id; the constructor is private, so every instance comes from bind. Six
 * views are required (two plain views and four includes), and the first one missing stops binding
 * with a NullPointerException naming its id. The other lookups are kept as they come, possibly
 * null. Each include is wrapped in its own binding class. The player include is exposed under two
 * fields that hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.valnodex.R;

/**
 * Holds the views of activity_main. navigation_rail and navigation_guideline belong to a wide-screen variant and are null in this layout; playerLayout is the same included player panel as playerUi (callers name it both ways).
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FragmentContainerView contentView;

  /**
   * This and the next seven fields may be null: bind looks them up without checking, so a layout
   * lacking one of these ids leaves null here.
   */
  @Nullable
  public final ConstraintLayout playerContainer;

  @Nullable
  public final ConstraintLayout playerPanelLayout;

  @Nullable
  public final LinearLayout bottomLayout;

  @Nullable
  public final View bottomView;

  @Nullable
  public final LinearLayout bottomNavView;

  @Nullable
  public final BottomNavigationView bottomNavigation;

  @Nullable
  public final NavigationRailView navigationRail;

  @Nullable
  public final Guideline navigationGuideline;

  /**
   * Bindings of the two included progress layouts, each made by MainProgressBinding.bind on the
   * included view.
   */
  @NonNull
  public final MainProgressBinding loading;

  @NonNull
  public final MainProgressBinding loadingOverlay;

  @NonNull
  public final PlayerUiLayoutBinding playerUi;

  /**
   * Set from the same constructor argument as playerUi, so both fields refer to one binding
   * object.
   */
  @NonNull
  public final PlayerUiLayoutBinding playerLayout;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentContainer,
      @NonNull FragmentContainerView contentView,
      @Nullable ConstraintLayout playerContainer,
      @Nullable ConstraintLayout playerPanelLayout,
      @Nullable LinearLayout bottomLayout,
      @Nullable View bottomView,
      @Nullable LinearLayout bottomNavView,
      @Nullable BottomNavigationView bottomNavigation,
      @Nullable NavigationRailView navigationRail,
      @Nullable Guideline navigationGuideline,
      @NonNull MainProgressBinding loading,
      @NonNull MainProgressBinding loadingOverlay,
      @NonNull PlayerUiLayoutBinding playerUi) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentView = contentView;
    this.playerContainer = playerContainer;
    this.playerPanelLayout = playerPanelLayout;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.bottomNavView = bottomNavView;
    this.bottomNavigation = bottomNavigation;
    this.navigationRail = navigationRail;
    this.navigationGuideline = navigationGuideline;
    this.loading = loading;
    this.loadingOverlay = loadingOverlay;
    this.playerUi = playerUi;
    // playerLayout takes playerUi's value, so work done through either name acts on the same
    // views.
    this.playerLayout = playerUi;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params for the
    // root; the view is added below only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a failed required lookup breaks out with id still holding that view's id, and
    // the code after the block reports it.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_view;
      FragmentContainerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The eight optional views are looked up with no check and without updating id, since their
      // absence is not treated as an error.
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, R.id.player_container);

      ConstraintLayout playerPanelLayout = ViewBindings.findChildViewById(rootView, R.id.player_panel_layout);

      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);

      View bottomView = ViewBindings.findChildViewById(rootView, R.id.bottom_view);

      LinearLayout bottomNavView = ViewBindings.findChildViewById(rootView, R.id.bottom_nav_view);

      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);

      NavigationRailView navigationRail = ViewBindings.findChildViewById(rootView, R.id.navigation_rail);

      Guideline navigationGuideline = ViewBindings.findChildViewById(rootView, R.id.navigation_guideline);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included view is bound through its own binding class, which checks the included
      // layout's children in turn.
      MainProgressBinding binding_loading = MainProgressBinding.bind(loading);

      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      MainProgressBinding binding_loadingOverlay = MainProgressBinding.bind(loadingOverlay);

      id = R.id.player_ui;
      View playerUi = ViewBindings.findChildViewById(rootView, id);
      if (playerUi == null) {
        break missingId;
      }
      PlayerUiLayoutBinding binding_playerUi = PlayerUiLayoutBinding.bind(playerUi);

      // The cast expects a CoordinatorLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityMainBinding((CoordinatorLayout) rootView, contentContainer, contentView, playerContainer, playerPanelLayout, bottomLayout, bottomView, bottomNavView, bottomNavigation, navigationRail, navigationGuideline, binding_loading, binding_loadingOverlay, binding_playerUi);
    }
    // Reached only through a break, so id names the first required view found missing, for example
    // content_view when content_container exists but content_view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
