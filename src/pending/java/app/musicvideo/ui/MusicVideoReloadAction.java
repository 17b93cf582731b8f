package app.musicvideo.ui;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Callback that reloads the fragment's videos and returns Unit.
 */
public final class MusicVideoReloadAction implements Function0 {
    public final MusicVideoFragment fragment;

    public MusicVideoReloadAction(MusicVideoFragment musicVideoFragment) {
        this.fragment = musicVideoFragment;
    }

    @Override // Function0
    public final Object invoke() {
        this.fragment.reloadVideos();
        return Unit.INSTANCE;
    }
}
