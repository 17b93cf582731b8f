package app.component;

import androidx.datastore.preferences.protobuf.m1_2;

import app.albums.UserAlbumsFragment;

import artwork.CoverItemInjector;

import app.ui.FragmentFieldSetters;

import profiles.ProfileInjector;

import com.google.android.gms.internal.measurement.d0_2;
import com.valnodex.ui.views.activity_auth.AuthMethodFragment;
import com.valnodex.ui.views.activity_auth.login.LoginFragment;
import com.valnodex.ui.views.activity_auth.register.RegisterFragment;
import com.valnodex.ui.views.base_fragments.discover.DiscoverFragment;
import com.valnodex.ui.views.base_fragments.library.LibraryFragment;
import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;
import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;
import com.valnodex.ui.views.base_fragments.today.TodayFragment;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import com.valnodex.ui.views.download.DownloadFragment;
import com.valnodex.ui.views.my_library.my_collection.MyCollectionFragment;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import com.valnodex.ui.views.profile.ProfileFragment;
import com.valnodex.ui.views.setting.SettingFragment;
import com.valnodex.ui.views.setting.about.SettingAboutFragment;
import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;
import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;
import com.valnodex.ui.views.setting.player.TorvoTiaFragment;
import com.valnodex.ui.views.setting.quality.SettingQualityFragment;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;
import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment;
import com.valnodex.ui.views.setting.tab_orders.LibraryTabOrdersFragment;
import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

import app.media2.NetworkHelper;

import lyrics.DeviceInfoFragment;
import lyrics.DeviceInfoInjector;

import members.ArtistDetailInjector;
import members.ArtistItemInjector;
import members.CollectionInjector;
import members.CoverPickerInjector;
import members.DeepSearchInjector;
import members.DownloadInjector;
import members.LinkItemInjector;
import members.RadioItemInjector;
import members.RouteItemInjector;
import members.SessionItemInjector;
import members.TrackListInjector;

import sheets.RouteItemFragment;
import sheets.StatusItemFragment;
import sheets.TimerItemFragment;
import sheets.TrackItemFragment;

import playlistdetail.PlaylistDetailInjector;

/**
 * Supplies fragment and dialog fields from the shared AppComponent. Each inject method resolves
 * its dependencies from that component's providers at the moment it is called, so a screen gets
 * whatever instances those providers hand out then. A screen must be passed through its inject
 * method before it reads any injected field.
 */
public final class FragmentInjectorImpl extends FragmentInjector {

    /**
     * Source of every provider read below. The same component is shared with the other injectors
     * in this package, so all of them draw from one set of providers.
     */
    public final AppComponent component;

    /**
     * Used only to build the factory returned by provideBuilder; no screen dependency is read from
     * it.
     */
    public final AppComponentImpl parentComponent;

    /**
     * Both references are stored as given, and nothing else is set up here.
     */
    public FragmentInjectorImpl(AppComponent componentImpl, AppComponentImpl parentComponent) {
        this.component = componentImpl;
        this.parentComponent = parentComponent;
    }

    /**
     * Hands the parent component's factory to callers, so the builder is owned by the parent
     * rather than by this injector.
     */
    @Override // di.FragmentInjector
    public final cj.a_2.c_2 provideBuilder() {
        return this.parentComponent.internalFactoryFactory();
    }

    /**
     * Uses the same CollectionInjector helpers as injectMyCollection, so a change to those helpers
     * affects both screens.
     */
    @Override // di.FragmentInjector
    public final void injectAccountEntry(panels.AccountEntryFragment fragment) {
        AppComponent component = this.component;
        CollectionInjector.injectPreferences(fragment, component.preferencesProvider.get());
        CollectionInjector.injectAnalytics(fragment, component.analyticsProvider.get());
    }

    /**
     * Uses the PanelInjector helpers that injectLyricsLine(LyricsLineFragment) also uses, so a
     * change there affects both.
     */
    @Override // di.FragmentInjector
    public final void injectAccountItem(panels.AccountItemFragment fragment) {
        AppComponent component = this.component;
        panels.PanelInjector.injectPreferences(fragment, component.preferencesProvider.get());
        panels.PanelInjector.injectAnalytics(fragment, component.analyticsProvider.get());
    }

