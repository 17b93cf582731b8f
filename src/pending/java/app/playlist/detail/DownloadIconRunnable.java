/*
 * Runnable that sets the detailDownloadAll button's icon through setLikeIcon: ic_downloaded when
 * the flag is true, ic_download otherwise. The flag is fixed at construction, so each state change
 * needs a new instance.
 */
package app.playlist.detail;

import com.valnodex.R;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

/**
 * Runnable that sets the download icon on the detail fragment's download-all button.
 */
public final class DownloadIconRunnable implements Runnable {
    /**
     * Fixed when the runnable is created; later state changes do not affect an instance already
     * posted.
     */
    public final boolean downloaded;
    public final PlayListDetailFragment fragment;

    public DownloadIconRunnable(boolean downloaded, PlayListDetailFragment fragment) {
        this.downloaded = downloaded;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.downloaded) {
            fragment.setLikeIcon(fragment.getBinding().detailDownloadAll, R.drawable.ic_downloaded);
        } else {
            fragment.setLikeIcon(fragment.getBinding().detailDownloadAll, R.drawable.ic_download);
        }
    }
}
