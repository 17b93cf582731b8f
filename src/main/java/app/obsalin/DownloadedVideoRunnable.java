/*
 * Runnable that marks a finished download in ObsaLinComponent's video list. run reads the
 * fragment's videosAdapter at run time, not at construction, and calls updateDownloadState with
 * the video's id, its path and true. If videosAdapter has not been set yet, run throws
 * UninitializedPropertyAccessException instead of updating.
 */
package app.obsalin;

import com.valnodex.data.local.models.music_video.DownloadedVideos;

import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadedVideoRunnable implements Runnable {
    public final ObsaLinComponent fragment;
    public final DownloadedVideos video;

    public DownloadedVideoRunnable(ObsaLinComponent obsaLinFragment, DownloadedVideos downloadedVideos) {
        this.fragment = obsaLinFragment;
        this.video = downloadedVideos;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MusicVideoAdapter videosAdapter = this.fragment.videosAdapter;
        if (videosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        DownloadedVideos video = this.video;
        videosAdapter.updateDownloadState(video.getVideoId(), video.getPath(), true);
    }
}
