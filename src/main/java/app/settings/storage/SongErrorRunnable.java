/*
 * Runs on the main thread for one moved song. It passes the song's id and the two strings from
 * SongDownloadedCallback, in the same order, to the view model's moveSongFile.
 */
package app.settings.storage;

import com.valnodex.data.local.models.song.SongSimpleDownloadInfo;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

public final class SongErrorRunnable implements Runnable {
    public final SettingStorageFragment fragment;
    public final SongSimpleDownloadInfo songInfo;
    /**
     * Holds the callback's first string, not the song's own id. That id is read from songInfo in
     * run.
     */
    public final String songId;
    public final String message;

    public SongErrorRunnable(SettingStorageFragment fragment, SongSimpleDownloadInfo songInfo, String songId, String message) {
        this.fragment = fragment;
        this.songInfo = songInfo;
        this.songId = songId;
        this.message = message;
    }

    @Override
    public final void run() {
        this.fragment.getViewModel().moveSongFile(this.songInfo.getSongId(), this.songId, this.message);
    }
}
