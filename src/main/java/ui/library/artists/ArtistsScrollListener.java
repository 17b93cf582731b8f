/*
 * Hides the filter bar when the artist list scrolls down fast and shows it again on a fast upward
 * scroll. It always shows the bar when the first item is visible. A hide or show needs
 * animationEnabled, which only comes back when scrolling goes idle, so the flag-driven toggles
 * happen at most once per fling.
 */
package ui.library.artists;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewUtils;

public final class ArtistsScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;

    public final UserArtistsFragment fragment;

    public boolean animationEnabled = true;

    public boolean toolbarVisible = true;

    public ArtistsScrollListener(LinearLayoutManager layoutManager, UserArtistsFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            animationEnabled = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // At the top, the bar is shown through a posted runnable without touching either flag, so
        // toolbarVisible can stay false while the bar is visible.
        if (firstVisibleItem == 0) {
            fragment.getBinding().filterLayout.post(new ShowFilterRunnable(fragment));
            return;
        }

        // Only deltas of more than 100 pixels in one callback count, in either direction; slower
        // scrolling leaves the bar as it is.
        if (dy > 100) {
            if (animationEnabled && toolbarVisible) {
                animationEnabled = false;
                toolbarVisible = false;
                ViewUtils.hide(fragment.getBinding().filterLayout);
            }
        } else if (dy < -100) {

            if (animationEnabled && !toolbarVisible) {
                animationEnabled = false;
                toolbarVisible = true;
                ViewUtils.show(fragment.getBinding().filterLayout);
            }
        }
    }
}
