package app.component;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.room.MultiInstanceInvalidationService;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valnodex.BaseApplication;
import com.valnodex.data.local.AppDatabase;
import com.valnodex.data.local.dao.ArtworkDao;
import com.valnodex.data.local.dao.CacheDao;
import com.valnodex.data.local.dao.MusicVideoDao;
import com.valnodex.data.local.dao.PlaylistDao;
import com.valnodex.data.local.dao.SongDao;
import com.valnodex.data.local.dao.SongDownloadInfoDao;
import com.valnodex.data.remote.AuthenticationInterceptor;
import com.valnodex.data.remote.DynamicBaseUrlInterceptor;
import com.valnodex.data.remote.auth.AppBaseApi;
import com.valnodex.data.remote.main.AlbumApi;
import com.valnodex.data.remote.main.AnalyticsApi;
import com.valnodex.data.remote.main.ArtistApi;
import com.valnodex.data.remote.main.HomeApi;
import com.valnodex.data.remote.main.PlaylistApi;
import com.valnodex.data.remote.main.ProfileApi;
import com.valnodex.data.remote.main.ShazamApi;
import com.valnodex.data.remote.main.SongApi;
import com.valnodex.data.remote.main.VideoApi;
import com.valnodex.data.remote.ping.ApiEndpointSelector;
import com.valnodex.data.remote.verification.VerificationApi;
import com.valnodex.utils.AppPreference;

import app.adapter.ApiCallAdapterFactory;

import album.usecases.AlbumUseCases;
import album.usecases.DeleteExtraAlbumIds;
import app.albums.FindMissingAlbumIds;

import artist.ArtistUseCases;
import app.artists.DeleteExtraArtistIds;
import app.artists.FindMissingArtistIds;

import app.core.AesKt;
import app.core.AppFonts;
import app.common.SessionManager;

import app.config.AppConfig;

import app.downloads.DownloadManagerUseCases;
import app.downloads.ManageDownloads;

import app.download.DownloadListenerHub;

import app.media.AnalyticsEventEmitter;
import app.assistant.AudioListeningTracker;
import app.assistant.MediaAssistant;
import app.media.PlayerDataSourceFactory;
import app.playlist2.PlaylistDaoHolder;

import di.modules.AlbumApiProvider;
import di.modules.AlbumRepositoryProvider;
import di.modules.AlbumSyncUseCaseProvider;
import di.modules.AnalyticsApiProvider;
import di.modules.AnalyticsRepositoryProvider;
import di.modules.ArtistApiProvider;
import di.modules.ArtistRepositoryProvider;
import di.modules.ArtistSyncUseCaseProvider;
import app.module.ConnectionPoolListener;
import app.module.ConnectionPoolReset;
import di.modules.DeleteExtraAlbumIdsProvider;
import di.modules.DeleteExtraArtistIdsProvider;
import app.module.DownloadClientExtension;
import di.modules.FindMissingAlbumIdsProvider;
import di.modules.FindMissingArtistIdsProvider;
import app.module.ImportClientExtension;
import app.module.MainClientExtension;
import app.module.PlayerCache;
import di.modules.ShazamApiProvider;
import di.modules.ShazamRepositoryProvider;
import di.modules.SongUseCasesProvider;
import app.module.VerifyModuleKt_ProvideVerificationApiFactory;

import app.media2.NetworkHelper;

import app.playlists.DeleteExtraPlaylistIds;
import app.playlists.FindMissingPlaylistIds;
import app.playlists.PlaylistFetcher;
import app.playlist2.PlaylistUseCases;

import app.repository.AlbumRepository;
import app.repository.AnalyticsRepository;
import app.repository.ArtistRepository;
import app.repository.AuthRepository;
import app.repository.DownloadRepository;
import app.repository.HomeRepository;
import app.repository.PlaylistRepository;
import app.repository.ProfileRepository;
import app.repository.ShazamRepository;
import app.repository.SongRepository;
import app.repository.VideoRepository;

import app.equalizer.EqualizerSettings;

import app.songs.DeleteExtraSongIds;
import app.songs.FetchSongLyric;
import app.songs.FetchSongUrl;
import app.data.song.FetchSongUrlAndDownload;
import app.data.song.FetchStreamLinksBatch;
import app.data.song.FindMissingSongIds;
import app.data.song.SetSongDownloadInfo;
import app.data.song.SongUseCases;
import app.songs.ToggleSongInLibrary;

import app.stream.StreamErrorHandlingPolicy;
import app.playback.StreamUrlManager;
import app.stream.StreamUrlResolver;

import app.videos.DeleteExtraObsaLinIds;
import app.videos.DownloadMusicVideo;
import app.videos.FindMissingMusicVideoIds;
import app.videos.LoadMusicVideo;
import app.videos.UpdateMusicVideoDownload;
import usecase.musicvideo.VideoUseCases;

import i3.f0_2;

import ii.i0_2;
import ii.o1_2;
import ii.p1_2;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kb.j0_2;
import kb.j1_2;

import app.json.z_2;

import pl.y_2;

import ym.n0_2;

/**
 * Dependency graph for the application scope. Each binding is a SwitchingProvider keyed by an
 * integer id, and get() builds that binding's object on demand. Ids only need to be unique and
 * match the case in get(); their numeric order carries no meaning.
 */
public final class AppComponent extends BaseActivityComponent {
  public final AppComponent self = this;

  public final ej.a_2 applicationContextModule;

  public final hj.d_2<SharedPreferences> sharedPreferencesProvider;

  public final hj.d_2<AppPreference> appPreferenceProvider;

  public final hj.d_2<AppFonts> textTypefaceProvider;

  public final hj.a_2 retrofitProvider;

  public final hj.d_2<SongApi> songApiProvider;

  public final hj.d_2<AesKt> aesProvider;

  public final hj.d_2<AppDatabase> appDatabaseProvider;

  public final hj.d_2<SongRepository> songRepositoryProvider;

  public final hj.d_2<VideoApi> videoApiProvider;

  public final hj.d_2<VideoRepository> videoRepositoryProvider;

  public final hj.a_2 authenticationInterceptorProvider;

  public final hj.d_2<DynamicBaseUrlInterceptor> dynamicBaseUrlInterceptorProvider;

  public final hj.d_2<NetworkHelper> networkHelperProvider;

  public final hj.d_2<pl.g_2> connectionPoolProvider;

  public final hj.d_2<y_2> okHttpClientProvider;

  public final hj.d_2<n0_2> retrofitLenientProvider;

  public final hj.d_2<SongApi> importSongApiProvider;

  public final hj.d_2<DownloadRepository> downloadRepositoryProvider;

