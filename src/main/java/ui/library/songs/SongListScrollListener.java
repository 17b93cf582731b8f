/*
 * Hides the filter bar on a fast downward scroll and shows it on a fast upward one, toggling it at
 * most once per scroll gesture. isIdle is set again when the list stops moving. isFilterVisible
 * tracks the bar, so a toggle fires only when it would change what is shown. Reaching the top
 * always brings the bar back.
 */
package ui.library.songs;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentLibrarySongsBinding;
import views.ViewUtils;

public final class SongListScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final LibrarySongsFragment fragment;
    /**
     * Cleared after a toggle and set again only when scrolling stops, which limits each gesture to
     * one toggle.
     */
    public boolean isIdle;
    public boolean isFilterVisible;

    public SongListScrollListener(LinearLayoutManager linearLayoutManager, LibrarySongsFragment librarySongsFragment) {
        this.layoutManager = linearLayoutManager;
        this.fragment = librarySongsFragment;
        this.isIdle = true;
        this.isFilterVisible = true;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int stateInt) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE. Dragging and settling leave the flag unchanged.
        if (stateInt == 0) {
            isIdle = true;
        }

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Position 0 means the list is at the top. This reshows the bar and marks
        // isFilterVisible so the flag matches what is on screen.
        if (firstVisibleItemPosition == 0) {
            isFilterVisible = true;
            FragmentLibrarySongsBinding binding = fragment.getBinding();
            // Posted instead of shown at once. isIdle is not touched, so the next fast scroll can
            // still toggle.
            binding.filterLayout.post(new ShowFilterLayoutTask(fragment));
            return;
        }
        // Hide the filter bar on a fast scroll down, show it again on a fast scroll up.
        if (dy > 100) {
            // Example: with the bar visible and the list idle, a frame with dy 150 hides the bar.
            // Later frames in the same gesture are ignored until the list goes idle. A dy of
            // exactly 100 or -100 does nothing.
            if (isIdle && isFilterVisible) {
                isIdle = false;
                isFilterVisible = false;
                ConstraintLayout constraintLayout = fragment.getBinding().filterLayout;
                ViewUtils.hide(constraintLayout);
            }
        } else if (dy < -100) {
            if (isIdle && !isFilterVisible) {
                isIdle = false;
                isFilterVisible = true;
                ConstraintLayout constraintLayout2 = fragment.getBinding().filterLayout;
                ViewUtils.show(constraintLayout2);
            }
        }

    }
}
