/*
 * Function0 that calls reloadVideos on the fragment and returns Unit, for callers that expect a
 * no-argument callback.
 */
package app.musicvideo.ui;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import kk.Function0;
import vj.Unit;

public final class MusicVideoReloadAction implements Function0 {
    public final MusicVideoFragment fragment;

    public MusicVideoReloadAction(MusicVideoFragment musicVideoFragment) {
        this.fragment = musicVideoFragment;
    }

    @Override // kk.Function0
    public final Object invoke() {
        this.fragment.reloadVideos();
        return Unit.INSTANCE;
    }
}
