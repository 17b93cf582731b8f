/*
 * Runs on the main thread for one copied video. It passes the video's id and the two strings from
 * VideoDownloadedCallback, in the same order, to the view model's copyVideoFile.
 */
package app.settings.storage;

import com.valnodex.data.local.models.music_video.SimpleDownloadedVideos;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

public final class VideoErrorRunnable implements Runnable {
    public final SettingStorageFragment fragment;
    public final SimpleDownloadedVideos video;
    /**
     * Holds the callback's first string, not the video's own id. That id is read from the video in
     * run.
     */
    public final String videoId;
    public final String message;

    public VideoErrorRunnable(SettingStorageFragment fragment, SimpleDownloadedVideos video, String videoId, String message) {
        this.fragment = fragment;
        this.video = video;
        this.videoId = videoId;
        this.message = message;
    }

    @Override
    public final void run() {
        this.fragment.getViewModel().copyVideoFile(this.video.getVideoId(), this.videoId, this.message);
    }
}
