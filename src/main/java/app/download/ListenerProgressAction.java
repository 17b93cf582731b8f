/*
 * Built by the hub on every Fetch progress event and run per listener on the main thread. A
 * downloading listener receives the download's getProgress value together with its tag through
 * onDownloadStatus.
 */
package app.download;

import com.tonyodev.fetch2.Download;

import app.listeners.SongDownloadCallbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ListenerProgressAction implements Function2 {
    public final Download download;

    public ListenerProgressAction(Download download) {
        this.download = download;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String key = (String) p1;
        SongDownloadCallbacks songDownloadCallbacks = (SongDownloadCallbacks) p2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(songDownloadCallbacks, "it");
        // Non-downloading listeners are skipped. Progress is read when the action runs, from the
        // Download captured at event time.
        if (songDownloadCallbacks.isDownloading()) {
            Download download = this.download;
            String tag = download.getTag();
            Intrinsics.checkNotNull(tag);
            songDownloadCallbacks.onDownloadStatus(download.getProgress(), tag);
        }
        return Unit.INSTANCE;
    }
}
