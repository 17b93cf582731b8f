/*
 * Runnable whose int chooses both the fragment cast and the payload cast. Type 0 pushes a
 * downloaded video's id and path into the music video adapter with the flag true. Any other value
 * forwards a SongDownloadInfo to the song adapter's onDownloadProgress. A type that does not match
 * its fragment and payload fails with ClassCastException when run.
 */
package app.musicvideo.ui;

import androidx.fragment.app.Fragment;

import com.valnodex.data.local.models.music_video.DownloadedVideos;
import com.valnodex.data.local.models.song.SongDownloadInfo;
import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import app.belvozo.MusicVideoAdapter;
import app.mylibrary.mysongs.MySongsFragment;
import app.songlist.BaseSongAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadedVideoRunnable implements Runnable {
    public final int type;
    public final Object videoItem;
    public final Fragment fragment;

    public DownloadedVideoRunnable(Fragment fragment, Object obj, int i) {
        this.type = i;
        this.fragment = fragment;
        this.videoItem = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Example: type 0 paired with a MySongsFragment throws at the MusicVideoFragment cast,
        // while type 1 with the same fragment reaches the default branch.
        switch(this.type) {
            case 0:
                MusicVideoFragment musicVideoFragment = (MusicVideoFragment) this.fragment;
                DownloadedVideos downloadedVideos = (DownloadedVideos) this.videoItem;
                MusicVideoAdapter musicVideoAdapter2 = musicVideoFragment.videosAdapter;
                if (musicVideoAdapter2 != null) {
                    String videoId = downloadedVideos.getVideoId();
                    String path = downloadedVideos.getPath();
                    musicVideoAdapter2.updateDownloadState(videoId, path, true);
                } else {
                    // Reached when videosAdapter was never initialized. The named property goes
                    // into an exception, and throw null keeps the method from continuing.
                    Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                    throw null;
                }
                break;
            default:
                MySongsFragment mySongsFragment = (MySongsFragment) this.fragment;
                SongDownloadInfo downloadInfo = (SongDownloadInfo) this.videoItem;
                BaseSongAdapter baseSongAdapter = mySongsFragment.songAdapter;
                if (baseSongAdapter != null) {
                    baseSongAdapter.onDownloadProgress(downloadInfo);
                } else {
                    // Same guard for the song branch: an unset songAdapter ends in an exception
                    // instead of a silent skip.
                    Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                    throw null;
                }
                break;
        }
    }
}
