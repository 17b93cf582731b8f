/*
 * Supplies twenty-six view models through providers, each a ProviderFactory bound to the shared
 * AppComponent and a numeric id. The constructor assigns the ids, and getHiltViewModelMap exposes
 * the providers under class-name strings. A caller that looks up a model class gets its provider
 * and calls get. That call switches on the id, pulls each dependency from the AppComponent's own
 * providers at that moment, and constructs a new model. The strings, the ids and the switch cases
 * must stay in step: a key whose string differs from the class name is not matched, and an id with
 * no case throws AssertionError.
 */
package app.component;

import com.valnodex.data.local.AppDatabase;
import com.valnodex.utils.AppPreference;


import androidx.lifecycle.ViewModel;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.albumdetail.AlbumDetailViewModel;
import app.artist.ArtistDetailViewModel;
import app.playlist.detail.PlaylistDetailViewModel;
import app.devices.DevicesViewModel;
import app.musicvideo.ui.ObsaLinViewModel;
import melmetia.ImportFilesViewModel;
import app.library.obsalin.LibraryObsaLinViewModel;
import app.discover.DiscoverViewModel;
import app.ui.equalizer.EqualizerViewModel;
import app.mainactivity.MainViewModel;
import app.profile.AccountVerificationViewModel;
import app.register.viewmodel.RegisterViewModel;
import verification.VerificationViewModel;
import app.albums.UserAlbumsViewModel;
import ui.library.artists.UserArtistsViewModel;
import app.library.playlist.UserPlaylistsViewModel;
import app.library.likedsongs.UserLikedSongsViewModel;
import ui.library.songs.UserSongsViewModel;
import app.mylibrary.MyLibraryViewModel;
import app.playlist.MyPlaylistsViewModel;
import app.mylibrary.mysongs.SongLibraryViewModel;
import today.TodayViewModel;
import setting.telegrambot.TelegramBotViewModel;
import app.search.SearchViewModel;
import app.profile.support.ProfileViewModel;
import app.download.viewmodel.DownloadsViewModel;

import app.media2.NetworkHelper;
import app.data.song.SongUseCases;

import app.repository.SongRepository;
import app.repository.DownloadRepository;
import app.albums.UserAlbumsViewModel;

/**
 * The view-model component: hands out one provider per screen model, keyed by the model's class
 * name, so HiltViewModelFactory finds each model by its class.
 */
public final class RepositoryComponent extends BaseViewComponent {
    /**
     * Each provider field is set once in the constructor and never reassigned. Its behaviour
     * depends only on the id passed there, not on the field's name, so a field given another
     * model's id builds that other model.
     */
    public final Provider<ViewModel> albumDetailViewModelProvider;
    public final Provider<ViewModel> artistDetailViewModelProvider;
    public final Provider<ViewModel> devicesViewModelProvider;
    public final Provider<ViewModel> discoverViewModelProvider;

    public final Provider<ViewModel> downloadsViewModelProvider;

    public final Provider<ViewModel> equalizerViewModelProvider;
    public final Provider<ViewModel> importFilesViewModelProvider;
    public final Provider<ViewModel> libraryObsaLinViewModelProvider;
    public final Provider<ViewModel> accountVerificationViewModelProvider;

    public final Provider<ViewModel> mainViewModelProvider;
    public final Provider<ViewModel> obsaLinViewModelProvider;
    public final Provider<ViewModel> myLibraryViewModelProvider;
    public final Provider<ViewModel> myPlaylistsViewModelProvider;
    public final Provider<ViewModel> songLibraryViewModelProvider;
    public final Provider<ViewModel> playlistDetailViewModelProvider;

    public final Provider<ViewModel> profileViewModelProvider;

    public final Provider<ViewModel> registerViewModelProvider;

    public final Provider<ViewModel> searchViewModelProvider;

    public final Provider<ViewModel> telegramBotViewModelProvider;

    public final Provider<ViewModel> todayViewModelProvider;

    public final Provider<ViewModel> userAlbumsViewModelProvider;
    public final Provider<ViewModel> userArtistsViewModelProvider;

