package app.component;

// Waiting room of RepositoryComponent: the imports, fields, keys, map entries and provider cases of
// the view models whose classes are not in the build yet. Each moves back into RepositoryComponent
// (same provider id) when its view model compiles.

                    return (T) viewModel;
                }




                            appComponent.downloadRepositoryProvider.get(),
                    return (T) viewModel;
                }








