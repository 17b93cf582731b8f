/*
 * Runnable that swaps an updated MusicVideoEntity into ObsaLinComponent's video list. run reads
 * videosAdapter at run time and calls replaceItem with the stored entity, throwing
 * UninitializedPropertyAccessException if the adapter is unset. Its constructor takes the entity
 * first and the fragment second, the reverse order of the other runnables in this package.
 */
package app.obsalin;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class VideoInsertRunnable implements Runnable {
    public final ObsaLinComponent fragment;
    public final MusicVideoEntity video;

    public VideoInsertRunnable(MusicVideoEntity musicVideoEntity, ObsaLinComponent obsaLinFragment) {
        this.fragment = obsaLinFragment;
        this.video = musicVideoEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MusicVideoAdapter videosAdapter = this.fragment.videosAdapter;
        if (videosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        videosAdapter.replaceItem(this.video);
    }
}
