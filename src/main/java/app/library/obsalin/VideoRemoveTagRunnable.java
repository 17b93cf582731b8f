/*
 * Clears the downloading mark for a download's tag in the fragment's adapter; the tag is passed on
 * without a null check.
 */
package app.library.obsalin;

import com.tonyodev.fetch2.Download;

public final class VideoRemoveTagRunnable implements Runnable {
    public final LibraryObsaLinFragment fragment;
    public final Download item;

    public VideoRemoveTagRunnable(LibraryObsaLinFragment fragment, Download item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        this.fragment.mVideosAdapter.clearDownloading(this.item.getTag());
    }
}
