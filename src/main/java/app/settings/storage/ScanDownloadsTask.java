/*
 * Background pass for the copy path. It first takes each downloaded song, then each video, and
 * calls MediaStoreHelper.saveToMediaDir with the repository's cache dir and content resolver. For
 * every non-null saved path it posts a notifier to the main thread, which records that path in the
 * view model. Items whose save returns null get no report. Last, it posts ProgressDismissRunnable
 * kind 0. All of these go to the main looper without delay and in order, so every notifier runs
 * before the dialog is dismissed.
 */
package app.settings.storage;

import android.os.Handler;
import android.os.Looper;

import app.media2.MediaStoreHelper;

import com.valnodex.data.local.models.music_video.SimpleDownloadedVideos;
import com.valnodex.data.local.models.song.SongSimpleDownloadInfo;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScanDownloadsTask implements Function0 {
    public final List songs;
    public final SettingStorageFragment fragment;
    public final List videos;

    public ScanDownloadsTask(SettingStorageFragment fragment, List songs, List videos) {
        this.songs = songs;
        this.fragment = fragment;
        this.videos = videos;
    }

    @Override
    public final Object invoke() {
        Iterator iterator = this.songs.iterator();

        String savedPath;
        while (iterator.hasNext()) {
            SongSimpleDownloadInfo song = (SongSimpleDownloadInfo) iterator.next();
            // The first argument is true in the song loop and false in the video loop. The stored
            // file name is passed, not the title.
            savedPath = MediaStoreHelper.saveToMediaDir(true, song.getPath(), song.getFileName(), this.fragment.getDownloadRepository().getCacheDir(), this.fragment.getDownloadRepository().getContentResolver());
            // A null result means no notifier is posted for this song. The view model is only ever
            // touched on the main thread.
            if (savedPath != null) {
                (new Handler(Looper.getMainLooper())).post(new SongDownloadNotifier(this.fragment, song, savedPath));
            }
        }

        iterator = this.videos.iterator();

        while (iterator.hasNext()) {
            SimpleDownloadedVideos video = (SimpleDownloadedVideos) iterator.next();
            savedPath = MediaStoreHelper.saveToMediaDir(false, video.getPath(), video.getFileName(), this.fragment.getDownloadRepository().getCacheDir(), this.fragment.getDownloadRepository().getContentResolver());
            if (savedPath != null) {
                (new Handler(Looper.getMainLooper())).post(new VideoDownloadNotifier(this.fragment, video, savedPath));
            }
        }

        (new Handler(Looper.getMainLooper())).post(new ProgressDismissRunnable(this.fragment, 0));
        return Unit.INSTANCE;
    }
}
