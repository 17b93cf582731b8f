package app.playlist.detail;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

/** Injector SAM for PlayListDetailFragment field injection. */
public interface PlayListDetailInjector {
    /**
     * Fills the given fragment's injected fields. It must run before the fragment reads them.
     */
    void inject(PlayListDetailFragment fragment);
}
