/*
 * Static setters that each write one dependency into a PlayListDetailFragment field. Several
 * setter names do not match what they store: setPlayerNavigator stores albumDetailDependency,
 * setMenuRouter stores appFonts, setSongsRepository stores the DownloadManager, setDownloadManager
 * stores the DownloadListenerHub and setPlayerController stores networkHelper. Callers should
 * choose each setter by its parameter type.
 */
package app.playlist.detail;

import app.core.AppFonts;
import app.download.DownloadListenerHub;
import app.media2.NetworkHelper;
import app.repository.AlbumDetailDependency;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import com.valnodex.utils.AppPreference;
import di.DownloadManager;

/**
 * Field injector for PlayListDetailFragment.
 */
public final class FragmentFieldInjector {
    public static void setPlayerNavigator(PlayListDetailFragment fragment, AlbumDetailDependency dep) {
        fragment.albumDetailDependency = dep;
    }

    public static void setMenuRouter(PlayListDetailFragment fragment, AppFonts fonts) {
        fragment.appFonts = fonts;
    }

    public static void setPreference(PlayListDetailFragment fragment, AppPreference pref) {
        fragment.appPreference = pref;
    }

    /**
     * Stores a DownloadManager in downloadManager, despite the setter's name.
     */
    public static void setSongsRepository(PlayListDetailFragment fragment, DownloadManager manager) {
        fragment.downloadManager = manager;
    }

    public static void setDownloadManager(PlayListDetailFragment fragment, DownloadListenerHub hub) {
        fragment.downloadListenerHub = hub;
    }

    public static void setPlayerController(PlayListDetailFragment fragment, NetworkHelper nh) {
        fragment.networkHelper = nh;
    }
}
