package app.component;

// Waiting room of RepositoryComponent: the imports, fields, keys, map entries and provider cases of
// the view models whose classes are not in the build yet. Each moves back into RepositoryComponent
// (same provider id) when its view model compiles.
import ui.library.artists.UserArtistsViewModel;
import app.library.obsalin.LibraryObsaLinViewModel;
import app.mylibrary.MyLibraryViewModel;
import app.discover.DiscoverViewModel;
import melmetia.ImportFilesViewModel;
import app.musicvideo.ui.ObsaLinViewModel;
import app.mylibrary.mysongs.SongLibraryViewModel;
import app.library.likedsongs.UserLikedSongsViewModel;
import ui.library.songs.UserSongsViewModel;

    public final Provider<ViewModel> discoverViewModelProvider;
    public final Provider<ViewModel> importFilesViewModelProvider;
    public final Provider<ViewModel> libraryObsaLinViewModelProvider;
    public final Provider<ViewModel> obsaLinViewModelProvider;
    public final Provider<ViewModel> myLibraryViewModelProvider;
    public final Provider<ViewModel> songLibraryViewModelProvider;
    public final Provider<ViewModel> userArtistsViewModelProvider;
    public final Provider<ViewModel> userLikedSongsViewModelProvider;
    public final Provider<ViewModel> userSongsViewModelProvider;
            "app.discover.DiscoverViewModel",
            "melmetia.ImportFilesViewModel",
            "app.library.obsalin.LibraryObsaLinViewModel",
            "app.musicvideo.ui.ObsaLinViewModel",
            "app.mylibrary.MyLibraryViewModel",
            "app.mylibrary.mysongs.SongLibraryViewModel",
            "ui.library.artists.UserArtistsViewModel",
            "app.library.likedsongs.UserLikedSongsViewModel",
            "ui.library.songs.UserSongsViewModel",
        this.discoverViewModelProvider = new ProviderFactory<>(appComponent, 3);
        this.importFilesViewModelProvider = new ProviderFactory<>(appComponent, 6);
        this.libraryObsaLinViewModelProvider = new ProviderFactory<>(appComponent, 7);
        this.obsaLinViewModelProvider = new ProviderFactory<>(appComponent, 10);
        this.myLibraryViewModelProvider = new ProviderFactory<>(appComponent, 11);
        this.songLibraryViewModelProvider = new ProviderFactory<>(appComponent, 13);
        this.userArtistsViewModelProvider = new ProviderFactory<>(appComponent, 21);
        this.userLikedSongsViewModelProvider = new ProviderFactory<>(appComponent, 22);
        this.userSongsViewModelProvider = new ProviderFactory<>(appComponent, 24);
        builder.put("app.discover.DiscoverViewModel", discoverViewModelProvider);
        builder.put("melmetia.ImportFilesViewModel", importFilesViewModelProvider);
        builder.put("app.library.obsalin.LibraryObsaLinViewModel", libraryObsaLinViewModelProvider);
        builder.put("app.musicvideo.ui.ObsaLinViewModel", obsaLinViewModelProvider);
        builder.put("app.mylibrary.MyLibraryViewModel", myLibraryViewModelProvider);
        builder.put("app.mylibrary.mysongs.SongLibraryViewModel", songLibraryViewModelProvider);
        builder.put("ui.library.artists.UserArtistsViewModel", userArtistsViewModelProvider);
        builder.put("app.library.likedsongs.UserLikedSongsViewModel", userLikedSongsViewModelProvider);
        builder.put("ui.library.songs.UserSongsViewModel", userSongsViewModelProvider);
                case 3: {
                    Object viewModel =  new DiscoverViewModel(appComponent.fileStorageProvider.get(), appComponent.appPreferenceProvider.get());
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
