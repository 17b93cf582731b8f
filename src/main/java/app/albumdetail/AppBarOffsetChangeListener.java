package app.albumdetail;

import com.google.android.material.appbar.AppBarLayout;
import com.valnodex.R;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import views.ViewUtils;

/**
 * Listener for AppBarLayout offset changes in the album detail screen.
 * <p>
 * Updates the color filters of the detail action buttons and the back button
 * based on the vertical offset of the AppBarLayout.
 * </p>
 */
public final class AppBarOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public final AlbumDetailFragment fragment;

    /**
     * @param fragment The Fragment hosting the AppBarLayout
     */
    public AppBarOffsetChangeListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means fully expanded. Between expanded and collapsed, no icon state changes, so
        // the last state stays.
        if (verticalOffset != 0) {
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                int appIconTintColor = fragment.requireContext().getColor(R.color.appIconTintColor);

                fragment.getBinding().detailFollowOrUnFollow.setColorFilter(appIconTintColor);
                fragment.getBinding().detailDownloadAll.setColorFilter(appIconTintColor);
                fragment.getBinding().detailShuffle.setColorFilter(appIconTintColor);
                fragment.getBinding().detailMore.setColorFilter(appIconTintColor);
                fragment.getBinding().searchBtn.setColorFilter(appIconTintColor);
                ViewUtils.show(fragment.getBinding().backButton);
            }
        } else {
            // -1 is opaque white as a color int; it is used as the tint while the bar is expanded.
            int tintColor = -1;
            fragment.getBinding().detailFollowOrUnFollow.setColorFilter(tintColor);
            fragment.getBinding().detailDownloadAll.setColorFilter(tintColor);
            fragment.getBinding().detailShuffle.setColorFilter(tintColor);
            fragment.getBinding().detailMore.setColorFilter(tintColor);
            fragment.getBinding().searchBtn.setColorFilter(tintColor);
            ViewUtils.hide(fragment.getBinding().backButton);
        }
    }
}
