/*
 * Gives typed access to the library screen: a tab strip and a ViewPager2 for the pages, a settings
 * icon, a title, a downloads area with its own progress bar and status text, and a loading
 * overlay. The views come from inflating fragment_library or from an existing root. bind requires
 * ten child ids but keeps only eight of them plus the root. The first missing id aborts binding
 * with a NullPointerException carrying its resource name.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentLibraryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Despite its name, this field is a ConstraintLayout, not a progress widget. bind casts
   * circle_loading_progress to ConstraintLayout, so a progress view under that id would throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout circleLoadingProgress;

  @NonNull
  public final ConstraintLayout downloadsLayout;

  /**
   * A LinearProgressIndicator. The cast in bind rejects any other progress class under
   * downloads_layout_progress.
   */
  @NonNull
  public final LinearProgressIndicator downloadsLayoutProgress;

  @NonNull
  public final TextView downloadsLayoutStatus;

  @NonNull
  public final ImageView librarySetting;

  @NonNull
  public final TabLayout libraryTabLayout;

  @NonNull
  public final ViewPager2 libraryViewPager;

  @NonNull
  public final TextView pageTitle;

  public FragmentLibraryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout circleLoadingProgress,
      @NonNull final ConstraintLayout downloadsLayout,
      @NonNull final LinearProgressIndicator downloadsLayoutProgress,
      @NonNull final TextView downloadsLayoutStatus, @NonNull final ImageView librarySetting,
      @NonNull final TabLayout libraryTabLayout, @NonNull final ViewPager2 libraryViewPager,
      @NonNull final TextView pageTitle) {
    this.rootView = rootView;
    this.circleLoadingProgress = circleLoadingProgress;
    this.downloadsLayout = downloadsLayout;
    this.downloadsLayoutProgress = downloadsLayoutProgress;
    this.downloadsLayoutStatus = downloadsLayoutStatus;
    this.librarySetting = librarySetting;
    this.libraryTabLayout = libraryTabLayout;
    this.libraryViewPager = libraryViewPager;
    this.pageTitle = pageTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attachToRoot false, so the root receives layout params
    // from the parent without being attached to it.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    // Attaching is manual and assumes parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block with id set to the id that failed, skipping the
    // constructor entirely.
    missingId: {
      id = R.id.circle_loading_progress;
      ConstraintLayout circleLoadingProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (circleLoadingProgress == null) {
        break missingId;
      }

      id = R.id.downloads_layout;
      ConstraintLayout downloadsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadsLayout == null) {
        break missingId;
      }

      // downloads_layout_header is needed for binding to succeed but is not kept. library_header
      // below is treated the same way.
      id = R.id.downloads_layout_header;
      ConstraintLayout downloadsLayoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadsLayoutHeader == null) {
        break missingId;
      }

      id = R.id.downloads_layout_progress;
      LinearProgressIndicator downloadsLayoutProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (downloadsLayoutProgress == null) {
        break missingId;
      }

      id = R.id.downloads_layout_status;
      TextView downloadsLayoutStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsLayoutStatus == null) {
        break missingId;
      }

      id = R.id.library_header;
      ConstraintLayout libraryHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (libraryHeader == null) {
        break missingId;
      }

      id = R.id.library_setting;
      ImageView librarySetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (librarySetting == null) {
        break missingId;
      }

      id = R.id.library_tab_layout;
      TabLayout libraryTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (libraryTabLayout == null) {
        break missingId;
      }

      // Must be a ViewPager2 and not the older ViewPager class, because the cast here would reject
      // it.
      id = R.id.library_view_pager;
      ViewPager2 libraryViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (libraryViewPager == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. That cast runs only after all ten lookups succeed.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, circleLoadingProgress, downloadsLayout, downloadsLayoutProgress, downloadsLayoutStatus, librarySetting, libraryTabLayout, libraryViewPager, pageTitle);
    }
    // Turns the id that failed into its full resource name, for example one ending in
    // id/page_title when the title is absent. Lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
