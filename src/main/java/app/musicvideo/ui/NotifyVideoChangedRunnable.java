/*
 * Runnable that passes a stored video id and a second string to the video adapter's
 * updateVideoPath.
 */
package app.musicvideo.ui;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyVideoChangedRunnable implements Runnable {
    public final MusicVideoFragment fragment;
    public final String videoId;
    public final String videoTitle;

    public NotifyVideoChangedRunnable(MusicVideoFragment musicVideoFragment, String str, String str2) {
        this.fragment = musicVideoFragment;
        this.videoId = str;
        this.videoTitle = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Throws if videosAdapter was never set. Both strings are passed exactly as stored,
        // including null.
        MusicVideoAdapter musicVideoAdapter = this.fragment.videosAdapter;
        if (musicVideoAdapter != null) {
            musicVideoAdapter.updateVideoPath(this.videoId, this.videoTitle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
    }
}
