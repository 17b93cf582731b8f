/*
 * Runnable that resets one video's row, calling updateDownloadState with the stored id, null and
 * false.
 */
package app.search2;

import app.belvozo.MusicVideoAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PlayVideoTask implements Runnable {
    public final SearchObsaLinComponent host;
    public final String videoId;

    public PlayVideoTask(SearchObsaLinComponent searchObsaLinComponent, String str) {
        this.host = searchObsaLinComponent;
        this.videoId = str;
    }

    @Override
    public final void run() {
        MusicVideoAdapter adapter = host.videosAdapter;
        // Throws UninitializedPropertyAccessException when the host has no adapter yet.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        adapter.updateDownloadState(videoId, null, false);
    }
}
