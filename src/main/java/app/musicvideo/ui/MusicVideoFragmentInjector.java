/*
 * Hilt injector contract that HiltFragmentBase uses to inject a MusicVideoFragment.
 */
package app.musicvideo.ui;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

public interface MusicVideoFragmentInjector {
    void inject(MusicVideoFragment fragment);
}
