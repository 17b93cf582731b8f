/*
 * Runnable that sends a Download's current progress to the host's video adapter, keyed by the
 * download's tag.
 */
package app.search2;

import app.belvozo.MusicVideoAdapter;

import com.tonyodev.fetch2.Download;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProgressTask implements Runnable {
    public final SearchObsaLinComponent host;
    public final Download download;

    public UpdateProgressTask(SearchObsaLinComponent searchObsaLinComponent, Download downloadTask) {
        this.host = searchObsaLinComponent;
        this.download = downloadTask;
    }

    @Override
    public final void run() {
        MusicVideoAdapter adapter = host.videosAdapter;
        // Throws UninitializedPropertyAccessException when the adapter is unset. A null tag fails
        // the not-null check before any update.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        Download task = download;
        String tag = task.getTag();
        Intrinsics.checkNotNull(tag);
        adapter.updateProgress(task.getProgress(), tag);
    }
}
