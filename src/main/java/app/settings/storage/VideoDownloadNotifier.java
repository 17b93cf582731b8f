/*
 * Main-thread step that ScanDownloadsTask posts for each video saved with a non-null path. It
 * gives the view model's moveVideoFile the video id, that path and the file name FileNameUtils
 * takes from it.
 */
package app.settings.storage;

import com.valnodex.data.local.models.music_video.SimpleDownloadedVideos;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import app.util.FileNameUtils;

public final class VideoDownloadNotifier implements Runnable {
    public final SettingStorageFragment fragment;
    public final SimpleDownloadedVideos video;
    public final String path;

    /**
     * The path is the non-null value returned by saveToMediaDir for this video.
     */
    public VideoDownloadNotifier(SettingStorageFragment fragment, SimpleDownloadedVideos video, String path) {
        this.fragment = fragment;
        this.video = video;
        this.path = path;
    }

    @Override
    public final void run() {
        this.fragment.getViewModel().moveVideoFile(this.video.getVideoId(), this.path, FileNameUtils.getFileName(this.path));
    }
}
