/*
 * Clears the downloading mark for a download's tag in the fragment's adapter; the tag is passed as
 * is, with no null check.
 */
package app.library.obsalin;

import com.tonyodev.fetch2.Download;

public final class VideoRemoveRunnable implements Runnable {
    public final LibraryObsaLinFragment fragment;
    public final Download item;

    public VideoRemoveRunnable(LibraryObsaLinFragment fragment, Download item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        this.fragment.mVideosAdapter.clearDownloading(this.item.getTag());
    }
}
