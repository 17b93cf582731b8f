package app.library.obsalin;

import download.DownloadTask;

/**
 * Clears the downloading mark for a task's tag on the adapter.
 */
public final class VideoRemoveTagRunnable implements Runnable {
    public final LibraryObsaLinFragment fragment;
    public final DownloadTask item;

    public VideoRemoveTagRunnable(LibraryObsaLinFragment fragment, DownloadTask item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        // A null tag is passed on without any check.
        this.fragment.mVideosAdapter.clearDownloading(this.item.getTag());
    }
}
