package app.component;

// Waiting room of RepositoryComponent: the imports, fields, keys, map entries and provider cases of
// the view models whose classes are not in the build yet. Each moves back into RepositoryComponent
// (same provider id) when its view model compiles.
import app.library.obsalin.LibraryObsaLinViewModel;
import melmetia.ImportFilesViewModel;
import app.mylibrary.mysongs.SongLibraryViewModel;

    public final Provider<ViewModel> importFilesViewModelProvider;
    public final Provider<ViewModel> libraryObsaLinViewModelProvider;
    public final Provider<ViewModel> songLibraryViewModelProvider;
            "melmetia.ImportFilesViewModel",
            "app.library.obsalin.LibraryObsaLinViewModel",
            "app.mylibrary.mysongs.SongLibraryViewModel",
        this.importFilesViewModelProvider = new ProviderFactory<>(appComponent, 6);
        this.libraryObsaLinViewModelProvider = new ProviderFactory<>(appComponent, 7);
        this.songLibraryViewModelProvider = new ProviderFactory<>(appComponent, 13);
        builder.put("melmetia.ImportFilesViewModel", importFilesViewModelProvider);
        builder.put("app.library.obsalin.LibraryObsaLinViewModel", libraryObsaLinViewModelProvider);
        builder.put("app.mylibrary.mysongs.SongLibraryViewModel", songLibraryViewModelProvider);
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

                            appComponent.downloadRepositoryProvider.get(),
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







