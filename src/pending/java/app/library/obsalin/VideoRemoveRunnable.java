package app.library.obsalin;

import download.DownloadTask;

/**
 * Clears the downloading mark for a task's tag; posted so the adapter is touched on the UI thread.
 */
public final class VideoRemoveRunnable implements Runnable {
    public final LibraryObsaLinFragment fragment;
    public final DownloadTask item;

    public VideoRemoveRunnable(LibraryObsaLinFragment fragment, DownloadTask item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        // A null tag is passed straight through, unlike the progress and mark runnables.
        this.fragment.mVideosAdapter.clearDownloading(this.item.getTag());
    }
}
