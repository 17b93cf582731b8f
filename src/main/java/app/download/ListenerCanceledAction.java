/*
 * Built by the hub when Fetch reports a cancelled download, and invoked once per registered
 * listener on the main thread. Only listeners whose isDownloading returns true are told the tagged
 * song download ended.
 */
package app.download;

import com.tonyodev.fetch2.Download;

import app.listeners.SongDownloadCallbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ListenerCanceledAction implements Function2 {

    public final Download download;

    public ListenerCanceledAction(Download download) {

        this.download = download;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String key = (String) p1;
        SongDownloadCallbacks songDownloadCallbacks = (SongDownloadCallbacks) p2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(songDownloadCallbacks, "it");
        // A download without a tag makes checkNotNull throw here, before any listener callback
        // runs.
        if (songDownloadCallbacks.isDownloading()) {
            String tag = this.download.getTag();
            Intrinsics.checkNotNull(tag);
            songDownloadCallbacks.onSongDownloadEnded(tag);
        }
        return Unit.INSTANCE;
    }
}