  public final hj.d_2<di.d_2> fetchProvider;

  public final hj.d_2<ToggleSongInLibrary> toggleSongInLibraryProvider;

  public final hj.d_2<FetchSongUrlAndDownload> fetchSongUrlAndDownloadProvider;

  public final hj.d_2<FetchSongUrl> fetchSongUrlProvider;

  public final hj.d_2<FetchSongLyric> fetchSongLyricProvider;

  public final hj.d_2<SetSongDownloadInfo> setSongDownloadInfoProvider;

  public final hj.d_2<FindMissingSongIds> findMissingSongIdsProvider;

  public final hj.d_2<DeleteExtraSongIds> deleteExtraSongIdsProvider;

  public final hj.d_2<FetchStreamLinksBatch> fetchStreamLinksBatchProvider;

  public final hj.d_2<SongUseCases> songUseCasesProvider;

  public final hj.d_2<StreamUrlManager> streamUrlManagerProvider;

  public final hj.d_2<SessionManager> sessionManagerProvider;

  public final hj.d_2<y_2> okHttpClientLenientProvider;

  public final hj.d_2<HomeApi> homeApiProvider;

  public final hj.d_2<FindMissingMusicVideoIds> findMissingMusicVideoIdsProvider;

  public final hj.d_2<DeleteExtraObsaLinIds> deleteExtraObsaLinIdsProvider;

  public final hj.d_2<VideoUseCases> videoUseCasesProvider;

  public final hj.d_2<HomeRepository> fileStorageProvider;

  public final hj.d_2<AlbumApi> albumApiProvider;

  public final hj.d_2<AlbumRepository> playlistRepositoryProvider;

  public final hj.d_2<PlaylistApi> playlistApiProvider;

  public final hj.d_2<PlaylistRepository> playlistRepositoryImplProvider;

  public final hj.d_2<PlaylistDaoHolder> playlistDaoHolderProvider;

  public final hj.d_2<AnalyticsApi> analyticsApiProvider;

  public final hj.d_2<AnalyticsRepository> analyticsRepositoryProvider;

  public final hj.d_2<AudioListeningTracker> audioListeningTrackerProvider;

  public final hj.d_2<MediaAssistant> mediaAssistantProvider;

  public final hj.d_2<ApiEndpointSelector> apiEndpointSelectorProvider;

  public final hj.d_2<AppConfig> appConfigProvider;

  public final hj.d_2<DownloadListenerHub> downloadListenerHubProvider;

  public final hj.d_2<ExoPlayer> exoPlayerProvider;

  public final hj.d_2<ArtistApi> artistApiProvider;

  public final hj.d_2<ArtistRepository> artistRepositoryProvider;

  public final hj.d_2<AppBaseApi> appBaseApiProvider;

  public final hj.d_2<AuthRepository> authRepositoryProvider;

  public final hj.d_2<EqualizerSettings> equalizerSettingsProvider;

  public final hj.d_2<ProfileApi> profileApiProvider;

  public final hj.d_2<ProfileRepository> profileRepositoryProvider;

  public final hj.d_2<FindMissingPlaylistIds> findMissingPlaylistIdsProvider;

  public final hj.d_2<DeleteExtraPlaylistIds> deleteExtraPlaylistIdsProvider;

  public final hj.d_2<PlaylistUseCases> playlistUseCasesProvider;

  public final hj.d_2<DownloadManagerUseCases> downloadManagerUseCasesProvider;

  public final hj.d_2<AnalyticsEventEmitter> analyticsEventEmitterProvider;

  public final hj.d_2<ShazamApi> shazamApiProvider;

  public final hj.d_2<ShazamRepository> shazamRepositoryProvider;

  public final hj.d_2<FindMissingAlbumIds> albumIdFilterProvider;

  public final hj.d_2<DeleteExtraAlbumIds> deleteExtraAlbumIdsUseCaseProvider;

  public final hj.d_2<AlbumUseCases> albumUseCasesProvider;

  public final hj.d_2<FindMissingArtistIds> artistMetadataUseCaseProvider;

  public final hj.d_2<DeleteExtraArtistIds> artistDaoHolderProvider;

  public final hj.d_2<ArtistUseCases> artistUseCasesProvider;

  public final hj.d_2<VerificationApi> verificationApiProvider;

