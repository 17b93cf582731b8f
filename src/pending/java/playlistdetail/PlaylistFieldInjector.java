/*
 * Static setters write dependencies straight into public fields of MyPlayListDetailFragment and
 * ListFragment, one field per call. The shared instance also serves as an AppModule whose get
 * reports a measurement flag. The setters must run before the fragment uses those fields; for
 * example, PlaylistActionHandler throws if appPreference is still null when the reorder option is
 * picked.
 */
package playlistdetail;

import com.google.android.gms.internal.measurement.MeasurementFlagSupplier;
import com.google.android.gms.internal.measurement.MeasurementFlags;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import app.dialog.ListFragment;
import download.DownloadManager;
import app.download.DownloadListenerHub;
import app.measurement.AppModule;
import app.media2.NetworkHelper;

public final class PlaylistFieldInjector implements AppModule {
    public static final PlaylistFieldInjector instance = new PlaylistFieldInjector();

    @Override
    public Object get() {
        // The flag is read on each call, not cached, and is boxed into a new Boolean.
        boolean enabled = ((MeasurementFlags) MeasurementFlagSupplier.instance.supplier.value).isEnabled();
        return new Boolean(enabled);
    }

    public static void setAppPreference(MyPlayListDetailFragment fragment, AppPreference appPreference) {
        fragment.appPreference = appPreference;
    }

    public static void setBaseHelper(ListFragment fragment, AppFonts appFonts) {
        fragment.appFonts = appFonts;
    }

    public static void setHelperPreference(ListFragment fragment, AppPreference appPreference) {
        fragment.appPreference = appPreference;
    }

    /**
     * Writes appFonts on the detail fragment, the same field that setBaseHelper writes on
     * ListFragment.
     */
    public static void setPlaybackHelper(MyPlayListDetailFragment fragment, AppFonts appFonts) {
        fragment.appFonts = appFonts;
    }

    public static void setPlaylistRepository(MyPlayListDetailFragment fragment, DownloadManager fetch) {
        fragment.fetch = fetch;
    }

    public static void setPlaylistSettings(MyPlayListDetailFragment fragment, DownloadListenerHub fetchDownloadHandler) {
        fragment.fetchDownloadHandler = fetchDownloadHandler;
    }

    public static void setViewController(MyPlayListDetailFragment fragment, NetworkHelper networkHelper) {
        fragment.networkHelper = networkHelper;
    }
}
