/*
 * Runnable that calls clearDownloading on ObsaLinComponent's videosAdapter, keyed by the
 * download's tag. The adapter is looked up when run executes. An unset adapter throws
 * UninitializedPropertyAccessException, and a null tag fails checkNotNull with a
 * NullPointerException before the adapter is touched.
 */
package app.obsalin;

import com.tonyodev.fetch2.Download;
import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveDownloadRunnable implements Runnable {
    public final Download download;
    public final ObsaLinComponent fragment;

    public RemoveDownloadRunnable(ObsaLinComponent obsaLinFragment, Download downloadTask) {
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
        String tag = this.download.getTag();
        Intrinsics.checkNotNull(tag);
        videosAdapter.clearDownloading(tag);
    }
}
