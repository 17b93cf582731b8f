/*
 * Fills the injectable fields of fragments, dialogs and sheets by pulling each value from a
 * provider on the AppComponent held in this object. Every inject method follows one pattern. It
 * calls get on each provider the screen needs, then either assigns the result straight to a field
 * or passes it to a static setter class for that screen. Beyond the two component references set
 * by the constructor, no state is kept between calls, so the methods can run in any order and more
 * than once on the same target. The view-model factory is not built here but is forwarded from the
 * parent component.
 */
package app.component;

import app.albums.UserAlbumsFragment;

import com.valnodex.ui.views.activity_auth.AuthMethodFragment;
import com.valnodex.ui.views.download.DownloadFragment;
import com.valnodex.ui.views.activity_auth.login.LoginFragment;
import com.valnodex.ui.views.activity_auth.register.RegisterFragment;
import com.valnodex.ui.views.base_fragments.discover.DiscoverFragment;
import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;
import com.valnodex.ui.views.base_fragments.library.LibraryFragment;
import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;
import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;
import com.valnodex.ui.views.base_fragments.today.TodayFragment;
import com.valnodex.ui.views.profile.ProfileFragment;
import com.valnodex.ui.views.setting.SettingFragment;
import com.valnodex.ui.views.setting.about.SettingAboutFragment;
import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;
import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;
import com.valnodex.ui.views.setting.player.TorvoTiaFragment;
import com.valnodex.ui.views.setting.quality.SettingQualityFragment;
import com.valnodex.ui.views.setting.tab_orders.LibraryTabOrdersFragment;
import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

import app.dialog.ListFragment;
import app.purchase.PurchaseDialogFragment;
import app.purchase.PurchaseFieldSetters;
import app.ui.equalizer.EqualizerFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.media2.NetworkHelper;
import app.library.likedsongs.LikedSongsUtils;
import ui.library.songs.LibrarySongsFragment;
import verification.AccountVerificationFragment;
import verification.EmailInjectionHelper;
import verification.EnterVerificationCodeFragment;
import verification.ActivityInjectionHelper;
import verification.PhoneNumberVerificationFragment;
import verification.PhoneInjectionHelper;


/**
 * Supplies fragment and dialog fields from the shared AppComponent. Each inject method resolves
 * its dependencies from that component's providers at the moment it is called, so a screen gets
 * whatever instances those providers hand out then. A screen must be passed through its inject
 * method before it reads any injected field. A screen that joins the build adds its injector
 * interface to BaseServiceComponent and its inject method here.
 */
public final class FragmentInjectorImpl extends BaseServiceComponent {

    /**
     * Every inject method below reads its providers from this component. It is set once in the
     * constructor and never reassigned, so all screens injected through one instance draw from the
     * same component.
     */
    public final AppComponent component;

    /**
     * Used only to build the factory returned by getHiltInternalFactoryFactory; no screen
     * dependency is read from it.
     */
    public final AppComponentImpl parentComponent;

    /**
     * Stores both references as given and resolves nothing. Providers are first touched when an
     * inject method or the factory getter runs.
     */
    public FragmentInjectorImpl(AppComponent componentImpl, AppComponentImpl parentComponent) {
        this.component = componentImpl;
        this.parentComponent = parentComponent;
    }

