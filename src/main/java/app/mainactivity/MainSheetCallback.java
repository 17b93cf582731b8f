/*
 * Links the player bottom sheet to the main screen's chrome. onSlide uses the sheet offset to set
 * the player content's translation and the alpha of the bottom nav, panel header and mini player
 * panel, and switches their visibility near full expansion. onStateChanged first notifies the
 * activity, then sets those views to the settled state and refreshes insets. Both methods read
 * activity fields such as binding, playerPanelHeight and bottomNavHeight, and they null-check
 * bottomNavView and playerPanelLayout at every use.
 */
package app.mainactivity;

import android.view.View;

import views.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.ranges.RangesKt;
import com.valnodex.ui.views.activity_main.MainActivity;

public final class MainSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final MainActivity activity;

    public MainSheetCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // Clamps the offset to 0..1, so offsets below 0 from a sheet moving toward hidden are
        // treated as fully collapsed.
        float safeSlideOffset = RangesKt.coerceIn(slideOffset, 0f, 1f);
        final float collapseOffset = 1f - safeSlideOffset;

        // Player content moves from the collapsed offset to 0 as the sheet opens. With a base
        // offset of 56, a panel height of 64 and slideOffset 0.25, it moves by (56 + 64) × 0.75 =
        // 90; at offset 1 it is 0.
        float playerTranslate =
                (activity.computeBaseBottomOffset() + activity.playerPanelHeight) * collapseOffset;
        activity.binding.playerUi.contentContainer.setTranslationY(playerTranslate);
        activity.binding.playerUi.currentPlaylistContainer.setTranslationY(playerTranslate);

        if (activity.binding.bottomNavView != null) {
            activity.binding.bottomNavView.setAlpha(collapseOffset);
        }

        activity.binding.playerUi.panelHeader.setAlpha(collapseOffset);
        if (activity.binding.playerPanelLayout != null) {
            activity.binding.playerPanelLayout.setAlpha(1f - safeSlideOffset);
        }

        // The mini player panel moves down by up to one bottom-nav height while it fades, e.g. 0.5
        // × 56 = 28 when the sheet is half open.
        if (activity.binding.playerPanelLayout != null) {
            activity.binding.playerPanelLayout.setTranslationY(
                    activity.bottomNavHeight * safeSlideOffset);
        }

        // Hide the bottom nav, panel header and player panel once the sheet is almost fully expanded
        if (safeSlideOffset > 0.98f) {
            if (activity.binding.bottomNavView != null && activity.binding.bottomNavView.getVisibility() == View.VISIBLE) {
                activity.binding.bottomNavView.setVisibility(View.GONE);
            }
            if (activity.binding.playerUi.panelHeader.getVisibility() == View.VISIBLE) activity.binding.playerUi.panelHeader.setVisibility(View.GONE);
            if (activity.binding.playerPanelLayout != null && activity.binding.playerPanelLayout.getVisibility() == View.VISIBLE) {
                activity.binding.playerPanelLayout.setVisibility(View.GONE);
            }
        } else {
            // Together, the null test and the inner check mean show runs only for a view that
            // exists and is not yet visible; the panel below uses the same pattern.
            if (activity.binding.bottomNavView == null || activity.binding.bottomNavView.getVisibility() != View.VISIBLE) {
                if (activity.binding.bottomNavView != null) ViewUtils.show(activity.binding.bottomNavView);
            }
            if (activity.binding.playerUi.panelHeader.getVisibility() != View.VISIBLE) ViewUtils.show(activity.binding.playerUi.panelHeader);
            if (activity.binding.playerPanelLayout == null || activity.binding.playerPanelLayout.getVisibility() != View.VISIBLE) {
                if (activity.binding.playerPanelLayout != null) ViewUtils.show(activity.binding.playerPanelLayout);
            }
        }
    }

    @Override
    public void onStateChanged(View view, int state) {
        // The activity is told about every state before any view changes, including states that
        // reach the default branch.
        activity.onSheetStateChanged(state);

        switch (state) {
            // When fully expanded, the collapsed-state chrome is hidden and any small translation
            // left by onSlide is reset to 0.
            case BottomSheetBehavior.STATE_EXPANDED -> {
                if (activity.binding.playerPanelLayout != null) ViewUtils.hide(activity.binding.playerPanelLayout);
                if (activity.binding.bottomNavView != null) ViewUtils.hide(activity.binding.bottomNavView);
                ViewUtils.hide(activity.binding.playerUi.panelHeader);
                activity.binding.playerUi.contentContainer.setTranslationY(0f);
                activity.binding.playerUi.currentPlaylistContainer.setTranslationY(0f);
                activity.refreshInsets();
            }
            case BottomSheetBehavior.STATE_COLLAPSED -> {
                if (activity.binding.playerPanelLayout != null) ViewUtils.show(activity.binding.playerPanelLayout);
                if (activity.binding.bottomNavView != null) ViewUtils.show(activity.binding.bottomNavView);
                ViewUtils.show(activity.binding.playerUi.panelHeader);

                // When collapsed, content is placed at the translation onSlide gives for offset 0:
                // the base offset plus the player panel height.
                float noMiniPlayerOffset = activity.computeBaseBottomOffset();
                activity.binding.playerUi.contentContainer.setTranslationY(noMiniPlayerOffset + activity.playerPanelHeight);
                activity.binding.playerUi.currentPlaylistContainer.setTranslationY(noMiniPlayerOffset + activity.playerPanelHeight);

                activity.refreshInsets();
            }
            // Dragging, settling, hidden and all other states restore only the panel and the
            // bottom nav; the panel header and the translations stay as they were.
            default -> {
                if (activity.binding.playerPanelLayout != null) ViewUtils.show(activity.binding.playerPanelLayout);
                if (activity.binding.bottomNavView != null) ViewUtils.show(activity.binding.bottomNavView);
            }
        }
    }
}
