/*
 * Runnable that tells the video adapter to clear the downloading mark on the row whose tag matches
 * a download's tag.
 */
package app.musicvideo.ui;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import app.belvozo.MusicVideoAdapter;
import com.tonyodev.fetch2.Download;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDownloadTagRunnable implements Runnable {
    public final MusicVideoFragment fragment;
    public final Download videoItem;

    public UpdateDownloadTagRunnable(MusicVideoFragment musicVideoFragment, Download downloadTask) {
        this.fragment = musicVideoFragment;
        this.videoItem = downloadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // videosAdapter must be initialized before run; otherwise an uninitialized-property
        // exception is thrown.
        MusicVideoAdapter musicVideoAdapter = this.fragment.videosAdapter;
        if (musicVideoAdapter != null) {
            String tag = this.videoItem.getTag();
            // A download with a null tag fails here before the adapter is touched.
            Intrinsics.checkNotNull(tag);
            musicVideoAdapter.clearDownloading(tag);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
    }
}
