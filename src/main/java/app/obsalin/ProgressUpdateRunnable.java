/*
 * Runnable that pushes a download's progress into ObsaLinComponent's videosAdapter. run looks up
 * the adapter at run time and calls updateProgress with getProgress() and the download's tag as
 * the key. An unset adapter throws UninitializedPropertyAccessException, and a null tag fails
 * checkNotNull with a NullPointerException.
 */
package app.obsalin;

import com.tonyodev.fetch2.Download;
import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdateRunnable implements Runnable {
    public final Download download;
    public final ObsaLinComponent fragment;

    public ProgressUpdateRunnable(ObsaLinComponent obsaLinFragment, Download downloadTask) {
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
        Download download = this.download;
        String tag = download.getTag();
        Intrinsics.checkNotNull(tag);
        videosAdapter.updateProgress(download.getProgress(), tag);
    }
}
