/*
 * Runnable that reads a Download's tag and passes it to clearDownloading on the host's video
 * adapter.
 */
package app.search2;

import app.belvozo.MusicVideoAdapter;

import com.tonyodev.fetch2.Download;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTagTask implements Runnable {
    public final SearchObsaLinComponent host;
    public final Download download;

    public UpdateTagTask(SearchObsaLinComponent searchObsaLinComponent, Download downloadTask) {
        this.host = searchObsaLinComponent;
        this.download = downloadTask;
    }

    @Override
    public final void run() {
        MusicVideoAdapter adapter = host.videosAdapter;
        // An unset adapter throws UninitializedPropertyAccessException, and a null tag fails the
        // not-null check before the adapter is touched.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        String tag = download.getTag();
        Intrinsics.checkNotNull(tag);
        adapter.clearDownloading(tag);
    }
}