    /**
     * Six dependencies, with the same set and order as injectArtistDetail and
     * injectPlaylistDetail(PlayListDetailFragment). Keep the three in step when a shared
     * dependency is added.
     */
    @Override // di.FragmentInjector
    public final void injectAlbumDetail(AlbumDetailFragment fragment) {
        AppComponent componentImpl = this.component;
        albumtracks.AlbumInjector.injectNetworkHelper(fragment, componentImpl.networkHelperProvider.get());
        albumtracks.AlbumInjector.injectDownloadManager(fragment, componentImpl.downloadManagerProvider.get());
        albumtracks.AlbumInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        albumtracks.AlbumInjector.injectLikeManager(fragment, componentImpl.likeManagerProvider.get());
        albumtracks.AlbumInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
        albumtracks.AlbumInjector.injectShareHelper(fragment, componentImpl.shareHelperProvider.get());
    }

    /**
     * The AlbumInjector helpers are shared with injectAlbumDetail, but this fragment receives only
     * preferences and analytics with an explicit value.
     */
    @Override // di.FragmentInjector
    public final void injectAlbumTrack(albumtracks.AlbumTrackFragment fragment) {
        AppComponent componentImpl = this.component;
        NetworkHelper networkHelper = componentImpl.networkHelperProvider.get();
        albumtracks.AlbumInjector.injectNetworkHelper(fragment);
        albumtracks.AlbumInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        albumtracks.AlbumInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Calls run in a fixed order: network, preferences, download, like, analytics, share. Each
     * call pulls a fresh value from its provider.
     */
    @Override // di.FragmentInjector
    public final void injectArtistDetail(ArtistDetailFragment fragment) {
        AppComponent componentImpl = this.component;
        ArtistDetailInjector.injectNetworkHelper(fragment, componentImpl.networkHelperProvider.get());
        ArtistDetailInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        ArtistDetailInjector.injectDownloadManager(fragment, componentImpl.downloadManagerProvider.get());
        ArtistDetailInjector.injectLikeManager(fragment, componentImpl.likeManagerProvider.get());
        ArtistDetailInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
        ArtistDetailInjector.injectShareHelper(fragment, componentImpl.shareHelperProvider.get());
    }

    /**
     * Only preferences and analytics are set, which is the minimal pair nearly every method here
     * supplies.
     */
    @Override // di.FragmentInjector
    public final void injectArtistItem(items.ArtistItemFragment fragment) {
        AppComponent componentImpl = this.component;
        ArtistItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        ArtistItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * The account and storage managers are supplied only here and in a few settings screens. Auth
     * flows depend on them being set before first use.
     */
    @Override // di.FragmentInjector
    public final void injectAuthMethod(AuthMethodFragment fragment) {
        AppComponent componentImpl = this.component;
        NetworkHelper networkHelper = componentImpl.networkHelperProvider.get();
        auth.AuthMethodInjector.injectNetworkHelper(fragment);
        auth.AuthMethodInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        auth.AuthMethodInjector.injectAccountManager(fragment, componentImpl.accountManagerProvider.get());
        auth.AuthMethodInjector.injectStorageManager(fragment, componentImpl.storageManagerProvider.get());
        auth.AuthMethodInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Uses the audiotracks helpers even though the fragment lives in the sheets package.
     */
    @Override // di.FragmentInjector
    public final void injectAudioTrack(sheets.AudioTrackFragment fragment) {
        AppComponent componentImpl = this.component;
        audiotracks.AudioTrackInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        audiotracks.AudioTrackInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Uses the cache.CacheItemInjector helpers, which are separate from the CacheSheetInjector
     * helpers used for the player and playlist sheets.
     */
    @Override // di.FragmentInjector
    public final void injectCacheItem(cache.CacheItemFragment fragment) {
        AppComponent componentImpl = this.component;
        cache.CacheItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        cache.CacheItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Dialogs are injected the same way as fragments: by static helpers that take the target and a
     * value.
     */
    @Override // di.FragmentInjector
    public final void injectCallbackDialog(sheets.CallbackDialog dialog) {
        AppComponent componentImpl = this.component;
        sheets.CallbackDialogInjector.injectPreferences(dialog, componentImpl.preferencesProvider.get());
        sheets.CallbackDialogInjector.injectAnalytics(dialog, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied for the edit dialog.
     */
    @Override // di.FragmentInjector
    public final void injectCollectionEdit(dialogs.CollectionEditDialog dialog) {
        AppComponent componentImpl = this.component;
        dialogs.CollectionEditInjector.injectPreferences(dialog, componentImpl.preferencesProvider.get());
        dialogs.CollectionEditInjector.injectAnalytics(dialog, componentImpl.analyticsProvider.get());
    }

    /**
     * The setters are reached through androidx.collection.c_2 rather than through a named
     * injector. The pairing of g with preferences and f with analytics must stay as written.
     */
    @Override // di.FragmentInjector
    public final void injectCollectionItem(items.CollectionItemFragment fragment) {
        AppComponent componentImpl = this.component;
        androidx.collection.c_2.g(fragment, componentImpl.preferencesProvider.get());
        androidx.collection.c_2.f(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Overload for the picker fragment. It shares its name with the CoverItemFragment overload
     * below, and Java selects between them by the argument's static type.
     */
    @Override // di.FragmentInjector
    public final void injectCoverItem(pickers.CoverPickerFragment fragment) {
        AppComponent componentImpl = this.component;
        CoverPickerInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        CoverPickerInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Overload for the item fragment. Calling it with a CoverPickerFragment resolves to the
     * overload above instead.
     */
    @Override // di.FragmentInjector
    public final void injectCoverItem(pickers.CoverItemFragment fragment) {
        AppComponent componentImpl = this.component;
        CoverItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        CoverItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * The widest injection in this class, with ten dependencies. It is the only screen that
     * receives the search repository, search history, suggestion repository and search filter.
     */
    @Override // di.FragmentInjector
    public final void injectDeepSearchResult(DeepSearchAllResultFragment fragment) {
        AppComponent componentImpl = this.component;
        DeepSearchInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        DeepSearchInjector.injectNetworkHelper(fragment, componentImpl.networkHelperProvider.get());
        DeepSearchInjector.injectDownloadManager(fragment, componentImpl.downloadManagerProvider.get());
        DeepSearchInjector.injectSearchRepository(fragment, componentImpl.searchRepositoryProvider.get());
        DeepSearchInjector.injectSearchHistory(fragment, componentImpl.searchHistoryProvider.get());
        DeepSearchInjector.injectSuggestionRepository(fragment, componentImpl.suggestionRepositoryProvider.get());
        DeepSearchInjector.injectFileRepository(fragment, componentImpl.fileRepositoryProvider.get());
        DeepSearchInjector.injectLikeManager(fragment, componentImpl.likeManagerProvider.get());
        DeepSearchInjector.injectSearchFilter(fragment, componentImpl.searchFilterProvider.get());
        DeepSearchInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectDeviceInfo(DeviceInfoFragment fragment) {
        AppComponent componentImpl = this.component;
        DeviceInfoInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        DeviceInfoInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Fields are assigned directly rather than through a helper, so these fields must remain
     * accessible from this package.
     */
    @Override // di.FragmentInjector
    public final void injectDiscover(DiscoverFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.preferences = componentImpl.preferencesProvider.get();
        fragment.analytics = componentImpl.analyticsProvider.get();
    }

    /**
     * Supplies only the download manager. No preferences or analytics are set for this fragment.
     */
    @Override // di.FragmentInjector
    public final void injectDownload(DownloadFragment fragment) {
        DownloadInjector.injectDownloadManager(fragment, this.component.downloadManagerProvider.get());
    }

    /**
     * Only preferences and analytics are supplied. The equalizer manager goes to the playback
     * service, not to this screen.
     */
    @Override // di.FragmentInjector
    public final void injectEqualizer(EqualizerFragment fragment) {
        AppComponent componentImpl = this.component;
        equalizer.EqualizerInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        equalizer.EqualizerInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * The fonts helpers are used for a fragment from the pickers package.
     */
    @Override // di.FragmentInjector
    public final void injectFontPreview(pickers.FontPreviewFragment fragment) {
        AppComponent componentImpl = this.component;
        fonts.FontPreviewInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        fonts.FontPreviewInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectHistoryItem(dialogs.HistoryItemFragment fragment) {
        AppComponent componentImpl = this.component;
        dialogs.HistoryItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        dialogs.HistoryItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectImageItem(sheets.ImageItemFragment fragment) {
        AppComponent componentImpl = this.component;
        sheets.ImageItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        sheets.ImageItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * The import manager is injected first. Apart from this screen, only the playback service
     * receives it.
     */
    @Override // di.FragmentInjector
    public final void injectImportFiles(ImportFilesFragment fragment) {
        AppComponent componentImpl = this.component;
        importing.ImportFilesInjector.injectImportManager(fragment, componentImpl.importManagerProvider.get());
        importing.ImportFilesInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        importing.ImportFilesInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Direct field assignment, like injectDiscover. The file repository is shared with the deep
     * search and storage screens.
     */
    @Override // di.FragmentInjector
    public final void injectLibrary(LibraryFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.downloadManager = componentImpl.downloadManagerProvider.get();
        fragment.fileRepository = componentImpl.fileRepositoryProvider.get();
        fragment.preferences = componentImpl.preferencesProvider.get();
        fragment.analytics = componentImpl.analyticsProvider.get();
    }

    /**
     * The like manager is injected last here. Order has no effect on the result, because every
     * call is independent.
     */
    @Override // di.FragmentInjector
    public final void injectLikedSongs(UserLikedSongsFragment fragment) {
        AppComponent component = this.component;
        likedsongs.LikedSongsInjector.injectNetworkHelper(fragment, component.networkHelperProvider.get());
        likedsongs.LikedSongsInjector.injectDownloadManager(fragment, component.downloadManagerProvider.get());
        likedsongs.LikedSongsInjector.injectPreferences(fragment, component.preferencesProvider.get());
        likedsongs.LikedSongsInjector.injectAnalytics(fragment, component.analyticsProvider.get());
        likedsongs.LikedSongsInjector.injectLikeManager(fragment, component.likeManagerProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectLinkItem(panels.LinkItemFragment fragment) {
        AppComponent componentImpl = this.component;
        LinkItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        LinkItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectLogin(LoginFragment fragment) {
        AppComponent componentImpl = this.component;
        login.LoginInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        login.LoginInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Overload-free lyrics view. Its helpers come from the lyricsview package.
     */
    @Override // di.FragmentInjector
    public final void injectLyrics(app.dialog.LyricsFragment fragment) {
        AppComponent componentImpl = this.component;
        lyricsview.LyricsInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        lyricsview.LyricsInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectLyricsItem(lyrics.LyricsItemFragment fragment) {
        AppComponent component = this.component;
        lyrics.LyricsItemInjector.injectPreferences(fragment, component.preferencesProvider.get());
        lyrics.LyricsItemInjector.injectAnalytics(fragment, component.analyticsProvider.get());
    }

    /**
     * Overload for LyricsLineFragment, which uses the PanelInjector helpers. The editor overload
     * below uses different helpers.
     */
    @Override // di.FragmentInjector
    public final void injectLyricsLine(items.LyricsLineFragment fragment) {
        AppComponent componentImpl = this.component;
        panels.PanelInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        panels.PanelInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Overload for the editor fragment, resolved by the argument type.
     */
    @Override // di.FragmentInjector
    public final void injectLyricsLine(lyrics.LyricsLineEditorFragment fragment) {
        AppComponent component = this.component;
        lyrics.LyricsLineEditorInjector.injectPreferences(fragment, component.preferencesProvider.get());
        lyrics.LyricsLineEditorInjector.injectAnalytics(fragment, component.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectMediaSource(sheets.MediaSourceFragment fragment) {
        AppComponent component = this.component;
        sheets.MediaSourceInjector.injectPreferences(fragment, component.preferencesProvider.get());
        sheets.MediaSourceInjector.injectAnalytics(fragment, component.analyticsProvider.get());
    }

    /**
     * Direct field assignment of four dependencies.
     */
    @Override // di.FragmentInjector
    public final void injectMusicVideo(MusicVideoFragment fragment) {
        AppComponent component = this.component;
        fragment.networkHelper = component.networkHelperProvider.get();
        fragment.downloadManager = component.downloadManagerProvider.get();
        fragment.preferences = component.preferencesProvider.get();
        fragment.analytics = component.analyticsProvider.get();
    }

    /**
     * Shares CollectionInjector with injectAccountEntry.
     */
    @Override // di.FragmentInjector
    public final void injectMyCollection(MyCollectionFragment fragment) {
        AppComponent componentImpl = this.component;
        CollectionInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        CollectionInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * The FragmentFieldSetters helpers are also used by injectPlayerQueue, with only two of the
     * five setters.
     */
    @Override // di.FragmentInjector
    public final void injectMyPlaylistDetail(MyPlayListDetailFragment fragment) {
        AppComponent componentImpl = this.component;
        FragmentFieldSetters.injectNetworkHelper(fragment, componentImpl.networkHelperProvider.get());
        FragmentFieldSetters.injectDownloadManager(fragment, componentImpl.downloadManagerProvider.get());
        FragmentFieldSetters.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        FragmentFieldSetters.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
        FragmentFieldSetters.injectLikeManager(fragment, componentImpl.likeManagerProvider.get());
    }

    /**
     * m1_2.f takes preferences and m1_2.d takes analytics. injectSearchFragment uses the other
     * pair, e and c, on the same class.
     */
    @Override // di.FragmentInjector
    public final void injectNotificationItem(items.NotificationItemFragment fragment) {
        AppComponent componentImpl = this.component;
        m1_2.f(fragment, componentImpl.preferencesProvider.get());
        m1_2.d(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectPicker(dialogs.PickerDialog dialog) {
        AppComponent componentImpl = this.component;
        dialogs.PickerInjector.injectPreferences(dialog, componentImpl.preferencesProvider.get());
        dialogs.PickerInjector.injectAnalytics(dialog, componentImpl.analyticsProvider.get());
    }

    /**
     * Shares CacheSheetInjector with injectPlaylistDetail(PlaylistDetailSheetFragment).
     */
    @Override // di.FragmentInjector
    public final void injectPlayerItem(queue.PlayerItemFragment fragment) {
        AppComponent componentImpl = this.component;
        cache.CacheSheetInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        cache.CacheSheetInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only two of the FragmentFieldSetters helpers are used here.
     */
    @Override // di.FragmentInjector
    public final void injectPlayerQueue(sheets.PlayerQueueFragment fragment) {
        AppComponent componentImpl = this.component;
        FragmentFieldSetters.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        FragmentFieldSetters.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * The method name mentions playlists, but the target is UserAlbumsFragment with the albums
     * helpers. Callers find it by the parameter type.
     */
    @Override // di.FragmentInjector
    public final void injectPlaylistTrack(UserAlbumsFragment fragment) {
        AppComponent componentImpl = this.component;
        NetworkHelper networkHelper = componentImpl.networkHelperProvider.get();
        albums.UserAlbumsInjector.injectNetworkHelper(fragment);
        albums.UserAlbumsInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        albums.UserAlbumsInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Sheet overload. The PlayListDetailFragment overload below resolves by type and receives six
     * dependencies instead of two.
     */
    @Override // di.FragmentInjector
    public final void injectPlaylistDetail(cache.PlaylistDetailSheetFragment fragment) {
        AppComponent componentImpl = this.component;
        cache.CacheSheetInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        cache.CacheSheetInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Same six-dependency set and order as injectAlbumDetail and injectArtistDetail.
     */
    @Override // di.FragmentInjector
    public final void injectPlaylistDetail(PlayListDetailFragment fragment) {
        AppComponent componentImpl = this.component;
        PlaylistDetailInjector.injectNetworkHelper(fragment, componentImpl.networkHelperProvider.get());
        PlaylistDetailInjector.injectDownloadManager(fragment, componentImpl.downloadManagerProvider.get());
        PlaylistDetailInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        PlaylistDetailInjector.injectLikeManager(fragment, componentImpl.likeManagerProvider.get());
        PlaylistDetailInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
        PlaylistDetailInjector.injectShareHelper(fragment, componentImpl.shareHelperProvider.get());
    }

    /**
     * d0_2.d takes preferences and d0_2.c takes analytics. Swapping the two would pass the wrong
     * type.
     */
    @Override // di.FragmentInjector
    public final void injectPlaylistEntry(pickers.PlaylistEntryFragment fragment) {
        AppComponent componentImpl = this.component;
        d0_2.d(fragment, componentImpl.preferencesProvider.get());
        d0_2.c(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied with an explicit value.
     */
    @Override // di.FragmentInjector
    public final void injectPlaylistItem(playlists.PlaylistItemFragment fragment) {
        AppComponent componentImpl = this.component;
        NetworkHelper networkHelper = componentImpl.networkHelperProvider.get();
        playlists.PlaylistItemInjector.injectNetworkHelper(fragment);
        playlists.PlaylistItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        playlists.PlaylistItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Network helper, preferences and analytics, in that order.
     */
    @Override // di.FragmentInjector
    public final void injectProfile(ProfileFragment fragment) {
        AppComponent componentImpl = this.component;
        ProfileInjector.injectNetworkHelper(fragment, componentImpl.networkHelperProvider.get());
        ProfileInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        ProfileInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied with an explicit value.
     */
    @Override // di.FragmentInjector
    public final void injectProfileEntry(profileentries.ProfileEntryFragment fragment) {
        AppComponent componentImpl = this.component;
        NetworkHelper networkHelper = componentImpl.networkHelperProvider.get();
        profileentries.ProfileEntryInjector.injectNetworkHelper(fragment);
        profileentries.ProfileEntryInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        profileentries.ProfileEntryInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectPurchase(purchase.PurchaseDialog dialog) {
        AppComponent componentImpl = this.component;
        purchase.PurchaseInjector.injectPreferences(dialog, componentImpl.preferencesProvider.get());
        purchase.PurchaseInjector.injectAnalytics(dialog, componentImpl.analyticsProvider.get());
    }

    /**
     * Shares QualityInjector with injectSettingQuality, but this screen does not receive the
     * quality manager.
     */
    @Override // di.FragmentInjector
    public final void injectQualityItem(qualityitems.QualityItemFragment fragment) {
        AppComponent componentImpl = this.component;
        quality.QualityInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        quality.QualityInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * The like manager is injected after analytics.
     */
    @Override // di.FragmentInjector
    public final void injectRadioItem(radio.RadioItemFragment fragment) {
        AppComponent componentImpl = this.component;
        RadioItemInjector.injectNetworkHelper(fragment, componentImpl.networkHelperProvider.get());
        RadioItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        RadioItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
        RadioItemInjector.injectLikeManager(fragment, componentImpl.likeManagerProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectRegister(RegisterFragment fragment) {
        AppComponent componentImpl = this.component;
        register.RegisterInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        register.RegisterInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectRouteItem(RouteItemFragment fragment) {
        AppComponent componentImpl = this.component;
        RouteItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        RouteItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Direct field assignment of five dependencies, including the like manager.
     */
    @Override // di.FragmentInjector
    public final void injectSearch(SearchFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.downloadManager = componentImpl.downloadManagerProvider.get();
        fragment.preferences = componentImpl.preferencesProvider.get();
        fragment.analytics = componentImpl.analyticsProvider.get();
        fragment.likeManager = componentImpl.likeManagerProvider.get();
    }

    /**
     * Uses the m1_2 setters e and c, not the f and d pair used by injectNotificationItem.
     */
    @Override // di.FragmentInjector
    public final void injectSearchFragment(panels.SearchSheetFragment fragment) {
        AppComponent componentImpl = this.component;
        m1_2.e(fragment, componentImpl.preferencesProvider.get());
        m1_2.c(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Overload for media.SearchResultFragment. The results.SearchResultListFragment overload
     * follows.
     */
    @Override // di.FragmentInjector
    public final void injectSearchResult(media.SearchResultFragment fragment) {
        AppComponent componentImpl = this.component;
        media.SearchResultInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        media.SearchResultInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * List overload, selected by the argument type.
     */
    @Override // di.FragmentInjector
    public final void injectSearchResult(results.SearchResultListFragment fragment) {
        AppComponent component = this.component;
        results.SearchResultListInjector.injectPreferences(fragment, component.preferencesProvider.get());
        results.SearchResultListInjector.injectAnalytics(fragment, component.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectSessionItem(sheets.SessionItemFragment fragment) {
        AppComponent componentImpl = this.component;
        SessionItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        SessionItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectSettingAbout(SettingAboutFragment fragment) {
        AppComponent componentImpl = this.component;
        about.SettingAboutInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        about.SettingAboutInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Network helper, preferences and analytics, in that order.
     */
    @Override // di.FragmentInjector
    public final void injectSettingDevice(SettingDeviceFragment fragment) {
        AppComponent componentImpl = this.component;
        devices.SettingDeviceInjector.injectNetworkHelper(fragment, componentImpl.networkHelperProvider.get());
        devices.SettingDeviceInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        devices.SettingDeviceInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectTorvoTia(TorvoTiaFragment fragment) {
        AppComponent componentImpl = this.component;
        playersettings.TorvoTiaInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        playersettings.TorvoTiaInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * The quality manager is injected last, after the two common dependencies.
     */
    @Override // di.FragmentInjector
    public final void injectSettingQuality(SettingQualityFragment fragment) {
        AppComponent componentImpl = this.component;
        quality.QualityInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        quality.QualityInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
        quality.QualityInjector.injectQualityManager(fragment, componentImpl.qualityManagerProvider.get());
    }

    /**
     * The storage manager and file repository are injected before the common pair.
     */
    @Override // di.FragmentInjector
    public final void injectSettingStorage(SettingStorageFragment fragment) {
        AppComponent componentImpl = this.component;
        storage.SettingStorageInjector.injectStorageManager(fragment, componentImpl.storageManagerProvider.get());
        storage.SettingStorageInjector.injectFileRepository(fragment, componentImpl.fileRepositoryProvider.get());
        storage.SettingStorageInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        storage.SettingStorageInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are passed explicitly to SettingsInjector.
     */
    @Override // di.FragmentInjector
    public final void injectSettings(SettingFragment fragment) {
        AppComponent componentImpl = this.component;
        account.AccountManager accountManager = componentImpl.accountManagerProvider.get();
        settings.SettingsInjector.injectAccountManager(fragment);
        settings.SettingsInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        settings.SettingsInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectStatusItem(StatusItemFragment fragment) {
        AppComponent componentImpl = this.component;
        members.StatusItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        members.StatusItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectTabOrders(LibraryTabOrdersFragment fragment) {
        AppComponent componentImpl = this.component;
        taborders.TabOrdersInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        taborders.TabOrdersInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Five dependencies, in the same order as the detail screens minus the share helper.
     */
    @Override // di.FragmentInjector
    public final void injectTagItem(tags.TagItemFragment fragment) {
        AppComponent componentImpl = this.component;
        tagging.TagItemInjector.injectNetworkHelper(fragment, componentImpl.networkHelperProvider.get());
        tagging.TagItemInjector.injectDownloadManager(fragment, componentImpl.downloadManagerProvider.get());
        tagging.TagItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        tagging.TagItemInjector.injectLikeManager(fragment, componentImpl.likeManagerProvider.get());
        tagging.TagItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectTelegramBot(TelegramBotFragment fragment) {
        AppComponent componentImpl = this.component;
        telegram.TelegramBotInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        telegram.TelegramBotInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectTimerItem(TimerItemFragment fragment) {
        AppComponent componentImpl = this.component;
        timers.TimerItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        timers.TimerItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Direct field assignment. The like manager is set before analytics here.
     */
    @Override // di.FragmentInjector
    public final void injectToday(TodayFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.downloadManager = componentImpl.downloadManagerProvider.get();
        fragment.preferences = componentImpl.preferencesProvider.get();
        fragment.likeManager = componentImpl.likeManagerProvider.get();
        fragment.analytics = componentImpl.analyticsProvider.get();
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectTrackItem(TrackItemFragment fragment) {
        AppComponent componentImpl = this.component;
        tracks.TrackItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        tracks.TrackItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectTrackList(sheets.TrackListFragment fragment) {
        AppComponent componentImpl = this.component;
        TrackListInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        TrackListInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * The download manager, preferences and analytics are passed with explicit values.
     */
    @Override // di.FragmentInjector
    public final void injectUserProfile(userprofile.UserProfileFragment fragment) {
        AppComponent componentImpl = this.component;
        NetworkHelper networkHelper = componentImpl.networkHelperProvider.get();
        userprofile.UserProfileInjector.injectNetworkHelper(fragment);
        userprofile.UserProfileInjector.injectDownloadManager(fragment, componentImpl.downloadManagerProvider.get());
        userprofile.UserProfileInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        userprofile.UserProfileInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Only preferences and analytics are supplied.
     */
    @Override // di.FragmentInjector
    public final void injectVideoItem(media.VideoItemFragment fragment) {
        AppComponent componentImpl = this.component;
        media.VideoItemInjector.injectPreferences(fragment, componentImpl.preferencesProvider.get());
        media.VideoItemInjector.injectAnalytics(fragment, componentImpl.analyticsProvider.get());
    }

    /**
     * Dialog variant, with helpers from the videodialogs package.
     */
    @Override // di.FragmentInjector
    public final void injectVideoItemDialog(dialogs.VideoItemDialog dialog) {
        AppComponent componentImpl = this.component;
        videodialogs.VideoItemDialogInjector.injectPreferences(dialog, componentImpl.preferencesProvider.get());
        videodialogs.VideoItemDialogInjector.injectAnalytics(dialog, componentImpl.analyticsProvider.get());
    }
}
