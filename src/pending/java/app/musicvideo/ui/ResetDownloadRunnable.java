/*
 * Runnable that resets one video's download state in two places. The adapter row is updated with a
 * null path and false. In the view model's uiState item list, the first entity with the same id is
 * marked not downloaded and its path is cleared.
 */
package app.musicvideo.ui;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import app.belvozo.MusicVideoAdapter;
import lk.Intrinsics;

import java.util.ArrayList;

public final class ResetDownloadRunnable implements Runnable {
    public final MusicVideoFragment fragment;
    public final String videoId;

    public ResetDownloadRunnable(MusicVideoFragment musicVideoFragment, String str) {
        this.fragment = musicVideoFragment;
        this.videoId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object next;
        MusicVideoFragment musicVideoFragment = this.fragment;
        MusicVideoAdapter musicVideoAdapter = musicVideoFragment.videosAdapter;
        // An unset videosAdapter throws before either the adapter or the list is changed.
        if (musicVideoAdapter == null) {
            Intrinsics.j("videosAdapter");
            throw null;
        }
        String str = this.videoId;
        musicVideoAdapter.updateDownloadState(str, null, false);
        ObsaLinViewModel musicVideoViewModel = musicVideoFragment.getMusicVideoViewModel();
        musicVideoViewModel.getClass();
        ArrayList<MusicVideoEntity> arrayList = ((ObsaLinState) musicVideoViewModel.uiState.getValue()).items;
        int size = arrayList.size();
        int i = 0;
        // Linear search for the first entity whose id equals videoId. When nothing matches, next
        // ends as null and the list is left unchanged.
        do {
            if (i >= size) {
                next = null;
                break;
            }
            next = arrayList.get(i);
            i++;
        } while (!Intrinsics.a(((MusicVideoEntity) next).getVideoId(), str));
        MusicVideoEntity musicVideoEntity = (MusicVideoEntity) next;
        if (musicVideoEntity != null) {
            musicVideoEntity.setDownloaded(false);
            musicVideoEntity.setVideoPath(null);
            // The entity was changed in place, so set writes the same object back at its own
            // index.
            arrayList.set(arrayList.indexOf(musicVideoEntity), musicVideoEntity);
        }
    }
}
