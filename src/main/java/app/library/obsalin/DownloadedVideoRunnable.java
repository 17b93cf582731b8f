/*
 * Marks one downloaded video as finished in the fragment's adapter, passing the video's id and
 * stored path with the downloaded flag set to true.
 */
package app.library.obsalin;

import com.valnodex.data.local.models.music_video.DownloadedVideos;

public final class DownloadedVideoRunnable implements Runnable {
    public final LibraryObsaLinFragment fragment;
    public final DownloadedVideos video;

    public DownloadedVideoRunnable(LibraryObsaLinFragment fragment, DownloadedVideos video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public final void run() {
        this.fragment.mVideosAdapter.updateDownloadState(this.video.getVideoId(), this.video.getPath(), true);
    }
}