  public AppComponent(ej.a_2 applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

    // Providers are created in dependency order so that every field a later provider reads is
    // assigned before it is read. The only exceptions are the two delegate holders below, which
    // break the cycle between the client, the authentication interceptor and the session.
    this.sharedPreferencesProvider = ProviderFactory.createProvider(this, 1);
    this.appPreferenceProvider = ProviderFactory.createProvider(this, 0);
    this.textTypefaceProvider = ProviderFactory.createProvider(this, 2);
    // This is an empty delegate, filled only after the lenient OkHttp client provider exists (id
    // 6). Every API provider holds this object and reads through it lazily, so the Retrofit
    // instance is never built before its client.
    this.retrofitProvider = new hj.a_2<>();
    this.songApiProvider = ProviderFactory.createProvider(this, 14);
    this.aesProvider = ProviderFactory.createProvider(this, 15);
    this.appDatabaseProvider = ProviderFactory.createProvider(this, 16);
    this.songRepositoryProvider = ProviderFactory.createProvider(this, 13);
    this.videoApiProvider = ProviderFactory.createProvider(this, 19);
    this.videoRepositoryProvider = ProviderFactory.createProvider(this, 18);
    // This is an empty delegate, filled at id 8 once the session manager provider exists. Both
    // OkHttp clients read it during construction, so it must be set before either client is first
    // requested.
    this.authenticationInterceptorProvider = new hj.a_2<>();
    this.dynamicBaseUrlInterceptorProvider = ProviderFactory.createProvider(this, 23);
    this.networkHelperProvider = ProviderFactory.createProvider(this, 25);
    this.connectionPoolProvider = ProviderFactory.createProvider(this, 24);
    this.okHttpClientProvider = ProviderFactory.createProvider(this, 22);
    this.retrofitLenientProvider = ProviderFactory.createProvider(this, 21);
    this.importSongApiProvider = ProviderFactory.createProvider(this, 20);
    this.downloadRepositoryProvider = ProviderFactory.createProvider(this, 17);
    this.fetchProvider = ProviderFactory.createProvider(this, 26);
    this.toggleSongInLibraryProvider = ProviderFactory.createProvider(this, 27);
    this.fetchSongUrlAndDownloadProvider = ProviderFactory.createProvider(this, 12);
    this.fetchSongUrlProvider = ProviderFactory.createProvider(this, 28);
    this.fetchSongLyricProvider = ProviderFactory.createProvider(this, 29);
    this.setSongDownloadInfoProvider = ProviderFactory.createProvider(this, 30);
    this.findMissingSongIdsProvider = ProviderFactory.createProvider(this, 31);
    this.deleteExtraSongIdsProvider = ProviderFactory.createProvider(this, 32);
    this.fetchStreamLinksBatchProvider = ProviderFactory.createProvider(this, 33);
    this.songUseCasesProvider = ProviderFactory.createProvider(this, 11);
    this.streamUrlManagerProvider = ProviderFactory.createProvider(this, 10);
    this.sessionManagerProvider = ProviderFactory.createProvider(this, 9);
    // The interceptor depends on SessionManager, which depends on StreamUrlManager, then on song
    // use cases and repositories that in turn need Retrofit and this interceptor. The delegate
    // lets that cycle close without eager construction.
    hj.a_2.a(this.authenticationInterceptorProvider, hj.b_2.a(new SwitchingProvider<>(this, 8)));
    this.okHttpClientLenientProvider = hj.b_2.a(new SwitchingProvider<>(this, 7));
    // This fills the shared Retrofit delegate. From here on, every `retrofitProvider.get()`
    // resolves to the Retrofit built on the 10-second client (id 7).
    hj.a_2.a(this.retrofitProvider, hj.b_2.a(new SwitchingProvider<>(this, 6)));
    this.homeApiProvider = hj.b_2.a(new SwitchingProvider<>(this, 5));
    this.findMissingMusicVideoIdsProvider = ProviderFactory.createProvider(this, 35);
    this.deleteExtraObsaLinIdsProvider = ProviderFactory.createProvider(this, 36);
    this.videoUseCasesProvider = ProviderFactory.createProvider(this, 34);
    this.fileStorageProvider = ProviderFactory.createProvider(this, 4);
    this.albumApiProvider = ProviderFactory.createProvider(this, 38);
    this.playlistRepositoryProvider = ProviderFactory.createProvider(this, 37);
    this.playlistApiProvider = ProviderFactory.createProvider(this, 40);
    this.playlistRepositoryImplProvider = ProviderFactory.createProvider(this, 39);
    this.playlistDaoHolderProvider = ProviderFactory.createProvider(this, 41);
    this.analyticsApiProvider = ProviderFactory.createProvider(this, 44);
    this.analyticsRepositoryProvider = ProviderFactory.createProvider(this, 43);
    this.audioListeningTrackerProvider = ProviderFactory.createProvider(this, 42);
    this.mediaAssistantProvider = ProviderFactory.createProvider(this, 3);
    this.apiEndpointSelectorProvider = ProviderFactory.createProvider(this, 45);
    this.appConfigProvider = ProviderFactory.createProvider(this, 46);
    this.downloadListenerHubProvider = ProviderFactory.createProvider(this, 47);
    this.exoPlayerProvider = ProviderFactory.createProvider(this, 48);
    this.artistApiProvider = ProviderFactory.createProvider(this, 50);
    this.artistRepositoryProvider = ProviderFactory.createProvider(this, 49);
    this.appBaseApiProvider = ProviderFactory.createProvider(this, 52);
    this.authRepositoryProvider = ProviderFactory.createProvider(this, 51);
    this.equalizerSettingsProvider = ProviderFactory.createProvider(this, 53);
    this.profileApiProvider = ProviderFactory.createProvider(this, 55);
    this.profileRepositoryProvider = ProviderFactory.createProvider(this, 54);
    this.findMissingPlaylistIdsProvider = ProviderFactory.createProvider(this, 57);
    this.deleteExtraPlaylistIdsProvider = ProviderFactory.createProvider(this, 58);
    this.playlistUseCasesProvider = ProviderFactory.createProvider(this, 56);
    this.downloadManagerUseCasesProvider = ProviderFactory.createProvider(this, 59);
    this.analyticsEventEmitterProvider = ProviderFactory.createProvider(this, 60);
    this.shazamApiProvider = ProviderFactory.createProvider(this, 62);
    this.shazamRepositoryProvider = ProviderFactory.createProvider(this, 61);
    this.albumIdFilterProvider = ProviderFactory.createProvider(this, 64);
    this.deleteExtraAlbumIdsUseCaseProvider = ProviderFactory.createProvider(this, 65);
    this.albumUseCasesProvider = ProviderFactory.createProvider(this, 63);
    this.artistMetadataUseCaseProvider = ProviderFactory.createProvider(this, 67);
    this.artistDaoHolderProvider = ProviderFactory.createProvider(this, 68);
    this.artistUseCasesProvider = ProviderFactory.createProvider(this, 66);
    this.verificationApiProvider = ProviderFactory.createProvider(this, 69);
  }

  @Override
  public final AppConfig getAppConfig() {
    return appConfigProvider.get();
  }

  @Override
  public final ActivityComponentBuilder getActivityComponentBuilder() {
    return new ActivityComponentBuilder(self);
  }

  @Override
  public final void inject(BaseApplication application) {
    // Application fields are injected in field order. The media assistant and the listening
    // tracker are handed over as lazy handles, so the application does not build their large
    // graphs at startup.
    application.appPreference = appPreferenceProvider.get();
    application.appFonts = textTypefaceProvider.get();
    hj.d_2<MediaAssistant> mediaAssistant = mediaAssistantProvider;
    // If the provider is already a lazy handle it is reused. Otherwise it is wrapped, so repeated
    // get() calls on the field return one instance.
    application.mediaAssistant = mediaAssistant instanceof wi.a_2 ? (wi.a_2) mediaAssistant : new hj.b_2<>(Objects.requireNonNull(mediaAssistant));
    application.apiEndpointSelector = apiEndpointSelectorProvider.get();
    hj.d_2<AudioListeningTracker> audioListeningTracker = audioListeningTrackerProvider;
    application.audioListeningTracker = audioListeningTracker instanceof wi.a_2 ? (wi.a_2) audioListeningTracker : new hj.b_2<>(Objects.requireNonNull(audioListeningTracker));
  }

  @Override
  public final j1_2 getComponent() {
    // This read only forces the owning class to initialise before the shared singleton is
    // returned. The value itself is discarded.
    int ignored = j0_2.m;
    return j1_2.t;
  }

  @Override
  public final SubcomponentBuilder getSubcomponentBuilder() {
    return new SubcomponentBuilder(self);
  }

  /**
   * Dispatches object construction by id. Each case pulls its dependencies through the component's
   * fields, so a case must only read providers that the constructor assigned before this
   * provider's id was first requested.
   */
  public static final class SwitchingProvider<T> implements hj.d_2<T> {
    public final AppComponent component;

    public final int id;

