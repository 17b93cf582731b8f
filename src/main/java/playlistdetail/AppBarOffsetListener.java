/*
 * Recolors the playlist detail toolbar icons as the app bar scrolls. When the bar is fully
 * expanded, the icons turn white and the back button is hidden. When it is fully collapsed, the
 * icons take the fragment's tint color and the back button is shown. Offsets in between change
 * nothing, so the icons keep the look of the last extreme reached.
 */
package playlistdetail;

import android.graphics.Color;

import com.google.android.material.appbar.AppBarLayout;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import views.ViewUtils;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MyPlayListDetailFragment fragment;

    public AppBarOffsetListener(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        var fragment = this.fragment;
        // An offset of zero means the bar is fully expanded; useDefaultTint records which of the
        // two looks is now applied.
        if (verticalOffset == 0) {
            fragment.useDefaultTint = true;
            fragment.getBinding().detailFollowOrUnFollow.setColorFilter(Color.WHITE);
            fragment.getBinding().detailDownloadAll.setColorFilter(Color.WHITE);
            fragment.getBinding().detailShuffle.setColorFilter(Color.WHITE);
            fragment.getBinding().detailMore.setColorFilter(Color.WHITE);
            fragment.getBinding().searchBtn.setColorFilter(Color.WHITE);
            var backButton = fragment.getBinding().backButton;
            ViewUtils.hide(backButton);
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // Offsets are zero or negative while scrolling, so the absolute value is compared:
            // with a scroll range of 300, offset -300 counts as collapsed, while -299 leaves
            // everything as it was.
            fragment.useDefaultTint = false;
            fragment.getBinding().detailFollowOrUnFollow.setColorFilter(fragment.tintColor);
            fragment.getBinding().detailDownloadAll.setColorFilter(fragment.tintColor);
            fragment.getBinding().detailShuffle.setColorFilter(fragment.tintColor);
            fragment.getBinding().detailMore.setColorFilter(fragment.tintColor);
            fragment.getBinding().searchBtn.setColorFilter(fragment.tintColor);
            var backButton = fragment.getBinding().backButton;
            ViewUtils.show(backButton);
        }
    }
}
