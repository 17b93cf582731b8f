/*
 * Static setters that assign dependencies to public fields of AlbumDetailFragment and
 * UserArtistsFragment, each named after the field it fills; injectUserArtistsFragment sets
 * nothing.
 */
package ui.library.artists;

import app.core.AppFonts;
import app.di.FieldInjector;
import app.download.DownloadListenerHub;
import app.download.DownloadManager;
import app.media2.NetworkHelper;
import app.repository.AlbumDetailDependency;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import com.valnodex.utils.AppPreference;

public final class FieldInjectors {
	
    /**
     * A static FieldInjector; no method in this class reads or writes it.
     */
    public static FieldInjector injector;
	
	public static void injectAlbumDetailAppFonts(final AlbumDetailFragment album, final AppFonts appFonts) {
            album.appFonts = appFonts;
	}

	public static void injectAlbumDetailPreference(final AlbumDetailFragment album, final AppPreference appPreference) {
		album.appPreference = appPreference;
	}
	
	/**
	 * This setter and injectArtistsAppFonts fill the two fields that onViewCreated and the artist
	 * click handler check for null, throwing if either is missing.
	 */
	public static void injectArtistsPreference(final UserArtistsFragment userArtistsFragment, final AppPreference appPreference) {
		userArtistsFragment.appPreference = appPreference;
	}
	
	public static void injectArtistsAppFonts(final UserArtistsFragment userArtistsFragment, final AppFonts appFonts) {
		userArtistsFragment.appFonts = appFonts;
	}
	
	public static void injectUserArtistsFragment(final UserArtistsFragment userArtistsFragment) {
	}
	
	/**
	 * The AlbumDetailDependency is stored in the field named analyticsRepository.
	 */
	public static void injectAlbumDetailAnalyticsRepository(final AlbumDetailFragment albumDetailFragment, final AlbumDetailDependency albumDetailDependency) {
		albumDetailFragment.analyticsRepository = albumDetailDependency;
	}
	
	/**
	 * The DownloadManager goes into the field named fetcher; the next setter stores a
	 * DownloadListenerHub as fetchDownloadHandler.
	 */
	public static void injectAlbumDetailFetcher(final AlbumDetailFragment albumDetailFragment, final DownloadManager downloadManager) {
		albumDetailFragment.fetcher = downloadManager;
	}
	
	public static void injectAlbumDetailFetchDownloadHandler(final AlbumDetailFragment albumDetailFragment, final DownloadListenerHub downloadListenerHandler) {
		albumDetailFragment.fetchDownloadHandler = downloadListenerHandler;
	}
	
	public static void injectAlbumDetailNetworkHelper(final AlbumDetailFragment albumDetailFragment, final NetworkHelper networkHelper) {
		albumDetailFragment.networkHelper = networkHelper;
	}
	
}
