/*
 * Shows the artists screen's filter bar; ArtistsScrollListener posts it to the bar's own message
 * queue whenever the list's first item is visible.
 */
package ui.library.artists;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShowFilterRunnable implements Runnable {
  public ShowFilterRunnable(UserArtistsFragment fragment) {
    this.fragment = fragment;
  }

  public final UserArtistsFragment fragment;

  @Override
  public final void run() {
    ConstraintLayout filterLayout = fragment.getBinding().filterLayout;
    Intrinsics.checkNotNullExpressionValue(filterLayout, "filterLayout");
    ViewUtils.show(filterLayout);
  }
}
