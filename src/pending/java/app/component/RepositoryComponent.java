package app.component;

import app.profile.support.ProfileViewModel;

import com.valnodex.data.local.AppDatabase;
import com.valnodex.utils.AppPreference;

import app.mainactivity.MainViewModel;

import app.albums.UserAlbumsViewModel;

import kb.e0_2;
import kb.h1_2;

import ui.library.artists.UserArtistsViewModel;

import app.library.obsalin.LibraryObsaLinViewModel;

import app.search.SearchViewModel;

import app.albumdetail.AlbumDetailViewModel;

import app.playlist.detail.PlaylistDetailViewModel;

import app.mylibrary.MyLibraryViewModel;

import app.artist.ArtistDetailViewModel;
import app.devices.DevicesViewModel;
import app.discover.DiscoverViewModel;
import app.download.viewmodel.DownloadsViewModel;
import app.ui.equalizer.EqualizerViewModel;
import melmetia.ImportFilesViewModel;
import app.profile.AccountVerificationViewModel;
import app.musicvideo.ui.ObsaLinViewModel;
import app.playlist.MyPlaylistsViewModel;
import app.mylibrary.mysongs.SongLibraryViewModel;
import app.register.viewmodel.RegisterViewModel;
import setting.telegrambot.TelegramBotViewModel;
import today.TodayViewModel;
import app.library.likedsongs.UserLikedSongsViewModel;
import app.library.playlist.UserPlaylistsViewModel;
import ui.library.songs.UserSongsViewModel;
import verification.VerificationViewModel;

import app.media2.NetworkHelper;
import app.data.song.SongUseCases;

import app.repository.SongRepository;
import app.repository.DownloadRepository;

/**
 * Hands out one provider per screen model, keyed by a string, so callers can look models up by key
 * instead of by type. Each field must be assigned before providerMap() is called, or its entry in
 * the map will be null.
 */
public final class RepositoryComponent extends BaseViewComponent {
    public ProviderFactory albumDetailViewModelProvider;

    public ProviderFactory artistDetailViewModelProvider;

    public ProviderFactory devicesViewModelProvider;

    public ProviderFactory discoverViewModelProvider;

    public ProviderFactory downloadsViewModelProvider;

    public ProviderFactory equalizerViewModelProvider;

    public ProviderFactory importFilesViewModelProvider;

    public ProviderFactory libraryObsaLinViewModelProvider;

    public ProviderFactory accountVerificationViewModelProvider;

    public ProviderFactory mainViewModelProvider;

    public ProviderFactory obsaLinViewModelProvider;

    public ProviderFactory myLibraryViewModelProvider;

    public ProviderFactory myPlaylistsViewModelProvider;

    public ProviderFactory songLibraryViewModelProvider;

    public ProviderFactory playlistDetailViewModelProvider;

    public ProviderFactory profileViewModelProvider;

    public ProviderFactory registerViewModelProvider;

    public ProviderFactory searchViewModelProvider;

    public ProviderFactory telegramBotViewModelProvider;

    public ProviderFactory todayViewModelProvider;

    public ProviderFactory userAlbumsViewModelProvider;

    public ProviderFactory userArtistsViewModelProvider;

    public ProviderFactory userLikedSongsViewModelProvider;

    public ProviderFactory userPlaylistsViewModelProvider;

    public ProviderFactory userSongsViewModelProvider;

    public ProviderFactory verificationViewModelProvider;

