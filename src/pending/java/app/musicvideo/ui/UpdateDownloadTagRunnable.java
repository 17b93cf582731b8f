package app.musicvideo.ui;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import app.belvozo.MusicVideoAdapter;
import di.DownloadTask;
import lk.Intrinsics;

public final class UpdateDownloadTagRunnable implements Runnable {
    public final MusicVideoFragment fragment;
    public final DownloadTask videoItem;

    public UpdateDownloadTagRunnable(MusicVideoFragment musicVideoFragment, DownloadTask downloadTask) {
        this.fragment = musicVideoFragment;
        this.videoItem = downloadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MusicVideoAdapter musicVideoAdapter = this.fragment.videosAdapter;
        if (musicVideoAdapter != null) {
            String tag = this.videoItem.getTag();
            Intrinsics.b(tag);
            musicVideoAdapter.clearDownloading(tag);
        } else {
            Intrinsics.j("videosAdapter");
            throw null;
        }
    }
}
