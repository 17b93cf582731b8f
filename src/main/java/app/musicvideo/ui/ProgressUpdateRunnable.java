package app.musicvideo.ui;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import app.belvozo.MusicVideoAdapter;
import app.mylibrary.mysongs.MySongsFragment;
import app.songlist.BaseSongAdapter;
import com.tonyodev.fetch2.Download;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Shared task whose int selects the fragment and payload types: 0 handles a video fragment with a
 * Download, and any other value handles MySongsFragment with a String.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final int type;
    public final Serializable videoItem;
    public final Fragment fragment;

    public ProgressUpdateRunnable(Fragment fragment, Serializable serializable, int i) {
        this.type = i;
        this.fragment = fragment;
        this.videoItem = serializable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch(this.type) {
            case 0:
                // The casts must match the chosen type; a mismatch throws ClassCastException.
                MusicVideoFragment musicVideoFragment = (MusicVideoFragment) this.fragment;
                Download downloadTask = (Download) this.videoItem;
                MusicVideoAdapter musicVideoAdapter2 = musicVideoFragment.videosAdapter;
                if (musicVideoAdapter2 != null) {
                    String tag = downloadTask.getTag();
                    Intrinsics.checkNotNull(tag);
                    // Progress is read when the task runs, not when it was posted.
                    musicVideoAdapter2.updateProgress(downloadTask.getProgress(), tag);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                    throw null;
                }
                break;
            default:
                MySongsFragment mySongsFragment = (MySongsFragment) this.fragment;
                String str = (String) this.videoItem;
                BaseSongAdapter baseSongAdapter = mySongsFragment.songAdapter;
                if (baseSongAdapter != null) {
                    // Any type other than 0 falls here and signals that a song download has
                    // ended: its row loses the downloading flag.
                    baseSongAdapter.onSongDownloadEnded(str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                    throw null;
                }
                break;
        }
    }
}