    /**
     * Builds the key-to-provider map fresh on every call. The size passed to the builder is 26,
     * the same as the number of entries added below. Adding or removing a provider means changing
     * that count and every d(...) call together.
     */
    @Override
    public final hj.c_2 providerMap() {
        // The label "expectedSize" names the value being checked, so a bad count shows up as a
        // named argument.
        kb.k_2.b(26, "expectedSize");
        e0_2.a_2 builder = new e0_2.a_2<>(26);
        // Each key must be unique within this map. The keys are opaque strings and must stay
        // exactly as the lookup side expects them; a typo here means that model is never found.
        builder.d("tg.d0", albumDetailViewModelProvider);
        builder.d("ug.q", artistDetailViewModelProvider);
        builder.d("fh.c", devicesViewModelProvider);
        builder.d("hg.i", discoverViewModelProvider);
        builder.d("wg.k", downloadsViewModelProvider);
        builder.d("gh.j", equalizerViewModelProvider);
        builder.d("kh.o", importFilesViewModelProvider);
        builder.d("mg.i0", libraryObsaLinViewModelProvider);
        builder.d("cg.m", accountVerificationViewModelProvider);
        builder.d("eg.e1", mainViewModelProvider);
        builder.d("pg.x", obsaLinViewModelProvider);
        builder.d("xg.z", myLibraryViewModelProvider);
        builder.d("ah.w", myPlaylistsViewModelProvider);
        builder.d("zg.x", songLibraryViewModelProvider);
        builder.d("vg.m0", playlistDetailViewModelProvider);
        builder.d("ch.f0", profileViewModelProvider);
        builder.d("dg.k", registerViewModelProvider);
        builder.d("qg.u0", searchViewModelProvider);
        builder.d("mh.j", telegramBotViewModelProvider);
        builder.d("sg.k", todayViewModelProvider);
        builder.d("jg.b0", userAlbumsViewModelProvider);
        builder.d("kg.y", userArtistsViewModelProvider);
        builder.d("lg.w", userLikedSongsViewModelProvider);
        builder.d("ng.b0", userPlaylistsViewModelProvider);
        builder.d("og.t", userSongsViewModelProvider);
        builder.d("gg.m0", verificationViewModelProvider);
        // This map, not the builder, is what gets exposed; the builder is not used after this
        // point.
        h1_2 map = builder.a(true);
        return new hj.c_2<>(map);
    }

    /**
     * This component declares no scopes, so a shared empty map is returned each time rather than a
     * new one.
     */
    @Override
    public final h1_2 emptyScopes() {
        return h1_2.q;
    }

    /**
     * Provider that builds one screen model per get() call. It picks which model by providerId and
     * pulls every dependency from the owning component at that moment. Nothing is cached here, so
     * two calls return two separate instances.
     */
    public static final class ProviderFactory<T> implements hj.d_2<T> {
        public final AppComponent component;

        public final int providerId;