    public SwitchingProvider(AppComponent componentParam, int idParam) {
      this.component = componentParam;
      this.id = idParam;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // An id with no case throws AssertionError. Adding a binding needs both a field assignment
      // in the constructor and a case here.
      switch(id) {
        case 0: {
          SharedPreferences preferences = component.sharedPreferencesProvider.get();
          AppPreference appPreference = new AppPreference();
          appPreference.preferences = preferences;
          return (T) appPreference;
        }

        case 1: {
          // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
          // AppPreference (id 0) and EqualizerSettings (id 53) share this same file.
          SharedPreferences sharedPreferences = component.applicationContextModule.a.getSharedPreferences("app_preferences", 0);
          return (T) sharedPreferences;
        }

        case 2: {
          AppContext context = component.applicationContextModule.a;
          // Fonts are loaded from resources at construction time. A missing font resource fails
          // here, the first time AppFonts is requested.
          Typeface regular = p1.g_2.b(context, com.valnodex.R.font.iran_sans_regular);
          Typeface sfPro = p1.g_2.b(context, com.valnodex.R.font.sf_pro);
          Typeface sfProBold = p1.g_2.b(context, com.valnodex.R.font.sf_pro_bold);
          AppFonts appFonts = new AppFonts(regular, sfPro, sfProBold);
          return (T) appFonts;
        }

        case 3: {
          AppContext context = component.applicationContextModule.a;
          HomeRepository homeRepository = component.fileStorageProvider.get();
          AlbumRepository albumRepository = component.playlistRepositoryProvider.get();
          PlaylistRepository playlistRepository = component.playlistRepositoryImplProvider.get();
          SongUseCases songUseCases = component.songUseCasesProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          PlaylistDaoHolder playlistDaoHolder = component.playlistDaoHolderProvider.get();
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          AudioListeningTracker audioListeningTracker = component.audioListeningTrackerProvider.get();
          MediaAssistant mediaAssistant = new MediaAssistant(context, homeRepository, albumRepository, playlistRepository, songUseCases, appPreference, appDatabase, playlistDaoHolder, downloadRepository, audioListeningTracker);
          return (T) mediaAssistant;
        }

        case 4: {
          HomeApi homeApi = component.homeApiProvider.get();
          Context context = component.applicationContextModule.a;
          AesKt aes = component.aesProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          SongUseCases songUseCases = component.songUseCasesProvider.get();
          VideoUseCases videoUseCases = component.videoUseCasesProvider.get();
          // Home data is cached under internal storage, which is removed on uninstall and not
          // visible to other apps.
          File filesDir = context.getFilesDir();
          HomeRepository homeRepository = new HomeRepository(homeApi, filesDir, aes, appPreference, songUseCases, videoUseCases);
          return (T) homeRepository;
        }

        case 5: {
          // This goes through the shared delegate, so the API uses the Retrofit built at id 6 with
          // 10-second timeouts, not the lenient 4-minute one.
          n0_2 retrofit = (n0_2) component.retrofitProvider.get();
          Object homeApi = retrofit.b(HomeApi.class);
          return (T) homeApi;
        }

        case 6: {
          y_2 okHttpClient = component.okHttpClientLenientProvider.get();
          String baseUrl = String.format(Locale.US, "%s/sparse/api/v1/",
                  Arrays.copyOf(new Object[]{"https://backend.example"}, 1));
          ld.l_2 gsonBuilder = new ld.l_2();
          // Lenient Gson parsing accepts malformed or non-strict JSON from the server instead of
          // failing the call.
          gsonBuilder.k = z_2.LENIENT;
          ld.k_2 gson = gsonBuilder.a();
          n0_2.b_2 retrofitBuilder = new n0_2.b_2();
          retrofitBuilder.a(baseUrl);
          ApiCallAdapterFactory callAdapterFactory = new ApiCallAdapterFactory();
          // The call adapter factory is registered before the converter. Retrofit tries adapters
          // in the order added, so this one takes precedence for return types it supports.
          retrofitBuilder.d.add(callAdapterFactory);
          zm.a_2 converterFactory = new zm.a_2(gson);
          retrofitBuilder.c.add(converterFactory);
          // The client must be the 10-second one from id 7. Swapping in the 4-minute client would
          // make ordinary API calls wait up to four minutes.
          retrofitBuilder.a = okHttpClient;
          return (T) retrofitBuilder.b();
        }

        case 7: {
          AuthenticationInterceptor authenticationInterceptor = (AuthenticationInterceptor) component.authenticationInterceptorProvider.get();
          DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor = component.dynamicBaseUrlInterceptorProvider.get();
          pl.g_2 connectionPool = component.connectionPoolProvider.get();
          // This builder is derived from a fresh default client, so settings not set here keep
          // OkHttp defaults.
          y_2.a_2 clientBuilder = new y_2().b();
          // Interceptor order matters. The base URL is rewritten first, so the authentication
          // interceptor sees the final host.
          clientBuilder.c.add(dynamicBaseUrlInterceptor);
          clientBuilder.c.add(authenticationInterceptor);
          // Both API clients share one connection pool, so the network-change listener registered
          // at id 24 clears connections for both.
          clientBuilder.b = connectionPool;
          clientBuilder.b(new MainClientExtension());
          TimeUnit unit = TimeUnit.SECONDS;
          // Connect, read and write timeouts are each 10 seconds for regular API calls.
          clientBuilder.d(10L, unit);
          clientBuilder.a(10L, unit);
          clientBuilder.c(10L, unit);
          // Redirect following is turned off on this client.
          clientBuilder.f = false;
          return (T) new y_2(clientBuilder);
        }

        case 8: {
          AppPreference appPreference = component.appPreferenceProvider.get();
          SessionManager sessionManager = component.sessionManagerProvider.get();
          AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor(appPreference, sessionManager);
          return (T) authenticationInterceptor;
        }

        case 9: {
          AppPreference appPreference = component.appPreferenceProvider.get();
          AppContext context = component.applicationContextModule.a;
          hj.d_2<StreamUrlManager> streamUrlManagerProvider = component.streamUrlManagerProvider;
          wi.a_2 streamUrlManager;
          if (streamUrlManagerProvider instanceof wi.a_2) {
            streamUrlManager = (wi.a_2) streamUrlManagerProvider;
          } else {
            streamUrlManager = new hj.b_2<>(Objects.requireNonNull(streamUrlManagerProvider));
          }
          // StreamUrlManager is passed as a lazy handle. It is built only on first use, so the
          // session manager can exist while the stream manager's own graph is still being
          // resolved.
          SessionManager sessionManager = new SessionManager(appPreference, context, streamUrlManager);
          return (T) sessionManager;
        }

        case 10: {
          SongUseCases songUseCases = component.songUseCasesProvider.get();
          NetworkHelper networkHelper = component.networkHelperProvider.get();
          StreamUrlManager streamUrlManager = new StreamUrlManager(songUseCases, networkHelper);
          return (T) streamUrlManager;
        }

        case 11: {
          // All eight song use cases are built eagerly here. Anything that needs SongUseCases,
          // including the session manager and many repositories, therefore pulls in the full song
          // graph.
          FetchSongUrlAndDownload fetchSongUrlAndDownload = component.fetchSongUrlAndDownloadProvider.get();
          FetchSongUrl fetchSongUrl = component.fetchSongUrlProvider.get();
          ToggleSongInLibrary toggleSongInLibrary = component.toggleSongInLibraryProvider.get();
          FetchSongLyric fetchSongLyric = component.fetchSongLyricProvider.get();
          SetSongDownloadInfo setSongDownloadInfo = component.setSongDownloadInfoProvider.get();
          FindMissingSongIds findMissingSongIds = component.findMissingSongIdsProvider.get();
          DeleteExtraSongIds deleteExtraSongIds = component.deleteExtraSongIdsProvider.get();
          FetchStreamLinksBatch fetchStreamLinksBatch = component.fetchStreamLinksBatchProvider.get();
          SongUseCases songUseCases = new SongUseCases(fetchSongUrlAndDownload, fetchSongUrl, toggleSongInLibrary, fetchSongLyric, setSongDownloadInfo, findMissingSongIds, deleteExtraSongIds, fetchStreamLinksBatch);
          return (T) songUseCases;
        }

        case 12: {
          SongRepository songRepository = component.songRepositoryProvider.get();
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          di.d_2 fetch = component.fetchProvider.get();
          ToggleSongInLibrary toggleSongInLibrary = component.toggleSongInLibraryProvider.get();
          FetchSongUrlAndDownload fetchSongUrlAndDownload = new FetchSongUrlAndDownload(songRepository, downloadRepository, appPreference, fetch, toggleSongInLibrary);
          return (T) fetchSongUrlAndDownload;
        }

        case 13: {
          SongApi songApi = component.songApiProvider.get();
          AesKt aes = component.aesProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          SongRepository songRepository = new SongRepository(songApi, aes, appPreference, appDatabase);
          return (T) songRepository;
        }

        case 14: {
          n0_2 retrofit = (n0_2) component.retrofitProvider.get();
          Object songApi = retrofit.b(SongApi.class);
          return (T) songApi;
        }

        case 15: {
          AesKt aesKt = new AesKt();
          return (T) aesKt;
        }

        case 16: {
          // Stays null unless the builder has a database name. With null, Room keeps no
          // cross-process invalidation.
          Intent invalidationIntent = null;
          // Room database file name. Renaming it starts a new, empty database and leaves the old
          // file behind.
          RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(component.applicationContextModule.a, AppDatabase.class, "sparse_app.db");
          databaseBuilder.o_3 = false;
          databaseBuilder.p = true;
          databaseBuilder.q = true;
          // The invalidation service is only wired up for a named database
          if (databaseBuilder.c != null) {
            Context builderContext = databaseBuilder.b;
            // This sets up the multi-instance invalidation service, so changes made in another
            // process invalidate observers here too.
            invalidationIntent = new Intent(builderContext, MultiInstanceInvalidationService.class);
          }
          databaseBuilder.i = invalidationIntent;
          return (T) databaseBuilder.build();
        }

        case 17: {
          Context context = component.applicationContextModule.a;
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          SongRepository songRepository = component.songRepositoryProvider.get();
          VideoRepository videoRepository = component.videoRepositoryProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          SongApi importSongApi = component.importSongApiProvider.get();
          File filesDir = context.getFilesDir();
          // These external app-specific folders may be null when shared storage is unavailable.
          // DownloadRepository receives them as they are.
          File musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
          File moviesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
          ContentResolver contentResolver = context.getContentResolver();
          DownloadRepository downloadRepository = new DownloadRepository(filesDir, musicDir, moviesDir, contentResolver, appDatabase,
                  songRepository, videoRepository, appPreference, importSongApi);
          return (T) downloadRepository;
        }

        case 18: {
          VideoApi videoApi = component.videoApiProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          AesKt aes = component.aesProvider.get();
          // The video repository takes only the DAO, not the whole database.
          MusicVideoDao dao = appDatabase.obsaLinDao();
          VideoRepository videoRepository = new VideoRepository(videoApi, dao, appPreference, aes);
          return (T) videoRepository;
        }

        case 19: {
          n0_2 retrofit = (n0_2) component.retrofitProvider.get();
          Object videoApi = retrofit.b(VideoApi.class);
          return (T) videoApi;
        }

        case 20: {
          // Unlike the other API providers, this one uses the separate Retrofit on the 4-minute
          // client (id 21/22), for long-running imports.
          n0_2 retrofit = component.retrofitLenientProvider.get();
          Object songApi = retrofit.b(SongApi.class);
          return (T) songApi;
        }

        case 21: {
          // This is a duplicate of id 6, except that it is wired to the import client (id 22).
          y_2 okHttpClient = component.okHttpClientProvider.get();
          String baseUrl = String.format(Locale.US, "%s/sparse/api/v1/",
                  Arrays.copyOf(new Object[]{"https://backend.example"}, 1));
          ld.l_2 gsonBuilder = new ld.l_2();
          gsonBuilder.k = z_2.LENIENT;
          ld.k_2 gson = gsonBuilder.a();
          n0_2.b_2 retrofitBuilder = new n0_2.b_2();
          retrofitBuilder.a(baseUrl);
          ApiCallAdapterFactory callAdapterFactory = new ApiCallAdapterFactory();
          retrofitBuilder.d.add(callAdapterFactory);
          zm.a_2 converterFactory = new zm.a_2(gson);
          retrofitBuilder.c.add(converterFactory);
          retrofitBuilder.a = okHttpClient;
          return (T) retrofitBuilder.b();
        }

        case 22: {
          AuthenticationInterceptor authenticationInterceptor = (AuthenticationInterceptor) component.authenticationInterceptorProvider.get();
          DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor = component.dynamicBaseUrlInterceptorProvider.get();
          pl.g_2 connectionPool = component.connectionPoolProvider.get();
          y_2.a_2 clientBuilder = new y_2().b();
          clientBuilder.c.add(dynamicBaseUrlInterceptor);
          clientBuilder.c.add(authenticationInterceptor);
          clientBuilder.b = connectionPool;
          // The import client uses connect, read and write timeouts of 4 minutes each. Otherwise
          // it has the same interceptors and pool as the main client.
          clientBuilder.b(new ImportClientExtension());
          TimeUnit unit = TimeUnit.MINUTES;
          clientBuilder.d(4L, unit);
          clientBuilder.a(4L, unit);
          clientBuilder.c(4L, unit);
          clientBuilder.f = false;
          return (T) new y_2(clientBuilder);
        }

        case 23: {
          AppPreference appPreference = component.appPreferenceProvider.get();
          DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor = new DynamicBaseUrlInterceptor(appPreference);
          return (T) dynamicBaseUrlInterceptor;
        }

        case 24: {
          NetworkHelper networkHelper = component.networkHelperProvider.get();
          TimeUnit unit = TimeUnit.SECONDS;
          // The pool keeps idle connections alive for 30 seconds.
          pl.g_2 connectionPool = new pl.g_2(30L, unit);
          ConnectionPoolReset connectionPoolReset = new ConnectionPoolReset(connectionPool);
          // The listener key "ConnectionPool" names this registration. On a network change the
          // pool is reset, so stale connections from the previous network are not reused.
          networkHelper.addListener("ConnectionPool", new ConnectionPoolListener(connectionPoolReset));
          return (T) connectionPool;
        }

        case 25: {
          NetworkHelper networkHelper = new NetworkHelper(component.applicationContextModule.a);
          return (T) networkHelper;
        }

        case 26: {
          Context context = component.applicationContextModule.a;
          // The download client is built independently of the API clients. It has no auth or
          // base-URL interceptors and does not use the shared pool.
          y_2.a_2 clientBuilder = new y_2.a_2();
          TimeUnit unit = TimeUnit.MINUTES;
          // Timeouts are 10 minutes each, to tolerate large media downloads on slow links.
          clientBuilder.d(10L, unit);
          clientBuilder.a(10L, unit);
          clientBuilder.c(10L, unit);
          clientBuilder.i = true;
          clientBuilder.j_2 = true;
          clientBuilder.f = false;
          CookieManager cookieManager = new CookieManager();
          // ACCEPT_ALL keeps every cookie the download hosts send, in memory only, for the life of
          // this client.
          cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
          clientBuilder.k = new pl.v_2(cookieManager);
          clientBuilder.b(new DownloadClientExtension());
          y_2 okHttpClient = new y_2(clientBuilder);
          Context applicationContext = context.getApplicationContext();
          di.m_2 networkTypeDefault = mi.b_2.b;
          ni.j logger = mi.b_2.i;
          di.g_2 downloaderDefault = mi.b_2.h;
          // This resolves to `<filesDir>/_fetchData/temp`, with partial download files kept in
          // internal storage.
          String tempDir = applicationContext.getFilesDir().getAbsoluteFile() + "/_fetchData/temp";
          ni.b_2 storageResolver = new ni.b_2(applicationContext, tempDir);
          di.o_2 prioritySortDefault = mi.b_2.f;
          pi.a_2 downloader = new pi.a_2(okHttpClient);
          if (logger != null) {
            logger.getClass();
            // The logger tag is renamed only when it still carries the library default, so a
            // custom tag is kept.
            if (Objects.equals(logger.a, "fetch2")) {
              logger.a = "fetch_app_namespace";
            }
          } else {
            logger.getClass();
          }
          di.e_2 configuration = new di.e_2(applicationContext, downloader, networkTypeDefault, logger, downloaderDefault, storageResolver, prioritySortDefault);
          i0_2.b_2 modules;
          // Modules are shared between instances with the same namespace
          synchronized (i0_2.a) {
            LinkedHashMap holders = i0_2.b;
            i0_2.a_2 holder = (i0_2.a_2) holders.get("fetch_app_namespace");
            if (holder != null) {
              // When the namespace already exists, the existing shared modules are reused with the
              // new configuration.
              modules = new i0_2.b_2(configuration, holder.a, holder.b, holder.c, holder.d, holder.e, holder.f, holder.g);
            } else {
              ni.q_2 handlerWrapper = new ni.q_2();
              p1_2 liveSettings = new p1_2();
              // Database migrations chain versions 1 to 7 one step at a time. A new schema version
              // needs another step appended here.
              fi.a_2[] migrations = {new fi.d_2(1, 2), new fi.g_2(2, 3), new fi.f_2(3, 4), new fi.c_2(4, 5),
                      new fi.b_2(5, 6), new fi.e_2(6, 7)};
              String databaseTempDir = applicationContext.getFilesDir().getAbsoluteFile() + "/_fetchData/temp";
              ni.b_2 databaseStorageResolver = new ni.b_2(applicationContext, databaseTempDir);
              ei.j databaseManager = new ei.j(applicationContext, logger, migrations, liveSettings, databaseStorageResolver);
              ei.k_2 databaseManagerWrapper = new ei.k_2(databaseManager);
              li.a_2 downloadProvider = new li.a_2(databaseManagerWrapper);
              gi.a_2 downloadManagerCoordinator = new gi.a_2();
              li.b_2 groupInfoProvider = new li.b_2(downloadProvider);
              Handler uiHandler = i0_2.c;
              o1_2 listenerCoordinator = new o1_2(groupInfoProvider, downloadProvider, uiHandler);
              modules = new i0_2.b_2(configuration, handlerWrapper, databaseManagerWrapper, downloadProvider, groupInfoProvider, uiHandler, downloadManagerCoordinator, listenerCoordinator);
              li.e_2 networkInfoProvider = modules.f;
              // The holder is registered so that later instances in this namespace reuse these
              // modules.
              holders.put("fetch_app_namespace", new i0_2.a_2(handlerWrapper, databaseManagerWrapper, downloadProvider, groupInfoProvider, uiHandler, downloadManagerCoordinator, listenerCoordinator, networkInfoProvider));
            }
            // This is called on every path inside the lock, whether the modules were reused or
            // new.
            modules.b.c();
          }
          di.e_2 fetchConfiguration = modules.a;
          String namespace = fetchConfiguration.b;
          ni.q_2 handlerWrapper = modules.b;
          Handler uiHandler = modules.d;
          ii.a_2 fetchHandler = modules.g;
          ni.j fetchLogger = fetchConfiguration.g;
          o1_2 listenerCoordinator = modules.e;
          ei.k_2 databaseManager = modules.c;
          return (T) new ii.h0_2(namespace, fetchConfiguration, handlerWrapper, uiHandler, fetchHandler, fetchLogger, listenerCoordinator, databaseManager);
        }

        case 27: {
          SongRepository songRepository = component.songRepositoryProvider.get();
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          di.d_2 fetch = component.fetchProvider.get();
          ToggleSongInLibrary toggleSongInLibrary = new ToggleSongInLibrary(songRepository, downloadRepository, fetch);
          return (T) toggleSongInLibrary;
        }

        case 28: {
          // These two results are fetched and then discarded. The calls only make sure both
          // singletons are built before FetchSongUrl is built.
          component.songRepositoryProvider.get();
          component.appPreferenceProvider.get();
          FetchSongUrl fetchSongUrl = new FetchSongUrl();
          return (T) fetchSongUrl;
        }

        case 29: {
          FetchSongLyric fetchSongLyric = new FetchSongLyric(component.songRepositoryProvider.get());
          return (T) fetchSongLyric;
        }

        case 30: {
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          ArtworkDao artworkDao = appDatabase.artworkDao();
          SongDao songDao = appDatabase.songDao();
          SongDownloadInfoDao songDownloadInfoDao = appDatabase.songDownloadInfoDao();
          CacheDao cacheDao = appDatabase.cacheDao();
          SetSongDownloadInfo setSongDownloadInfo = new SetSongDownloadInfo(downloadRepository, artworkDao, songDao, songDownloadInfoDao, cacheDao);
          return (T) setSongDownloadInfo;
        }

        case 31: {
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          SongDao dao = appDatabase.songDao();
          FindMissingSongIds findMissingSongIds = new FindMissingSongIds(dao);
          return (T) findMissingSongIds;
        }

        case 32: {
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          SongDao dao = appDatabase.songDao();
          DeleteExtraSongIds deleteExtraSongIds = new DeleteExtraSongIds(dao);
          return (T) deleteExtraSongIds;
        }

        case 33: {
          FetchStreamLinksBatch fetchStreamLinksBatch = SongUseCasesProvider.provide(component.songRepositoryProvider.get(), component.appPreferenceProvider.get());
          return (T) fetchStreamLinksBatch;
        }

        case 34: {
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          VideoRepository videoRepository = component.videoRepositoryProvider.get();
          di.d_2 fetch = component.fetchProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          FindMissingMusicVideoIds findMissingMusicVideoIds = component.findMissingMusicVideoIdsProvider.get();
          DeleteExtraObsaLinIds deleteExtraObsaLinIds = component.deleteExtraObsaLinIdsProvider.get();
          DownloadMusicVideo downloadMusicVideo = new DownloadMusicVideo(downloadRepository, videoRepository, fetch, appPreference);
          LoadMusicVideo loadMusicVideo = new LoadMusicVideo(videoRepository);
          UpdateMusicVideoDownload updateMusicVideoDownload = new UpdateMusicVideoDownload(downloadRepository);
          VideoUseCases videoUseCases = new VideoUseCases(downloadMusicVideo, loadMusicVideo, updateMusicVideoDownload, findMissingMusicVideoIds, deleteExtraObsaLinIds);
          return (T) videoUseCases;
        }

        case 35: {
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          MusicVideoDao dao = appDatabase.obsaLinDao();
          FindMissingMusicVideoIds findMissingMusicVideoIds = new FindMissingMusicVideoIds(dao);
          return (T) findMissingMusicVideoIds;
        }

        case 36: {
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          MusicVideoDao dao = appDatabase.obsaLinDao();
          DeleteExtraObsaLinIds deleteExtraObsaLinIds = new DeleteExtraObsaLinIds(dao);
          return (T) deleteExtraObsaLinIds;
        }

        case 37: {
          AlbumRepository albumRepository = AlbumRepositoryProvider.provide(component.albumApiProvider.get(), component.appDatabaseProvider.get(), component.songUseCasesProvider.get(), component.applicationContextModule.a);
          return (T) albumRepository;
        }

        case 38: {
          AlbumApi albumApi = AlbumApiProvider.provide((n0_2) component.retrofitProvider.get());
          return (T) albumApi;
        }

        case 39: {
          PlaylistApi playlistApi = component.playlistApiProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          SongUseCases songUseCases = component.songUseCasesProvider.get();
          Context context = component.applicationContextModule.a;
          File filesDir = context.getFilesDir();
          PlaylistRepository playlistRepository = new PlaylistRepository(playlistApi, appDatabase, songUseCases, filesDir);
          return (T) playlistRepository;
        }

        case 40: {
          n0_2 retrofit = (n0_2) component.retrofitProvider.get();
          Object playlistApi = retrofit.b(PlaylistApi.class);
          return (T) playlistApi;
        }

        case 41: {
          // The holder starts with a null DAO, so its value must be set before it is read.
          PlaylistDaoHolder playlistDaoHolder = new PlaylistDaoHolder(null);
          return (T) playlistDaoHolder;
        }

        case 42: {
          AnalyticsRepository analyticsRepository = component.analyticsRepositoryProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          AudioListeningTracker audioListeningTracker = new AudioListeningTracker(analyticsRepository, appPreference);
          return (T) audioListeningTracker;
        }

        case 43: {
          AnalyticsRepository analyticsRepository = AnalyticsRepositoryProvider.provide(component.analyticsApiProvider.get(), component.appDatabaseProvider.get(), component.appPreferenceProvider.get());
          return (T) analyticsRepository;
        }

        case 44: {
          AnalyticsApi analyticsApi = AnalyticsApiProvider.provide((n0_2) component.retrofitProvider.get());
          return (T) analyticsApi;
        }

        case 45: {
          AppPreference appPreference = component.appPreferenceProvider.get();
          NetworkHelper networkHelper = component.networkHelperProvider.get();
          ApiEndpointSelector apiEndpointSelector = new ApiEndpointSelector(appPreference, networkHelper);
          return (T) apiEndpointSelector;
        }

        case 46: {
          AppConfig appConfig = new AppConfig(component.appPreferenceProvider.get());
          return (T) appConfig;
        }

        case 47: {
          DownloadListenerHub downloadListenerHub = new DownloadListenerHub();
          return (T) downloadListenerHub;
        }

        case 48: {
          AppContext context = component.applicationContextModule.a;
          StreamUrlManager streamUrlManager = component.streamUrlManagerProvider.get();
          // These are the audio attributes handed to the player. With the flag set below, the
          // player manages audio focus itself.
          c3.l_2 audioAttributes = new c3.l_2(2, 0, 1, 1, 0, false, true);
          PlayerCache playerCache = new PlayerCache(context);
          PlayerDataSourceFactory dataSourceFactory = new PlayerDataSourceFactory(playerCache);
          ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
          // Each setter first checks that build has not been called. Setting the flag at 933 makes
          // any later builder change throw.
          jb.j.p(!playerBuilder.E);
          playerBuilder.k = audioAttributes;
          playerBuilder.l = true;
          jb.j.p(!playerBuilder.E);
          playerBuilder.o = true;
          w3.p_2 mediaSourceFactory = new w3.p_2(context);
          StreamUrlResolver streamUrlResolver = new StreamUrlResolver(streamUrlManager);
          // Media sources load through the resolving factory, so each stream URL is resolved
          // through StreamUrlManager before playback and reads go through the player cache.
          f0_2.a_2 resolvingFactory = new f0_2.a_2(dataSourceFactory, streamUrlResolver);
          mediaSourceFactory.b = resolvingFactory;
          w3.p_2.a_2 delegate = mediaSourceFactory.a;
          // Sources cached for the old data source factory are cleared, so no previously created
          // source keeps the old factory.
          if (resolvingFactory != delegate.d) {
            delegate.d = resolvingFactory;
            delegate.b.clear();
            delegate.c.clear();
          }
          // Load errors from streams are judged by this policy instead of the default retry rules.
          mediaSourceFactory.g(new StreamErrorHandlingPolicy());
          jb.j.p(!playerBuilder.E);
          playerBuilder.d = new m3.n_2(mediaSourceFactory);
          jb.j.p(!playerBuilder.E);
          // Value 2 and the following flag are set on the builder as shown. The field names alone
          // do not show their meaning.
          playerBuilder.m = 2;
          playerBuilder.n = true;
          jb.j.p(!playerBuilder.E);
          // Marks the builder as used. Building a second player from this builder would fail the
          // checks above.
          playerBuilder.E = true;
          return (T) new androidx.media3.exoplayer.c_2(playerBuilder);
        }

        case 49: {
          ArtistRepository artistRepository = ArtistRepositoryProvider.provide(component.artistApiProvider.get(), component.appDatabaseProvider.get(), component.applicationContextModule.a);
          return (T) artistRepository;
        }

        case 50: {
          ArtistApi artistApi = ArtistApiProvider.provide((n0_2) component.retrofitProvider.get());
          return (T) artistApi;
        }

        case 51: {
          AppBaseApi appBaseApi = component.appBaseApiProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          AesKt aes = component.aesProvider.get();
          AuthRepository authRepository = new AuthRepository(appBaseApi, appPreference, appDatabase, aes);
          return (T) authRepository;
        }

        case 52: {
          n0_2 retrofit = (n0_2) component.retrofitProvider.get();
          Object appBaseApi = retrofit.b(AppBaseApi.class);
          return (T) appBaseApi;
        }

        case 53: {
          EqualizerSettings equalizerSettings = new EqualizerSettings(component.sharedPreferencesProvider.get());
          return (T) equalizerSettings;
        }

        case 54: {
          ProfileRepository profileRepository = new ProfileRepository(component.profileApiProvider.get());
          return (T) profileRepository;
        }

        case 55: {
          n0_2 retrofit = (n0_2) component.retrofitProvider.get();
          Object profileApi = retrofit.b(ProfileApi.class);
          return (T) profileApi;
        }

        case 56: {
          PlaylistRepository playlistRepository = component.playlistRepositoryImplProvider.get();
          FindMissingPlaylistIds findMissingPlaylistIds = component.findMissingPlaylistIdsProvider.get();
          DeleteExtraPlaylistIds deleteExtraPlaylistIds = component.deleteExtraPlaylistIdsProvider.get();
          PlaylistFetcher playlistFetcher = new PlaylistFetcher(playlistRepository);
          PlaylistUseCases playlistUseCases = new PlaylistUseCases(playlistFetcher, findMissingPlaylistIds, deleteExtraPlaylistIds);
          return (T) playlistUseCases;
        }

        case 57: {
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          PlaylistDao dao = appDatabase.playlistDao();
          FindMissingPlaylistIds findMissingPlaylistIds = new FindMissingPlaylistIds(dao);
          return (T) findMissingPlaylistIds;
        }

        case 58: {
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          PlaylistDao dao = appDatabase.playlistDao();
          DeleteExtraPlaylistIds deleteExtraPlaylistIds = new DeleteExtraPlaylistIds(dao);
          return (T) deleteExtraPlaylistIds;
        }

        case 59: {
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          di.d_2 fetch = component.fetchProvider.get();
          ManageDownloads manageDownloads = new ManageDownloads(downloadRepository, fetch);
          DownloadManagerUseCases downloadManagerUseCases = new DownloadManagerUseCases(manageDownloads);
          return (T) downloadManagerUseCases;
        }

        case 60: {
          AnalyticsEventEmitter analyticsEventEmitter = new AnalyticsEventEmitter();
          return (T) analyticsEventEmitter;
        }

        case 61: {
          ShazamRepository shazamRepository = ShazamRepositoryProvider.provide(component.shazamApiProvider.get(), component.aesProvider.get(), component.appPreferenceProvider.get(), component.songUseCasesProvider.get(), component.videoUseCasesProvider.get());
          return (T) shazamRepository;
        }

        case 62: {
          ShazamApi shazamApi = ShazamApiProvider.provide((n0_2) component.retrofitProvider.get());
          return (T) shazamApi;
        }

        case 63: {
          AlbumUseCases albumUseCases = AlbumSyncUseCaseProvider.provide(component.albumIdFilterProvider.get(), component.deleteExtraAlbumIdsUseCaseProvider.get());
          return (T) albumUseCases;
        }

        case 64: {
          FindMissingAlbumIds findMissingAlbumIds = FindMissingAlbumIdsProvider.provide(component.appDatabaseProvider.get());
          return (T) findMissingAlbumIds;
        }

        case 65: {
          DeleteExtraAlbumIds deleteExtraAlbumIds = DeleteExtraAlbumIdsProvider.provide(component.appDatabaseProvider.get());
          return (T) deleteExtraAlbumIds;
        }

        case 66: {
          ArtistUseCases artistUseCases = ArtistSyncUseCaseProvider.provide(component.artistMetadataUseCaseProvider.get(), component.artistDaoHolderProvider.get());
          return (T) artistUseCases;
        }

        case 67: {
          FindMissingArtistIds findMissingArtistIds = FindMissingArtistIdsProvider.provide(component.appDatabaseProvider.get());
          return (T) findMissingArtistIds;
        }

        case 68: {
          DeleteExtraArtistIds deleteExtraArtistIds = DeleteExtraArtistIdsProvider.provide(component.appDatabaseProvider.get());
          return (T) deleteExtraArtistIds;
        }

        case 69: {
          VerificationApi verificationApi = VerifyModuleKt_ProvideVerificationApiFactory.provideVerificationApi((n0_2) component.retrofitProvider.get());
          return (T) verificationApi;
        }

        default: throw new AssertionError(id);
      }
    }
  }
}