    /**
     * Hands the parent component's factory to callers, so the view models of a fragment come
     * from the same keys as its activity's.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call asks the parent again rather than caching the result, so whatever the parent
        // returns at that moment is passed on.
        return this.parentComponent.getHiltInternalFactoryFactory();
    }

    @Override // app.albumdetail.AlbumDetailCallback
    public final void onDetailFragment(AlbumDetailFragment fragment) {
        // The field is copied into a local once, and the six provider reads below all go through
        // that same reference. The same pattern recurs in many methods of this class.
        AppComponent componentImpl = this.component;
        // Each get runs at injection time, so the fragment holds whatever instance the provider
        // hands out now. If a provider is scoped, repeated injections of new fragments receive the
        // same object.
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.fetcher = componentImpl.fetchProvider.get();
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        // The field named fetchDownloadHandler is filled from the download listener hub provider,
        // not from a provider of that name. Keep this pairing if either side is renamed.
        fragment.fetchDownloadHandler = componentImpl.downloadListenerHubProvider.get();
        fragment.analyticsRepository = componentImpl.analyticsRepositoryProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.artist.ArtistDetailInjector
    public final void inject(ArtistDetailFragment fragment) {
        // Takes the same six providers as the album detail method above, but the fetch provider's
        // value lands in a field named downloadManager here.
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.appPreferences = componentImpl.appPreferenceProvider.get();
        fragment.downloadManager = componentImpl.fetchProvider.get();
        fragment.fetchDownloadHandler = componentImpl.downloadListenerHubProvider.get();
        fragment.analyticsRepository = componentImpl.analyticsRepositoryProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.playlist.detail.PlayListDetailInjector
    public final void inject(PlayListDetailFragment fragment) {
        // The same six values again, except that the download listener hub goes to a field named
        // downloadListenerHub rather than fetchDownloadHandler.
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.downloadManager = componentImpl.fetchProvider.get();
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.downloadListenerHub = componentImpl.downloadListenerHubProvider.get();
        fragment.analyticsRepository = componentImpl.analyticsRepositoryProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    // The user's playlist detail and its dialogs
    @Override // playlistdetail.MyPlayListDetailFragmentInjector
    public final void injectFragment(MyPlayListDetailFragment fragment) {
        // Five values, matching the detail screens above except that no analytics repository is
        // supplied.
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.fetch = componentImpl.fetchProvider.get();
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
        fragment.fetchDownloadHandler = componentImpl.downloadListenerHubProvider.get();
    }

    @Override // app.dialog.SheetFragmentInjector
    public final void inject(app.dialog.CallbackDialogFragment toast) {
        // The fields are set through static methods of CallbackDialogFragmentInjector rather than
        // by assignment. If the dialog's field names change, those helpers are what must follow.
        app.dialog.CallbackDialogFragmentInjector.injectAppPreferences(toast, this.component.appPreferenceProvider.get());
        app.dialog.CallbackDialogFragmentInjector.injectAppFonts(toast, this.component.textTypefaceProvider.get());
    }

    @Override // app.ui.dialog.EditTitleDialogInjector
    public final void injectEditTitleDialog(app.ui.dialog.EditTitleDialog dialog) {
        // Fonts are set before preferences here, the reverse of the dialog above. Each setter
        // receives its own provider value, so the order does not change which instance ends up
        // where.
        app.ui.dialog.EditTitleDialogFieldInjector.setAppFonts(dialog, this.component.textTypefaceProvider.get());
        app.ui.dialog.EditTitleDialogFieldInjector.setAppPreferences(dialog, this.component.appPreferenceProvider.get());
    }

    @Override // app.ui.dialog.SongsDialogInjector
    public final void injectSongsDialog(app.ui.dialog.SongsDialog dialog) {
        // Direct assignment means SongsDialog must expose appFonts and appPreferences as fields
        // writable from this package.
        dialog.appFonts = this.component.textTypefaceProvider.get();
        dialog.appPreferences = this.component.appPreferenceProvider.get();
    }

    @Override // app.playlist.FragmentInjector
    public final void injectMyPlaylistsFragment(app.playlist.MyPlaylistsFragment fragment) {
        // Both values go through PlaylistFragmentSetters; note that the preference setter is named
        // in the singular, setAppPreference.
        app.playlist.PlaylistFragmentSetters.setAppFonts(fragment, this.component.textTypefaceProvider.get());
        app.playlist.PlaylistFragmentSetters.setAppPreference(fragment, this.component.appPreferenceProvider.get());
    }

    @Override // app.ui.dialog.SimpleConfirmDialogInjector
    public final void injectSimpleConfirmDialog(app.ui.dialog.SimpleConfirmDialog dialog) {
        app.ui.dialog.SimpleConfirmDialogFieldInjector.setAppFonts(dialog, this.component.textTypefaceProvider.get());
        app.ui.dialog.SimpleConfirmDialogFieldInjector.setAppPreferences(dialog, this.component.appPreferenceProvider.get());
    }

    @Override // auth.AuthMethodFragmentInjector
    public final void inject(AuthMethodFragment fragment) {
        AppComponent componentImpl = this.component;
        // Preferences, session manager, database and fonts are supplied. In this class, the
        // session manager provider is read only by this method, and the database provider is read
        // only here and by the storage settings screen.
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.sessionManager = componentImpl.sessionManagerProvider.get();
        fragment.appDatabase = componentImpl.appDatabaseProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    /**
     * Only preferences and fonts are supplied.
     */
    @Override // app.profile.LoginFragmentInjector
    public final void inject(LoginFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.register.viewmodel.RegisterFragmentInjector
    public final void injectFragment(RegisterFragment fragment) {
        // Receives the same two values as the login screen, assigned directly to its fields.
        AppComponent componentImpl = this.component;
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.discover.DiscoverFragmentInjector
    public final void injectFragment(DiscoverFragment fragment) {
        // Network helper, preferences and fonts are assigned directly. No download or analytics
        // dependency is supplied to this screen.
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.download.viewmodel.DownloadFragmentComponent
    public final void inject(DownloadFragment fragment) {
        // A single dependency: the fetch provider's value goes to the field named downloader. This
        // method supplies no preferences or fonts.
        fragment.downloader = this.component.fetchProvider.get();
    }

    /**
     * Only preferences and fonts are supplied. The equalizer manager goes to the playback
     * service, not to this screen.
     */
    @Override // app.ui.equalizer.EqualizerInjector
    public final void inject(EqualizerFragment fragment) {
        AppComponent componentImpl = this.component;
        // setSettings receives the typeface provider's value and setPreferences receives the
        // preference provider's value. Both are static methods of EqualizerFragmentInjector.
        EqualizerFragmentInjector.setSettings(fragment, componentImpl.textTypefaceProvider.get());
        EqualizerFragmentInjector.setPreferences(fragment, componentImpl.appPreferenceProvider.get());
    }

    /**
     * Network helper, preferences and fonts.
     */
    @Override // app.devices.FragmentInjector
    public final void injectFragment(SettingDeviceFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
    }

    @Override // app.musicvideo.ui.MusicVideoFragmentInjector
    public final void inject(MusicVideoFragment fragment) {
        // The local is named component and shadows the field of the same name, but it holds the
        // same reference.
        AppComponent component = this.component;
        fragment.networkHelper = component.networkHelperProvider.get();
        fragment.downloadManager = component.fetchProvider.get();
        // The fetch provider's value goes to downloadManager. This screen gets no download
        // listener hub.
        fragment.appPreference = component.appPreferenceProvider.get();
        fragment.appFonts = component.textTypefaceProvider.get();
    }

    /**
     * Network helper, preferences and fonts.
     */
    @Override // app.profile.support.SupportInjector
    public final void inject(ProfileFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    /**
     * Only preferences and fonts are supplied.
     */
    @Override // setting.hilt.SettingFragmentInjector
    public final void injectFragment(SettingFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    /**
     * Only preferences and fonts are supplied.
     */
    @Override // settingabout.FragmentInjector
    public final void inject(SettingAboutFragment fragment) {
        AppComponent componentImpl = this.component;
        // Preference first, then fonts, both through the static helpers of
        // SettingAboutFragmentInjector.
        settingabout.SettingAboutFragmentInjector.injectPreference(fragment, componentImpl.appPreferenceProvider.get());
        settingabout.SettingAboutFragmentInjector.injectAppFonts(fragment, componentImpl.textTypefaceProvider.get());
    }

    /**
     * Only preferences and fonts are supplied.
     */
    @Override // app.torvotia.TorvoTiaInjector
    public final void injectFragment(TorvoTiaFragment fragment) {
        AppComponent componentImpl = this.component;
        // injectAppPreference takes the preference value and injectRepository takes the typeface
        // provider's value. Match the helpers by argument, not by name.
        app.torvotia.TorvoTiaBinder.injectAppPreference(fragment, componentImpl.appPreferenceProvider.get());
        app.torvotia.TorvoTiaBinder.injectRepository(fragment, componentImpl.textTypefaceProvider.get());
    }

    /**
     * Only preferences and fonts are supplied.
     */
    @Override // setting.telegrambot.FragmentInjector
    public final void injectFragment(TelegramBotFragment fragment) {
        AppComponent componentImpl = this.component;
        // Assigned directly, in the same two fields as the settings screen above.
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // ui.actions.SettingQualityFragmentInjector
    public final void injectSettingQualityFragment(SettingQualityFragment fragment) {
        // Preferences, fonts and the stream URL manager are supplied.
        AppComponent componentImpl = this.component;
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
        // The stream URL manager is stored as qualityStore. No other method in this class reads
        // that provider.
        fragment.qualityStore = componentImpl.streamUrlManagerProvider.get();
    }

    /**
     * Only preferences and fonts are supplied.
     */
    @Override // taborders.TabOrdersFragmentInjector
    public final void injectTabOrders(LibraryTabOrdersFragment fragment) {
        AppComponent componentImpl = this.component;
        // Assigned directly, in the same two fields as the other settings screens.
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.dialog.RatingDialogInjector
    public final void inject(ListFragment dialog) {
        AppComponent componentImpl = this.component;
        dialog.appPreferences = componentImpl.appPreferenceProvider.get();
        dialog.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.purchase.FragmentInjector
    public final void inject(PurchaseDialogFragment dialog) {
        AppComponent componentImpl = this.component;
        // Fonts first, then preferences, through PurchaseFieldSetters.
        PurchaseFieldSetters.setAppFonts(dialog, componentImpl.textTypefaceProvider.get());
        PurchaseFieldSetters.setAppPreference(dialog, componentImpl.appPreferenceProvider.get());
    }

    /**
     * Callers find it by the parameter type.
     */
    @Override // app.albums.UserAlbumsInjector
    public final void inject(UserAlbumsFragment fragment) {
        // Preferences and fonts reach the fragment through the static methods of
        // UserAlbumsFragmentMembers.
        AppComponent componentImpl = this.component;
        NetworkHelper networkHelper = componentImpl.networkHelperProvider.get();
        app.albums.UserAlbumsFragmentMembers.injectAppPreference(fragment, componentImpl.appPreferenceProvider.get());
        app.albums.UserAlbumsFragmentMembers.injectAppFonts(fragment, componentImpl.textTypefaceProvider.get());
    }

    /**
     * The library's artists page; its two fields are set directly.
     */
    @Override // ui.library.artists.ArtistsFragmentInjector
    public final void inject(ui.library.artists.UserArtistsFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    /**
     * The library's playlists page; its two fields are set directly.
     */
    @Override // app.library.playlist.PlaylistsCallback
    public final void onAction(app.library.playlist.UserPlaylistsFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    /**
     * The library's music videos page; its three fields are set directly.
     */
    @Override // app.library.obsalin.LibraryObsaLinComponent
    public final void inject(app.library.obsalin.LibraryObsaLinFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
        // The fetch provider's value is the third field, stored as downloadManager.
        fragment.downloadManager = componentImpl.fetchProvider.get();
    }

    @Override // today.TodayFragmentInjector
    public final void injectFragment(TodayFragment fragment) {
        // Five values: network helper, fetch value as downloadManager, preferences, the listener
        // hub as fetchDownloadHandler, and fonts.
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.downloadManager = componentImpl.fetchProvider.get();
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.fetchDownloadHandler = componentImpl.downloadListenerHubProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    /**
     * Direct field assignment of five dependencies, the same as TodayFragment gets.
     */
    @Override // di.FragmentInjector
    public final void injectSearch(SearchFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        // Here the fetch provider's value lands in a field named fetch, not downloadManager.
        fragment.fetch = componentImpl.fetchProvider.get();
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
        fragment.fetchDownloadHandler = componentImpl.downloadListenerHubProvider.get();
    }

    /**
     * The deep search screen's fields (DeepSearchAllResultFragment).
     */
    @Override // app.search.allresult.DeepSearchInjector
    public final void inject(DeepSearchAllResultFragment fragment) {
        // Eleven values, the most of any method here. Besides the five that the search screen
        // gets, it also takes video use cases, the playlist, profile, song and download
        // repositories, and the player.
        AppComponent componentImpl = this.component;
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
        fragment.videoUseCases = componentImpl.videoUseCasesProvider.get();
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.playlistRepository = componentImpl.playlistRepositoryImplProvider.get();
        fragment.profileRepository = componentImpl.profileRepositoryProvider.get();
        // The exo player provider's value is stored under the name playbackController.
        fragment.playbackController = componentImpl.exoPlayerProvider.get();
        fragment.downloadManager = componentImpl.fetchProvider.get();
        fragment.songRepository = componentImpl.songRepositoryProvider.get();
        fragment.downloadRepository = componentImpl.downloadRepositoryProvider.get();
        fragment.fetchDownloadHandler = componentImpl.downloadListenerHubProvider.get();
    }

    @Override // ui.library.LibraryFragmentInjector
    public final void injectLibraryFragment(LibraryFragment fragment) {
        // Five values including the download repository. Unlike the search and today screens, it
        // gets no download listener hub.
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.downloadManager = componentImpl.fetchProvider.get();
        fragment.downloadRepository = componentImpl.downloadRepositoryProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
    }

    @Override // app.library.likedsongs.FragmentInjector
    public final void injectFragment(UserLikedSongsFragment fragment) {
        AppComponent component = this.component;
        // All five values go through LikedSongsUtils setters whose names do not follow the
        // providers. setSettings takes the fetch value, setSongsRepository the typeface value and
        // setErrorHandler the listener hub. Match by argument when editing.
        LikedSongsUtils.setNetworkHelper(fragment, component.networkHelperProvider.get());
        LikedSongsUtils.setSettings(fragment, component.fetchProvider.get());
        LikedSongsUtils.setAppPreference(fragment, component.appPreferenceProvider.get());
        LikedSongsUtils.setSongsRepository(fragment, component.textTypefaceProvider.get());
        LikedSongsUtils.setErrorHandler(fragment, component.downloadListenerHubProvider.get());
    }

    @Override // collection.ui.CollectionInjector
    public final void injectFragment(com.valnodex.ui.views.my_library.my_collection.MyCollectionFragment fragment) {
        AppComponent componentImpl = this.component;
        // Only preferences and fonts, assigned directly.
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.mylibrary.mysongs.FragmentInjector
    public final void inject(app.mylibrary.mysongs.MySongsFragment fragment) {
        AppComponent componentImpl = this.component;
        // Four values: it receives the listener hub but not the fetch provider's value.
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
        fragment.fetchDownloadHandler = componentImpl.downloadListenerHubProvider.get();
    }

    @Override // ui.library.songs.AppComponent
    public final void inject(LibrarySongsFragment fragment) {
        // Five values, matching the search screen's set, with the fetch value in a field named
        // fetch.
        AppComponent componentImpl = this.component;
        fragment.networkHelper = componentImpl.networkHelperProvider.get();
        fragment.fetch = componentImpl.fetchProvider.get();
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.fetchDownloadHandler = componentImpl.downloadListenerHubProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // verification.VerificationInjectionTarget
    public final void inject(AccountVerificationFragment fragment) {
        // The three verification screens share one shape: a preference value, then the typeface
        // value, each set through that screen's own helper class. setRemoteSource receives the
        // typeface provider's value.
        AppComponent componentImpl = this.component;
        EmailInjectionHelper.setPreference(fragment, componentImpl.appPreferenceProvider.get());
        EmailInjectionHelper.setRemoteSource(fragment, componentImpl.textTypefaceProvider.get());
    }

    @Override // verification.VerificationInjectionTargetAlt
    public final void inject(EnterVerificationCodeFragment fragment) {
        AppComponent componentImpl = this.component;
        // Same two values as the email screen, through ActivityInjectionHelper instead.
        ActivityInjectionHelper.setPreference(fragment, componentImpl.appPreferenceProvider.get());
        ActivityInjectionHelper.setRemoteSource(fragment, componentImpl.textTypefaceProvider.get());
    }

    @Override // verification.PhoneInjectionTarget
    public final void inject(PhoneNumberVerificationFragment fragment) {
        AppComponent componentImpl = this.component;
        // Same two values again, through PhoneInjectionHelper.
        PhoneInjectionHelper.setPreference(fragment, componentImpl.appPreferenceProvider.get());
        PhoneInjectionHelper.setRemoteSource(fragment, componentImpl.textTypefaceProvider.get());
    }

    @Override // app.settings.storage.StorageFragmentInjector
    public final void inject(com.valnodex.ui.views.setting.storage.SettingStorageFragment fragment) {
        // Besides preferences and fonts, the storage screen receives the download repository and
        // the app database.
        AppComponent componentImpl = this.component;
        fragment.appPreference = componentImpl.appPreferenceProvider.get();
        fragment.downloadRepository = componentImpl.downloadRepositoryProvider.get();
        fragment.database = componentImpl.appDatabaseProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.dialog.InfoDialogInjector
    public final void inject(app.dialog.SimpleCardFragment fragment) {
        // Reads this.component once per get instead of caching a local. Both reads see the same
        // final field, so the outcome matches the cached form used elsewhere.
        fragment.appPreferences = this.component.appPreferenceProvider.get();
        fragment.appFonts = this.component.textTypefaceProvider.get();
    }

    @Override // app.dialog.rationale.CardOptionsInjector
    public final void injectCardOptions(app.dialog.rationale.CardOptionsFragment fragment) {
        // The card options, theme and preview card fragments each get the same two fields by
        // direct assignment.
        fragment.appPreferences = this.component.appPreferenceProvider.get();
        fragment.appFonts = this.component.textTypefaceProvider.get();
    }

    @Override // app.dialog.rationale.ThemeFragmentInjector
    public final void injectThemeFragment(app.dialog.rationale.ThemeFragment fragment) {
        fragment.appPreferences = this.component.appPreferenceProvider.get();
        fragment.appFonts = this.component.textTypefaceProvider.get();
    }

    @Override // app.dialog.rationale.PreviewCardInjector
    public final void injectPreviewCard(app.dialog.rationale.PreviewCardFragment fragment) {
        fragment.appPreferences = this.component.appPreferenceProvider.get();
        fragment.appFonts = this.component.textTypefaceProvider.get();
    }

    @Override // app.dialog.SettingsFragmentComponent
    public final void inject(app.dialog.SettingsFragment fragment) {
        // This overload takes the SettingsFragment from app.dialog. Java chooses the overload by
        // the argument's declared type.
        fragment.appPreferences = this.component.appPreferenceProvider.get();
        fragment.appFonts = this.component.textTypefaceProvider.get();
    }

    // The profile's logout confirmation.
    @Override // app.ui.SettingsFragmentComponent
    public final void inject(app.ui.SettingsFragment fragment) {
        // This overload takes the distinct SettingsFragment type from app.ui, and is chosen by the
        // argument's declared type.
        fragment.appPreferences = this.component.appPreferenceProvider.get();
        fragment.appFonts = this.component.textTypefaceProvider.get();
    }

    @Override // app.fonts.preview.TextInputDialogEntryPoint
    public final void inject(app.fonts.preview.TextInputDialog dialog) {
        AppComponent componentImpl = this.component;
        // Preferences and fonts, assigned directly; the same two fields are set for the report,
        // settings, version, redeem, lyrics and song info screens below.
        dialog.appPreferences = componentImpl.appPreferenceProvider.get();
        dialog.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.report.ui.FragmentInjector
    public final void inject(app.report.ui.ReportIssueFragment fragment) {
        AppComponent componentImpl = this.component;
        fragment.appPreferences = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.ui.settings.SettingsFragmentInjector
    public final void injectSettingsFragment(app.ui.settings.SettingsFragment fragment) {
        AppComponent componentImpl = this.component;
        // Yet another SettingsFragment type, from app.ui.settings, with a differently named
        // method, so it does not overload the two above.
        fragment.appPreferences = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.dialog.PermissionDialogInjector
    public final void inject(app.dialog.AppVersionFragment dialog) {
        AppComponent componentImpl = this.component;
        dialog.appPreferences = componentImpl.appPreferenceProvider.get();
        dialog.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.fonts.preview.RedeemDialogEntryPoint
    public final void inject(app.fonts.preview.RedeemCodeDialog dialog) {
        AppComponent componentImpl = this.component;
        dialog.appPreferences = componentImpl.appPreferenceProvider.get();
        dialog.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.dialog.ConfirmDialogInjector
    public final void inject(app.dialog.LyricsFragment dialog) {
        AppComponent componentImpl = this.component;
        dialog.appPreferences = componentImpl.appPreferenceProvider.get();
        dialog.appFonts = componentImpl.textTypefaceProvider.get();
    }

    @Override // app.lyrics.FragmentInjector
    public final void injectFragment(app.lyrics.SongInfoFragment fragment) {
        AppComponent componentImpl = this.component;
        // Song info gets the plural appPreferences field like the dialogs above.
        fragment.appPreferences = componentImpl.appPreferenceProvider.get();
        fragment.appFonts = componentImpl.textTypefaceProvider.get();
    }

    // importfiles:
    @Override // melmetia.ImportFilesInjector
    public final void inject(com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment fragment) {
        AppComponent componentImpl = this.component;
        // Besides preferences and fonts, the import screen receives the exo player through
        // setPlayer. In this class, the exo player provider is read only here and by the deep
        // search method.
        melmetia.ImportFilesFieldSetters.setPreference(fragment, componentImpl.appPreferenceProvider.get());
        melmetia.ImportFilesFieldSetters.setFontProvider(fragment, componentImpl.textTypefaceProvider.get());
        melmetia.ImportFilesFieldSetters.setPlayer(fragment, componentImpl.exoPlayerProvider.get());
    }

    @Override // app.dialog.TermsDialogInjector
    public final void inject(app.dialog.MessageFragment fragment) {
        // Only the two common fields, assigned directly.
        fragment.appPreferences = this.component.appPreferenceProvider.get();
        fragment.appFonts = this.component.textTypefaceProvider.get();
    }

    @Override // app.ui.dialog.PlaylistPickerListener
    public final void onPlaylistSelected(app.ui.dialog.PlaylistPickerDialog dialog) {
        // Despite the listener-style method name, this call only sets fonts and preferences on the
        // dialog through PlaylistPickerInjector.
        app.ui.dialog.PlaylistPickerInjector.setAppFonts(dialog, this.component.textTypefaceProvider.get());
        app.ui.dialog.PlaylistPickerInjector.setAppPreferences(dialog, this.component.appPreferenceProvider.get());
    }

    @Override // app.fonts.preview.FontPreviewListener
    public final void onPreviewReady(app.fonts.preview.FontPreviewFragment dialog) {
        // Like the method above, this only assigns the two common fields despite its
        // callback-style name.
        dialog.appPreferences = this.component.appPreferenceProvider.get();
        dialog.appFonts = this.component.textTypefaceProvider.get();
    }

    @Override // app.dialog.ImagePickerInjector
    public final void inject(app.dialog.FontPreviewFragment dialog) {
        // Takes app.dialog.FontPreviewFragment, a different type from the app.fonts.preview one
        // handled above. Its fields are set through FontPreviewFragmentInjector.
        app.dialog.FontPreviewFragmentInjector.injectAppPreferences(dialog, this.component.appPreferenceProvider.get());
        app.dialog.FontPreviewFragmentInjector.injectAppFonts(dialog, this.component.textTypefaceProvider.get());
    }

    @Override // app.dialog.rationale.SheetInjector
    public final void injectSheet(app.dialog.rationale.FetchManager sheet) {
        // The sheet receives only the two common fields, assigned directly.
        sheet.appPreferences = this.component.appPreferenceProvider.get();
        sheet.appFonts = this.component.textTypefaceProvider.get();
    }

    @Override // app.dialog.AiAssistantInjector
    public final void inject(app.dialog.AiAssistantFragment dialog) {
        // This dialog uses the singular field name appPreference.
        dialog.appPreference = this.component.appPreferenceProvider.get();
        dialog.appFonts = this.component.textTypefaceProvider.get();
    }

    // playlist download state:
    @Override // app.ui.fragments3.PlaylistFragmentInjector
    public final void inject(app.ui.fragments3.PlaylistDownloadStateFragment fragment) {
        // Only the two common fields, assigned directly.
        fragment.appPreferences = this.component.appPreferenceProvider.get();
        fragment.appFonts = this.component.textTypefaceProvider.get();
    }

    // downloads "more" sheet:
    @Override // app.ui.fragments.TabFragmentInjector
    public final void inject(app.ui.fragments.LibraryTabFragment fragment) {
        // This fragment names its fields preferences and fonts, so the assignment differs in name
        // only from the other two-field methods.
        fragment.preferences = this.component.appPreferenceProvider.get();
        fragment.fonts = this.component.textTypefaceProvider.get();
    }
}