        /**
         * providerId selects the branch in get() and must be 0 to 25; any other value only fails
         * when get() is called, not here.
         */
        public ProviderFactory(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * The unchecked cast is only correct if the caller asked for the type that matches
         * providerId. For example, a provider built with id 4 must be typed as a
         * DownloadsViewModel provider, or the caller gets a ClassCastException at its own use
         * site.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // Copied to locals once so the switch reads both values a single time per call.
            AppComponent appComponent = component;
            int id = providerId;
            switch (id) {
                // Dependencies are fetched in argument order, and each get() runs before the
                // constructor. If a dependency provider throws, no model is created.
                case 0: {
                    Object viewModel =  new AlbumDetailViewModel(
                            appComponent.playlistRepositoryProvider.get(),
                            appComponent.songRepositoryProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.songUseCasesProvider.get());
                    return (T) viewModel;
                }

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

                case 2: {
                    Object viewModel =  new DevicesViewModel(appComponent.accountRepositoryProvider.get());
                    return (T) viewModel;
                }

                case 3: {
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

                case 6: {
                    Object viewModel =  new ImportFilesViewModel(
                            appComponent.appDatabaseProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.downloadRepositoryProvider.get());
                    return (T) viewModel;
                }

                // Eight different providers are requested for this model; every one of them must
                // already be wired in the component, or this branch fails at call time.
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
                    Object viewModel =  new AccountVerificationViewModel(appComponent.accountRepositoryProvider.get(), appComponent.sessionManagerProvider.get(), appComponent.appPreferenceProvider.get());
                    return (T) viewModel;
                }

                // This is the widest model, with seventeen dependencies. It takes both
                // playlistRepositoryImplProvider and playlistUseCasesProvider, and it is distinct
                // from playlistRepositoryProvider used by the album screens. Keep the two playlist
                // sources apart when editing.
                case 9: {
                    Object viewModel =  new MainViewModel(
                            appComponent.accountRepositoryProvider.get(),
                            appComponent.fileStorageProvider.get(),
                            appComponent.songRepositoryProvider.get(),
                            appComponent.playlistRepositoryImplProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.sessionManagerProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.profileDataHolderProvider.get(),
                            appComponent.fetchProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.songUseCasesProvider.get(),
                            appComponent.videoUseCasesProvider.get(),
                            appComponent.playlistUseCasesProvider.get(),
                            appComponent.downloadManagerUseCasesProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.eventEmitterProvider.get(),
                            appComponent.audioListeningTrackerProvider.get());
                    return (T) viewModel;
                }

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

                case 11: {
                    Object viewModel =  new MyLibraryViewModel(
                            appComponent.sessionManagerProvider.get(),
                            appComponent.accountRepositoryProvider.get(),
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

                case 12: {
                    Object viewModel =  new MyPlaylistsViewModel(
                            appComponent.playlistRepositoryImplProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.playlistUseCasesProvider.get());
                    return (T) viewModel;
                }

                // Here the dependencies are fetched into locals in a different order than they are
                // passed to the constructor. The get() calls run in the listed order, so moving
                // these lines changes which provider is asked first.
                case 13: {
                    SongRepository songRepository = appComponent.songRepositoryProvider.get();
                    DownloadRepository downloadRepository = appComponent.downloadRepositoryProvider.get();
                    AppPreference preference = appComponent.appPreferenceProvider.get();
                    NetworkHelper networkHelper = appComponent.networkHelperProvider.get();
                    SongUseCases songUseCases = appComponent.songUseCasesProvider.get();
                    AppDatabase database = appComponent.appDatabaseProvider.get();
                    // Argument order must follow the constructor: database, preference, use cases,
                    // network, downloads, songs. It is not the fetch order above.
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
                    Object viewModel =  new PlaylistDetailViewModel(
                            appComponent.playlistRepositoryImplProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.songUseCasesProvider.get(),
                            appComponent.downloadManagerUseCasesProvider.get(),
                            appComponent.networkHelperProvider.get());
                    return (T) viewModel;
                }

                case 15: {
                    Object viewModel =  new ProfileViewModel(
                            appComponent.profileDataHolderProvider.get(),
                            appComponent.accountRepositoryProvider.get(),
                            appComponent.sessionManagerProvider.get(),
                            appComponent.appPreferenceProvider.get());
                    return (T) viewModel;
                }

                case 16: {
                    Object viewModel =  new RegisterViewModel(
                            appComponent.accountRepositoryProvider.get(),
                            appComponent.sessionManagerProvider.get(),
                            appComponent.appPreferenceProvider.get());
                    return (T) viewModel;
                }

                case 17: {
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
                    Object viewModel =  new TelegramBotViewModel(appComponent.profileDataHolderProvider.get());
                    return (T) viewModel;
                }

                case 19: {
                    Object viewModel =  new TodayViewModel(
                            appComponent.appPreferenceProvider.get(),
                            appComponent.songRepositoryProvider.get(),
                            appComponent.downloadRepositoryProvider.get(),
                            appComponent.fileStorageProvider.get(),
                            appComponent.songUseCasesProvider.get());
                    return (T) viewModel;
                }

                // Uses playlistRepositoryProvider, not the Impl variant that the playlist screens
                // take.
                case 20: {
                    Object viewModel =  new UserAlbumsViewModel(
                            appComponent.playlistRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.albumUseCasesProvider.get());
                    return (T) viewModel;
                }

                case 21: {
                    Object viewModel =  new UserArtistsViewModel(
                            appComponent.artistRepositoryProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.appDatabaseProvider.get(),
                            appComponent.networkHelperProvider.get(),
                            appComponent.artistUseCasesProvider.get());
                    return (T) viewModel;
                }

                case 22: {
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

                // Same six dependencies as case 13, but fetched starting with the database. The
                // constructor argument order is identical to case 13.
                case 24: {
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
                    Object viewModel =  new VerificationViewModel(appComponent.appPreferenceProvider.get(), appComponent.verificationApiProvider.get());
                    return (T) viewModel;
                }

                // Reached only for an id outside 0 to 25. The id is put in the error so the bad
                // value is visible.
                default: throw new AssertionError(id);
            }
        }
    }
}
