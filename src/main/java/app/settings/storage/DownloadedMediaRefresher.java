/*
 * Runs on a worker thread. It moves each downloaded song into the music collection with
 * MediaStoreHelper.moveToMusic and copies each video into the movies collection with copyToMovies,
 * both against the download repository's content resolver and directory. Each item gets its own
 * callback, which carries the item so that its result can be reported to the view model under that
 * item's id. After both loops, it posts the progress-dialog dismissal to the main thread.
 */
package app.settings.storage;

import android.os.Handler;
import android.os.Looper;


import com.valnodex.data.local.models.music_video.SimpleDownloadedVideos;
import com.valnodex.data.local.models.song.SongSimpleDownloadInfo;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import java.util.Iterator;
import java.util.List;

import app.media2.MediaStoreHelper;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DownloadedMediaRefresher implements Function0 {
    public final List songs;
    public final SettingStorageFragment fragment;
    public final List videos;

    public DownloadedMediaRefresher(SettingStorageFragment fragment, List songs, List videos) {
        this.fragment = fragment;
        this.songs = songs;
        this.videos = videos;
    }

    @Override
    public final Object invoke() {
        Iterator iterator = this.songs.iterator();

        SongSimpleDownloadInfo song;
        while(iterator.hasNext()) {
            song = (SongSimpleDownloadInfo)iterator.next();
            // The resolver and the download dir are fetched again for every song. Title and
            // artists go to the helper along with the path. An empty list skips the loop and goes
            // straight to the videos.
            MediaStoreHelper.moveToMusic(this.fragment.getDownloadRepository().getContentResolver(), this.fragment.getDownloadRepository().getDownloadDir(), song.getPath(), song.getTitle(), song.getArtists(), new SongDownloadedCallback(this.fragment, song));
        }

        // The same iterator variable is reused, so the videos are handled only after the song loop
        // has ended.
        iterator = this.videos.iterator();

        while(iterator.hasNext()) {
            SimpleDownloadedVideos video = (SimpleDownloadedVideos)iterator.next();
            MediaStoreHelper.copyToMovies(this.fragment.getDownloadRepository().getContentResolver(), this.fragment.getDownloadRepository().getDownloadDir(), video.getPath(), video.getTitle(), video.getArtists(), new VideoDownloadedCallback(this.fragment, video));
        }

        (new Handler(Looper.getMainLooper())).post(new ProgressDismissRunnable(this.fragment, 0)); // playlistdetail.RefreshOrClearTask kind 1: the same dismissal
        return Unit.INSTANCE;
    }
}
