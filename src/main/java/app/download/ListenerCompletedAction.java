/*
 * Built by the hub for a completed download and run per listener on the main thread. A listener
 * that reports isDownloading receives onSongDownloadEnded with the download's tag, the same call
 * used for cancel, error and removal.
 */
package app.download;

import com.tonyodev.fetch2.Download;

import app.listeners.SongDownloadCallbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ListenerCompletedAction implements Function2 {

    public ListenerCompletedAction(Download download) {
        this.download = download;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String key = (String) p1;
        SongDownloadCallbacks songDownloadCallbacks = (SongDownloadCallbacks) p2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(songDownloadCallbacks, "it");
        // Listeners not currently downloading are skipped. A null tag would throw in checkNotNull.
        if (songDownloadCallbacks.isDownloading()) {
            String tag = this.download.getTag();
            Intrinsics.checkNotNull(tag);
            songDownloadCallbacks.onSongDownloadEnded(tag);
        }
        return Unit.INSTANCE;
    }

    public final Download download;
}
