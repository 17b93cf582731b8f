/*
 * Binds fragment_my_collection, a ConstraintLayout screen with an app bar, a tab layout, a
 * ViewPager2, a page title and a settings ImageView. inflate creates the tree and calls bind. bind
 * resolves each child by id in turn and returns a binding that holds the tabs, pager, title and
 * settings button, or throws for the first child that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class MyCollectionFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView settingButton;

  public MyCollectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView pageTitle,
      @NonNull ImageView settingButton) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.pageTitle = pageTitle;
    this.settingButton = settingButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; with false, adding the root is left to the caller.
    View root = inflater.inflate(R.layout.fragment_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // The app bar is looked up first and must exist, but the binding keeps no reference to it;
      // its absence alone stops the binding from being built.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // Field names differ from the ids here: library_tab_layout becomes tabLayout and
      // library_view_pager becomes viewPager, so search by id when tracing the layout.
      id = R.id.library_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.library_tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.library_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.library_view_pager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, R.id.page_title);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, R.id.setting_btn);
      if (settingButton == null) {
        break missingId;
      }

      return new MyCollectionFragmentBinding((ConstraintLayout) rootView, tabLayout, viewPager,
          pageTitle, settingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
