/*
 * Runnable that sets the fragment's view model isDownloadOnly flag to false;
 * AlbumDetailRefreshRunnable posts it with a 200 ms delay.
 */
package app.albumdetail;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

public final class ClearLoadingFlagRunnable implements Runnable {
    public final AlbumDetailFragment fragment;

    public ClearLoadingFlagRunnable(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getViewModel().isDownloadOnly = false;
    }
}