    public final Provider<ViewModel> userLikedSongsViewModelProvider;
    public final Provider<ViewModel> userPlaylistsViewModelProvider;
    public final Provider<ViewModel> userSongsViewModelProvider;

    public final Provider<ViewModel> verificationViewModelProvider;

    /**
     * Class names of the view models provided here, in provider id order: the keys of
     * getHiltViewModelMap and of the activity's factory (AppComponentImpl).
     */
    public static final String[] VIEW_MODEL_KEYS = {
            "app.albumdetail.AlbumDetailViewModel",
            "app.artist.ArtistDetailViewModel",
            "app.devices.DevicesViewModel",
            "app.discover.DiscoverViewModel",
            "app.download.viewmodel.DownloadsViewModel",
            "app.ui.equalizer.EqualizerViewModel",
            "melmetia.ImportFilesViewModel",
            "app.library.obsalin.LibraryObsaLinViewModel",
            "app.musicvideo.ui.ObsaLinViewModel",
            "app.mainactivity.MainViewModel",
            "app.mylibrary.MyLibraryViewModel",
            "app.playlist.MyPlaylistsViewModel",
            "app.mylibrary.mysongs.SongLibraryViewModel",
            "app.playlist.detail.PlaylistDetailViewModel",
            "app.profile.AccountVerificationViewModel",
            "app.profile.support.ProfileViewModel",
            "app.register.viewmodel.RegisterViewModel",
            "app.search.SearchViewModel",
            "setting.telegrambot.TelegramBotViewModel",
            "today.TodayViewModel",
            "app.albums.UserAlbumsViewModel",
            "ui.library.artists.UserArtistsViewModel",
            "app.library.likedsongs.UserLikedSongsViewModel",
            "app.library.playlist.UserPlaylistsViewModel",
            "ui.library.songs.UserSongsViewModel",
            "verification.VerificationViewModel",
    };

    /**
     * Creating the component only records the AppComponent and an id in each factory. No view
     * model or dependency is built until some provider's get is called. Each id from 0 to 25 is
     * used exactly once here, one per case in ProviderFactory.get.
     */
    public RepositoryComponent(AppComponent appComponent) {
        this.albumDetailViewModelProvider = new ProviderFactory<>(appComponent, 0);
        this.artistDetailViewModelProvider = new ProviderFactory<>(appComponent, 1);
        this.devicesViewModelProvider = new ProviderFactory<>(appComponent, 2);
        this.discoverViewModelProvider = new ProviderFactory<>(appComponent, 3);
        this.downloadsViewModelProvider = new ProviderFactory<>(appComponent, 4);
        this.equalizerViewModelProvider = new ProviderFactory<>(appComponent, 5);
        this.importFilesViewModelProvider = new ProviderFactory<>(appComponent, 6);
        this.libraryObsaLinViewModelProvider = new ProviderFactory<>(appComponent, 7);
        // The ids do not follow statement order. obsaLin takes 10 and main takes 9 here, and
        // accountVerification takes 8 below. These match the cases that construct
        // ObsaLinViewModel, MainViewModel and AccountVerificationViewModel.
        this.obsaLinViewModelProvider = new ProviderFactory<>(appComponent, 10);
        this.mainViewModelProvider = new ProviderFactory<>(appComponent, 9);
        this.myLibraryViewModelProvider = new ProviderFactory<>(appComponent, 11);
        this.myPlaylistsViewModelProvider = new ProviderFactory<>(appComponent, 12);
        this.songLibraryViewModelProvider = new ProviderFactory<>(appComponent, 13);
        this.playlistDetailViewModelProvider = new ProviderFactory<>(appComponent, 14);
        this.accountVerificationViewModelProvider = new ProviderFactory<>(appComponent, 8);
        this.profileViewModelProvider = new ProviderFactory<>(appComponent, 15);
        this.registerViewModelProvider = new ProviderFactory<>(appComponent, 16);
        this.searchViewModelProvider = new ProviderFactory<>(appComponent, 17);
        this.telegramBotViewModelProvider = new ProviderFactory<>(appComponent, 18);
        this.todayViewModelProvider = new ProviderFactory<>(appComponent, 19);
        this.userAlbumsViewModelProvider = new ProviderFactory<>(appComponent, 20);
        this.userArtistsViewModelProvider = new ProviderFactory<>(appComponent, 21);
        this.userLikedSongsViewModelProvider = new ProviderFactory<>(appComponent, 22);
        this.userPlaylistsViewModelProvider = new ProviderFactory<>(appComponent, 23);
        this.userSongsViewModelProvider = new ProviderFactory<>(appComponent, 24);
        this.verificationViewModelProvider = new ProviderFactory<>(appComponent, 25);
    }

