package app.component;

// Waiting room of AppComponent: the MediaAssistant binding (import, field, constructor line,
// application injection and provider case 3). It moves back into AppComponent when
// app/assistant/MediaAssistant compiles (play part).
import app.assistant.MediaAssistant;

  public final Provider<MediaAssistant> mediaAssistantProvider;


    this.mediaAssistantProvider = ProviderFactory.createProvider(this, 3);

    Provider<MediaAssistant> mediaAssistant = mediaAssistantProvider;
    // The provider is wrapped in a lazy handle, so repeated get() calls on the field return one
    // instance.
    application.mediaAssistant = DoubleCheck.lazy(mediaAssistant);

        case 3: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          HomeRepository homeRepository = component.fileStorageProvider.get();
          AlbumRepository albumRepository = component.playlistRepositoryProvider.get();
          PlaylistRepository playlistRepository = component.playlistRepositoryImplProvider.get();
          SongUseCases songUseCases = component.songUseCasesProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          PlayerInfoContainer playlistDaoHolder = component.playlistDaoHolderProvider.get();
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          AudioListeningTracker audioListeningTracker = component.audioListeningTrackerProvider.get();
          MediaAssistant mediaAssistant = new MediaAssistant(context, homeRepository, albumRepository, playlistRepository, songUseCases, appPreference, appDatabase, playlistDaoHolder, downloadRepository, audioListeningTracker);
          return (T) mediaAssistant;
        }

