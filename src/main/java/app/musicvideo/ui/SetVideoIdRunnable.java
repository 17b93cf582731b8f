/*
 * Runnable that resets one video's row in the adapter by calling updateDownloadState with a null
 * path and false.
 */
package app.musicvideo.ui;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SetVideoIdRunnable implements Runnable {
    public final MusicVideoFragment fragment;
    public final String videoId;

    public SetVideoIdRunnable(MusicVideoFragment musicVideoFragment, String str) {
        this.fragment = musicVideoFragment;
        this.videoId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // videosAdapter must be initialized before run, or an uninitialized-property exception is
        // thrown.
        MusicVideoAdapter musicVideoAdapter = this.fragment.videosAdapter;
        if (musicVideoAdapter != null) {
            musicVideoAdapter.updateDownloadState(this.videoId, null, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
    }
}
