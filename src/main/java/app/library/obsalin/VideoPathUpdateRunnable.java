/*
 * Records a new local file path for one video, first in the fragment's adapter and then on the
 * matching entity from the library view model's current state.
 */
package app.library.obsalin;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import java.util.ArrayList;
import java.util.Iterator;

import app.belvozo.MusicVideoAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPathUpdateRunnable implements Runnable {
    public final LibraryObsaLinFragment fragment;
    public final String path;
    public final String videoId;

    public VideoPathUpdateRunnable(LibraryObsaLinFragment fragment, String videoId, String path) {
        this.fragment = fragment;
        this.videoId = videoId;
        this.path = path;
    }

    @Override
    public final void run() {
        // The adapter is updated first, so the visible row changes even when no item in the state
        // has this id.
        MusicVideoAdapter mv = this.fragment.mVideosAdapter;
        String id = this.videoId;
        String path = this.path;
        mv.updateVideoPath(id, path);
        LibraryObsaLinViewModel vm = this.fragment.getLibraryViewModel();
        String id2 = this.videoId;
        path = this.path;
        MusicVideoEntity video = null;
        // toMutableList gives a new list, but its elements are the same entity objects the state
        // holds.
        ArrayList videos = (ArrayList) CollectionsKt.toMutableList(((LibraryObsaLinState) vm.uiState.getValue()).items);
        Iterator iterator = videos.iterator();
        // The search stops at the first item whose id equals videoId; if no item matches, video
        // stays null and nothing more happens.
        while (iterator.hasNext()) {
            Object candidate = (iterator.next());
            if (Intrinsics.areEqual(((MusicVideoEntity) candidate).getVideoId(), id2)) {
                video = (MusicVideoEntity) candidate;
                break;
            }
        }
        if (video != null) {
            // setVideoPath changes the shared entity itself, so the state's item carries the new
            // path too.
            video.setVideoPath(path);
            videos.set(videos.indexOf(video), video);
        }

    }
}
