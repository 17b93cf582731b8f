package app.obsalin;

import app.downloads.DownloadTask;
import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes one download's progress to the adapter by tag; the task must have a tag.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final DownloadTask download;
    public final ObsaLinComponent fragment;

    public ProgressUpdateRunnable(ObsaLinComponent obsaLinFragment, DownloadTask downloadTask) {
        this.fragment = obsaLinFragment;
        this.download = downloadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MusicVideoAdapter videosAdapter = this.fragment.videosAdapter;
        if (videosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        // Reads progress when run, not when posted, so the shown value is the latest one.
        DownloadTask download = this.download;
        String tag = download.getTag();
        Intrinsics.checkNotNull(tag);
        videosAdapter.updateProgress(download.getProgress(), tag);
    }
}
