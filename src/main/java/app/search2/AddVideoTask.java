/*
 * Runnable that puts one music video back into the host's video list by passing it to the
 * adapter's replaceItem.
 */
package app.search2;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import app.belvozo.MusicVideoAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AddVideoTask implements Runnable {
    public final SearchObsaLinComponent host;
    public final MusicVideoEntity video;

    public AddVideoTask(MusicVideoEntity musicVideoEntity, SearchObsaLinComponent searchObsaLinComponent) {
        this.host = searchObsaLinComponent;
        this.video = musicVideoEntity;
    }

    @Override
    public final void run() {
        MusicVideoAdapter adapter = host.videosAdapter;
        // If the host has not set videosAdapter yet, this throws
        // UninitializedPropertyAccessException and nothing is replaced, so the task must run only
        // after the adapter exists.
        if (adapter != null) {
            adapter.replaceItem(video);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
    }
}