    /**
     * Builds the key-to-provider map fresh on every call. Each key is a view model's class name,
     * so the factory finds a model by its class; the values come in VIEW_MODEL_KEYS order.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The builder keeps insertion order, so entries go in as written here, which is the same
        // sequence as VIEW_MODEL_KEYS. Putting a key a second time would silently replace the
        // earlier provider and leave twenty-five entries.
        Map<String, javax.inject.Provider<ViewModel>> builder = new LinkedHashMap<>();
        // Each string must equal the model class's name exactly. If AlbumDetailViewModel moved out
        // of app.albumdetail, this key would no longer match it and the lookup would find no
        // provider.
        builder.put("app.albumdetail.AlbumDetailViewModel", albumDetailViewModelProvider);
        builder.put("app.artist.ArtistDetailViewModel", artistDetailViewModelProvider);
        builder.put("app.devices.DevicesViewModel", devicesViewModelProvider);
        builder.put("app.discover.DiscoverViewModel", discoverViewModelProvider);
        builder.put("app.download.viewmodel.DownloadsViewModel", downloadsViewModelProvider);
        builder.put("app.ui.equalizer.EqualizerViewModel", equalizerViewModelProvider);
        builder.put("melmetia.ImportFilesViewModel", importFilesViewModelProvider);
        builder.put("app.library.obsalin.LibraryObsaLinViewModel", libraryObsaLinViewModelProvider);
        // This entry is ninth in the map, yet its provider carries id 10. Map position and
        // provider id are independent; only the id picks the case.
        builder.put("app.musicvideo.ui.ObsaLinViewModel", obsaLinViewModelProvider);
        builder.put("app.mainactivity.MainViewModel", mainViewModelProvider);
        builder.put("app.mylibrary.MyLibraryViewModel", myLibraryViewModelProvider);
        builder.put("app.playlist.MyPlaylistsViewModel", myPlaylistsViewModelProvider);
        builder.put("app.mylibrary.mysongs.SongLibraryViewModel", songLibraryViewModelProvider);
        builder.put("app.playlist.detail.PlaylistDetailViewModel", playlistDetailViewModelProvider);
        // This entry sits fifteenth here, yet accountVerificationViewModelProvider carries id 8.
        builder.put("app.profile.AccountVerificationViewModel", accountVerificationViewModelProvider);
        builder.put("app.profile.support.ProfileViewModel", profileViewModelProvider);
        builder.put("app.register.viewmodel.RegisterViewModel", registerViewModelProvider);
        builder.put("app.search.SearchViewModel", searchViewModelProvider);
        builder.put("setting.telegrambot.TelegramBotViewModel", telegramBotViewModelProvider);
        builder.put("today.TodayViewModel", todayViewModelProvider);
        builder.put("app.albums.UserAlbumsViewModel", userAlbumsViewModelProvider);
        builder.put("ui.library.artists.UserArtistsViewModel", userArtistsViewModelProvider);
        builder.put("app.library.likedsongs.UserLikedSongsViewModel", userLikedSongsViewModelProvider);
        builder.put("app.library.playlist.UserPlaylistsViewModel", userPlaylistsViewModelProvider);
        builder.put("ui.library.songs.UserSongsViewModel", userSongsViewModelProvider);
        builder.put("verification.VerificationViewModel", verificationViewModelProvider);
        // LazyClassKeyMap answers lookups by a Class by matching that class's name against the
        // string keys. The model classes therefore need not be loaded just to build the map.
        return LazyClassKeyMap.of(builder);
    }

    /**
     * No view model here is assisted-injected, so a shared empty map is returned each time rather
     * than a new one.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The returned map is immutable, so a caller that tries to put into it gets
        // UnsupportedOperationException.
        return Collections.emptyMap();
    }

    /**
     * A Provider whose get constructs a new object on every call, chosen by providerId. It keeps
     * no cache, so two get calls return two distinct view models.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        /**
         * Every factory made by one RepositoryComponent stores the same AppComponent reference.
         * Dependencies are fetched from it when get runs, not when the factory is built.
         */
        public final AppComponent component;

