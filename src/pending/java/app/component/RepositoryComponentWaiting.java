package app.component;

// Waiting room of RepositoryComponent: the imports, fields, keys, map entries and provider cases of
// the view models whose classes are not in the build yet. Each moves back into RepositoryComponent
// (same provider id) when its view model compiles.
import app.library.obsalin.LibraryObsaLinViewModel;
import melmetia.ImportFilesViewModel;

    public final Provider<ViewModel> importFilesViewModelProvider;
    public final Provider<ViewModel> libraryObsaLinViewModelProvider;
            "melmetia.ImportFilesViewModel",
            "app.library.obsalin.LibraryObsaLinViewModel",
        this.importFilesViewModelProvider = new ProviderFactory<>(appComponent, 6);
        this.libraryObsaLinViewModelProvider = new ProviderFactory<>(appComponent, 7);
        builder.put("melmetia.ImportFilesViewModel", importFilesViewModelProvider);
        builder.put("app.library.obsalin.LibraryObsaLinViewModel", libraryObsaLinViewModelProvider);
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








