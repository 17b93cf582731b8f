package app.obsalin;

import app.downloads.DownloadTask;
import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drops the downloading state for a task's tag; the tag must not be null.
 */
public final class RemoveDownloadRunnable implements Runnable {
    public final DownloadTask download;
    public final ObsaLinComponent fragment;

    public RemoveDownloadRunnable(ObsaLinComponent obsaLinFragment, DownloadTask downloadTask) {
        this.fragment = obsaLinFragment;
        this.download = downloadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Fails if the adapter has not been set up before this runs.
        MusicVideoAdapter videosAdapter = this.fragment.videosAdapter;
        if (videosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        String tag = this.download.getTag();
        Intrinsics.checkNotNull(tag);
        videosAdapter.clearDownloading(tag);
    }
}
