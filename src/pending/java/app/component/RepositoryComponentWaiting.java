package app.component;

// Waiting room of RepositoryComponent: the imports, fields, keys, map entries and provider cases of
// the view models whose classes are not in the build yet. Each moves back into RepositoryComponent
// (same provider id) when its view model compiles.
import melmetia.ImportFilesViewModel;

    public final Provider<ViewModel> importFilesViewModelProvider;
            "melmetia.ImportFilesViewModel",
        this.importFilesViewModelProvider = new ProviderFactory<>(appComponent, 6);
        builder.put("melmetia.ImportFilesViewModel", importFilesViewModelProvider);
                    return (T) viewModel;
                }


                case 6: {
                    Object viewModel =  new ImportFilesViewModel(
                            appComponent.appDatabaseProvider.get(),
                            appComponent.appPreferenceProvider.get(),
                            appComponent.downloadRepositoryProvider.get());
                    return (T) viewModel;
                }


                            appComponent.downloadRepositoryProvider.get(),
                    return (T) viewModel;
                }








