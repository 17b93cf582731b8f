package app.component;

// Waiting room of RepositoryComponent: the imports, fields, keys, map entries and provider cases of
// the view models whose classes are not in the build yet. Each moves back into RepositoryComponent
// (same provider id) when its view model compiles.
import app.library.obsalin.LibraryObsaLinViewModel;

    public final Provider<ViewModel> libraryObsaLinViewModelProvider;
            "app.library.obsalin.LibraryObsaLinViewModel",
        this.libraryObsaLinViewModelProvider = new ProviderFactory<>(appComponent, 7);
        builder.put("app.library.obsalin.LibraryObsaLinViewModel", libraryObsaLinViewModelProvider);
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








