package app.ui.fragments3;

/**
 * Injects a PlaylistDownloadStateFragment; PlaylistHiltFragment calls it at most once per
 * instance.
 */
public interface PlaylistFragmentInjector {
    void inject(PlaylistDownloadStateFragment fragment);
}
