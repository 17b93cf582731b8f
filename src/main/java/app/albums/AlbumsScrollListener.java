/*
 * Hides the album filter bar on a fast downward scroll and shows it again on a fast upward one,
 * with at most one toggle per gesture. isIdle is cleared on each toggle and set again only when
 * the scroll state returns to 0, the idle state. filterVisible records what the last toggle did.
 */
package app.albums;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewUtils;

public final class AlbumsScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final UserAlbumsFragment fragment;
    public boolean isIdle = true;
    public boolean filterVisible = true;

    public AlbumsScrollListener(LinearLayoutManager linearLayoutManager, UserAlbumsFragment userAlbumsFragment) {
        this.layoutManager = linearLayoutManager;
        this.fragment = userAlbumsFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // At the top of the list the bar is shown through a post, and neither flag changes.
        if (firstVisibleItemPosition == 0) {
            fragment.getBinding().filterLayout.post(new app.albums.ShowFilterLayout(this.fragment));
            return;
        }
        // Example: a dy of 150 while idle and visible hides the bar. Further 150s do nothing until
        // the list settles.
        if (i2 > 100) {
            if (isIdle && filterVisible) {
                isIdle = false;
                filterVisible = false;
                ViewUtils.hide(fragment.getBinding().filterLayout);
                return;
            }
        } else if (i2 < -100 && isIdle && !filterVisible) {
            isIdle = false;
            filterVisible = true;
            ViewUtils.show(fragment.getBinding().filterLayout);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (i == 0) {
            isIdle = true;
        }
    }
}