        /**
         * Fixed at construction; the switch in get handles only 0 to 25.
         */
        public final int providerId;

        public ProviderFactory(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * Reads the component and id into locals, then switches on the id. Each case calls get on
         * the AppComponent providers it needs and returns a new model cast to T. Generics are
         * erased, so the unchecked cast itself never fails; a wrong T would surface only as a
         * ClassCastException where the caller uses the result. For example, id 2 fetches the auth
         * repository and returns a new DevicesViewModel.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            AppComponent appComponent = component;
            int id = providerId;
            // Cases are matched by value, so listing 9 to 14 before 7 and 8 has no effect on which
            // model an id builds.
            switch (id) {
                case 0: {
                    // Java evaluates the arguments left to right, so
                    // playlistRepositoryProvider.get runs first. If any provider throws, the
                    // exception leaves get and no model is built.
                    Object viewModel =  new AlbumDetailViewModel(
                            appComponent.playlistRepositoryProvider.get(),
                            appComponent.songRepositoryProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.songUseCasesProvider.get());
                    return (T) viewModel;
                }

                // Cases 0, 1 and 20 use playlistRepositoryProvider. Cases 9, 11, 12, 14 and 23
                // instead use playlistRepositoryImplProvider, a separate AppComponent provider.
                case 1: {
                    Object viewModel =  new ArtistDetailViewModel(
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.videoUseCasesProvider.get(),
                            appComponent.songUseCasesProvider.get(),
                            appComponent.songRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.artistRepositoryProvider.get(),
                            appComponent.playlistRepositoryProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.networkHelperProvider.get());
                    return (T) viewModel;
                }

                // This model needs only the auth repository, the same single dependency that cases
                // 8, 15 and 16 combine with session and preference providers.
                case 2: {
                    Object viewModel =  new DevicesViewModel(appComponent.authRepositoryProvider.get());
                    return (T) viewModel;
                }

                case 3: {
                    // Two dependencies, fetched in argument order: file storage first, then
                    // preferences.
                    Object viewModel =  new DiscoverViewModel(appComponent.fileStorageProvider.get(), appComponent.appPreferenceProvider.get());
                    return (T) viewModel;
                }

                case 4: {
                    Object viewModel =  new DownloadsViewModel(appComponent.downloadRepositoryProvider.get());
                    return (T) viewModel;
                }

                case 5: {
                    Object viewModel =  new EqualizerViewModel(appComponent.equalizerSettingsProvider.get());
                    return (T) viewModel;
                }


                // After this case the listing jumps to 9; cases 7 and 8 appear further down.
                case 6: {
                    Object viewModel =  new ImportFilesViewModel(
                            appComponent.appDatabaseProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.downloadRepositoryProvider.get());
                    return (T) viewModel;
                }
                // The widest case: seventeen dependencies fetched in argument order. Building
                // MainViewModel therefore triggers get on seventeen AppComponent providers in one
                // call, ending with the analytics emitter and the listening tracker.
                case 9: {
                    Object viewModel =  new MainViewModel(
                            appComponent.authRepositoryProvider.get(),
                            appComponent.fileStorageProvider.get(),
                            appComponent.songRepositoryProvider.get(),
                            appComponent.playlistRepositoryImplProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.sessionManagerProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.profileRepositoryProvider.get(),
                            appComponent.fetchProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.songUseCasesProvider.get(),
                            appComponent.videoUseCasesProvider.get(),
                            appComponent.playlistUseCasesProvider.get(),
                            appComponent.downloadManagerUseCasesProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.analyticsEventEmitterProvider.get(),
                            appComponent.audioListeningTrackerProvider.get());
                    return (T) viewModel;
                }

                // Id 10 builds the model for obsaLinViewModelProvider, which is registered under
                // the app.musicvideo.ui key.
                case 10: {
                    Object viewModel =  new ObsaLinViewModel(
                            appComponent.fileStorageProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.videoRepositoryProvider.get(),
                            appComponent.fetchProvider.get(),
                            appComponent.videoUseCasesProvider.get(),
                            appComponent.appPreferenceProvider.get());
                    return (T) viewModel;
                }

                // Twelve dependencies. Like case 9, this case includes the audio listening
                // tracker, which no other case fetches.
                case 11: {
                    Object viewModel =  new MyLibraryViewModel(
                            appComponent.sessionManagerProvider.get(),
                            appComponent.authRepositoryProvider.get(),
                            appComponent.songRepositoryProvider.get(),
                            appComponent.playlistRepositoryImplProvider.get(),
                            appComponent.songUseCasesProvider.get(),
                            appComponent.playlistUseCasesProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.downloadManagerUseCasesProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.audioListeningTrackerProvider.get());
                    return (T) viewModel;
                }

                // Takes the same five dependencies in the same order as case 23, which builds
                // UserPlaylistsViewModel.
                case 12: {
                    Object viewModel =  new MyPlaylistsViewModel(
                            appComponent.playlistRepositoryImplProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.playlistUseCasesProvider.get());
                    return (T) viewModel;
                }

                case 13: {
                    // Dependencies are fetched into locals first, in an order unlike the
                    // constructor's arguments. The song repository is requested first and the
                    // database last, though the database is passed first.
                    SongRepository songRepository = appComponent.songRepositoryProvider.get();
                    DownloadRepository downloadRepository = appComponent.downloadRepositoryProvider.get();
                    AppPreference preference = appComponent.appPreferenceProvider.get();
                    NetworkHelper networkHelper = appComponent.networkHelperProvider.get();
                    SongUseCases songUseCases = appComponent.songUseCasesProvider.get();
                    AppDatabase database = appComponent.appDatabaseProvider.get();
                    // The same six values in the same argument positions as case 24; only the
                    // fetch order differs.
                    Object viewModel =  new SongLibraryViewModel(
                            database,
                            preference,
                            songUseCases,
                            networkHelper,
                            downloadRepository,
                            songRepository);
                    return (T) viewModel;
                }

                case 14: {
                    // Six dependencies, including both the playlist use cases' download-manager
                    // counterpart and the network helper, fetched in argument order.
                    Object viewModel =  new PlaylistDetailViewModel(
                            appComponent.playlistRepositoryImplProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.songUseCasesProvider.get(),
                            appComponent.downloadManagerUseCasesProvider.get(),
                            appComponent.networkHelperProvider.get());
                    return (T) viewModel;
                }

                // Case 7 builds LibraryObsaLinViewModel; it is listed after 14 but matched by
                // value like every other case.
                case 7: {
                    Object viewModel =  new LibraryObsaLinViewModel(
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.videoRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.fetchProvider.get(),
                            appComponent.videoUseCasesProvider.get());
                    return (T) viewModel;
                }

                case 8: {
                    // Id 8 is the value the constructor gave accountVerificationViewModelProvider.
                    // It fetches auth, session and preference providers in that order, as case 16
                    // also does.
                    Object viewModel =  new AccountVerificationViewModel(appComponent.authRepositoryProvider.get(), appComponent.sessionManagerProvider.get(), appComponent.appPreferenceProvider.get());
                    return (T) viewModel;
                }

                case 15: {
                    // Four dependencies: the profile repository first, then the same three that
                    // cases 8 and 16 use.
                    Object viewModel =  new ProfileViewModel(
                            appComponent.profileRepositoryProvider.get(),
                            appComponent.authRepositoryProvider.get(),
                            appComponent.sessionManagerProvider.get(),
                            appComponent.appPreferenceProvider.get());
                    return (T) viewModel;
                }


                case 16: {
                    // Same three providers, in the same order, as case 8.
                    Object viewModel =  new RegisterViewModel(
                            appComponent.authRepositoryProvider.get(),
                            appComponent.sessionManagerProvider.get(),
                            appComponent.appPreferenceProvider.get());
                    return (T) viewModel;
                }

                case 17: {
                    // Seven dependencies fetched in argument order. The last one comes from a
                    // provider that no other case here uses.
                    Object viewModel =  new SearchViewModel(
                            appComponent.fileStorageProvider.get(),
                            appComponent.songRepositoryProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.videoUseCasesProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.songUseCasesProvider.get(),
                            appComponent.shazamRepositoryProvider.get());
                    return (T) viewModel;
                }

                case 18: {
                    // Takes only the profile repository.
                    Object viewModel =  new TelegramBotViewModel(appComponent.profileRepositoryProvider.get());
                    return (T) viewModel;
                }

                case 19: {
                    // Five dependencies, starting with preferences and ending with the song use
                    // cases.
                    Object viewModel =  new TodayViewModel(
                            appComponent.appPreferenceProvider.get(),
                            appComponent.songRepositoryProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.fileStorageProvider.get(),
                            appComponent.songUseCasesProvider.get());
                    return (T) viewModel;
                }

                case 20: {
                    // Parallel to case 12, but with playlistRepositoryProvider in place of the
                    // Impl provider and albumUseCasesProvider in place of the playlist use cases.
                    Object viewModel =  new UserAlbumsViewModel(
                            appComponent.playlistRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.albumUseCasesProvider.get());
                    return (T) viewModel;
                }

                case 21: {
                    // Same shape as case 20, with the artist repository and artist use cases in
                    // the first and last slots.
                    Object viewModel =  new UserArtistsViewModel(
                            appComponent.artistRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.artistUseCasesProvider.get());
                    return (T) viewModel;
                }

                case 22: {
                    // Five dependencies fetched in argument order, the database first.
                    Object viewModel =  new UserLikedSongsViewModel(
                            appComponent.appDatabaseProvider.get(),
                            appComponent.songRepositoryProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.songUseCasesProvider.get());
                    return (T) viewModel;
                }

                case 23: {
                    Object viewModel =  new UserPlaylistsViewModel(
                            appComponent.playlistRepositoryImplProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.playlistUseCasesProvider.get());
                    return (T) viewModel;
                }

                case 24: {
                    // This fetch order starts with the database, unlike case 13. The constructor
                    // still receives the same six values in the same positions.
                    AppDatabase database = appComponent.appDatabaseProvider.get();
                    SongRepository songRepository = appComponent.songRepositoryProvider.get();
                    DownloadRepository downloadRepository = appComponent.downloadRepositoryProvider.get();
                    AppPreference preference = appComponent.appPreferenceProvider.get();
                    NetworkHelper networkHelper = appComponent.networkHelperProvider.get();
                    SongUseCases songUseCases = appComponent.songUseCasesProvider.get();
                    Object viewModel =  new UserSongsViewModel(
                            database,
                            preference,
                            songUseCases,
                            networkHelper,
                            downloadRepository,
                            songRepository);
                    return (T) viewModel;
                }

                case 25: {
                    // The only case that draws on verificationApiProvider.
                    Object viewModel =  new VerificationViewModel(appComponent.appPreferenceProvider.get(), appComponent.verificationApiProvider.get());
                    return (T) viewModel;
                }

                // Reached for any id outside 0 to 25. For example, a factory built with 26 throws
                // an AssertionError whose message is 26.
                default: throw new AssertionError(id);
            }
        }
    }
}

