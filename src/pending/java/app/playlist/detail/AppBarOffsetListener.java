/*
 * Switches the playlist detail toolbar between an expanded and a collapsed look as the app bar
 * scrolls. At offset zero the fragment's five toolbar icons are painted white and the title is
 * hidden. Once the offset reaches the full scroll range, the icons take the fragment's tintColor
 * and the title is shown. The fragment's useDefaultTint flag records which look was last applied.
 */
package app.playlist.detail;

import com.google.android.material.appbar.AppBarLayout;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import utils.ViewUtils;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final PlayListDetailFragment fragment;

    public AppBarOffsetListener(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        PlayListDetailFragment fragment = this.fragment;
        // Fully expanded: white icons
        if (verticalOffset == 0) {
            fragment.useDefaultTint = true;
            // -1 as an ARGB int has every bit set, which is opaque white.
            fragment.getBinding().navIcon.setColorFilter(-1);
            fragment.getBinding().moreIcon.setColorFilter(-1);
            fragment.getBinding().actionIcon.setColorFilter(-1);
            fragment.getBinding().secondaryActionIcon.setColorFilter(-1);
            fragment.getBinding().trailingIcon.setColorFilter(-1);
            ViewUtils.hide(fragment.getBinding().toolbarTitle);
        } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
            // Fully collapsed: tinted icons
            fragment.useDefaultTint = false;
            // Math.abs is used because verticalOffset is zero or negative as the bar collapses.
            // Offsets strictly between zero and the full range match neither branch, so the icons
            // keep whichever tint was set last.
            fragment.getBinding().navIcon.setColorFilter(fragment.tintColor);
            fragment.getBinding().moreIcon.setColorFilter(fragment.tintColor);
            fragment.getBinding().actionIcon.setColorFilter(fragment.tintColor);
            fragment.getBinding().secondaryActionIcon.setColorFilter(fragment.tintColor);
            fragment.getBinding().trailingIcon.setColorFilter(fragment.tintColor);
            ViewUtils.show(fragment.getBinding().toolbarTitle);
        }
    }
}
