package app.obsalin;

import app.downloads.DownloadTask;
import app.belvozo.MusicVideoAdapter;
import lk.Intrinsics;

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
            Intrinsics.j("videosAdapter");
            throw null;
        }
        // Reads progress when run, not when posted, so the shown value is the latest one.
        DownloadTask download = this.download;
        String tag = download.getTag();
        Intrinsics.b(tag);
        videosAdapter.updateProgress(download.getProgress(), tag);
    }
}
