/*
 * Main-thread step that ScanDownloadsTask posts for each song saved with a non-null path. It gives
 * the view model's downloadSong the song id, the saved path and the file name that FileNameUtils
 * derives from that path.
 */
package app.settings.storage;

import com.valnodex.data.local.models.song.SongSimpleDownloadInfo;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import app.util.FileNameUtils;

public final class SongDownloadNotifier implements Runnable {
    public final SettingStorageFragment fragment;
    public final SongSimpleDownloadInfo songInfo;
    public final String path;

    public SongDownloadNotifier(SettingStorageFragment fragment, SongSimpleDownloadInfo songInfo, String path) {
        this.fragment = fragment;
        this.songInfo = songInfo;
        this.path = path;
    }

    @Override
    public final void run() {
        this.fragment.getViewModel().downloadSong(this.songInfo.getSongId(), this.path, FileNameUtils.getFileName(this.path));
    }
}
