/*
 * Builds the application-wide object graph as a Dagger/Hilt component. Each field holds a provider
 * for one dependency, and SwitchingProvider.get builds the object for a numeric id by pulling its
 * own dependencies from the component's other providers. So the order in which objects are built
 * follows the dependency chain, not field order. Two DelegateFactory fields and one Lazy break the
 * loop from the authenticated HTTP client through the session manager back to the song API. inject
 * fills BaseApplication's fields, and the child component builders receive this component so they
 * resolve through the same providers.
 */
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
import com.valnodex.data.remote.verification.VerificationApi;
import com.valnodex.utils.AppPreference;


import album.usecases.AlbumUseCases;
import album.usecases.DeleteExtraAlbumIds;
import album.usecases.FindMissingAlbumIds;

import artist.ArtistUseCases;
import artist.DeleteExtraArtistIds;
import artist.FindMissingArtistIds;

import app.core.AesKt;
import app.core.AppFonts;
import app.core.AuthManager;

import app.config.AppConfig;

import app.downloads.DownloadManagerUseCases;
import app.downloads.ManageDownloads;

import app.download.DownloadListenerHub;

import app.assistant.EventEmitter;
import app.assistant.AudioListeningTracker;
import app.assistant.MediaAssistant;
import app.media.PlayerDataSourceFactory;
import app.playback.LoadErrorPolicy;
import app.assistant.PlayerInfoContainer;

import di.modules.AlbumApiProvider;
import di.modules.AlbumRepositoryProvider;
import di.modules.AlbumSyncUseCaseProvider;
import di.modules.AnalyticsApiProvider;
import di.modules.AnalyticsRepositoryProvider;
import di.modules.ArtistApiProvider;
import di.modules.ArtistRepositoryProvider;
import di.modules.ArtistSyncUseCaseProvider;
import di.modules.NetworkStateListener;
import di.modules.PoolCleanupLauncher;
import di.modules.DeleteExtraAlbumIdsProvider;
import di.modules.DeleteExtraArtistIdsProvider;
import di.modules.Ipv4DnsListener;
import di.modules.FindMissingAlbumIdsProvider;
import di.modules.FindMissingArtistIdsProvider;
import di.modules.Ipv4DnsAlt;
import di.modules.Ipv4Dns;
import di.modules.ShazamApiProvider;
import di.modules.ShazamRepositoryProvider;
import di.modules.SongUseCasesProvider;
import di.modules.VerificationApiProvider;

import app.media2.NetworkHelper;

import app.playlist2.DeleteExtraPlaylistIds;
import app.playlist2.FindMissingPlaylistIds;
import app.playlist2.AddSongToPlaylistHolder;
import app.playlist2.PlaylistUseCases;

import app.repository.AlbumRepository;
import app.repository.AnalyticsRepository;
import app.repository.ArtistRepository;
import app.repository.AuthRepository;
import app.repository.DownloadRepository;
import app.repository.PlaylistRepository;
import app.repository.ProfileRepository;
import app.repository.ShazamRepository;
import app.repository.SongRepository;
import app.repository.VideoRepository;
import repositories.HomeRepository;

import app.equalizer.EqualizerSettings;

import app.data.song.DeleteExtraSongIds;
import app.data.song.FetchSongLyric;
import app.data.song.FetchSongUrl;
import app.data.song.FetchSongUrlAndDownload;
import app.data.song.FetchStreamLinksBatch;
import app.data.song.FindMissingSongIds;
import app.data.song.SetSongDownloadInfo;
import app.data.song.SongUseCases;
import app.data.song.ToggleSongInLibrary;

import app.playback.StreamUrlManager;
import app.playback.StreamUrlResolver;

import usecase.musicvideo.DeleteExtraObsaLinIds;
import usecase.musicvideo.FetchVideoUrlAndDownload;
import usecase.musicvideo.FindMissingMusicVideoIds;
import usecase.musicvideo.LoadMusicVideo;
import usecase.musicvideo.LibraryStatusSync;
import usecase.musicvideo.VideoUseCases;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import dagger.Lazy;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

import net.ellazo.NetworkResponseAdapterFactory;

import okhttp3.ConnectionPool;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent extends BaseActivityComponent {
  /**
   * Alias of this component, handed to the activity and service component builders so their
   * objects resolve through these same providers.
   */
  public final AppComponent self = this;

  /**
   * Sole source of the application Context; every case that needs one goes through
   * ApplicationContextModule_ProvideContextFactory.provideContext with this module.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Backs the private "app_preferences" file (case 1), which both AppPreference and
   * EqualizerSettings read.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<AppPreference> appPreferenceProvider;

  public final Provider<AppFonts> textTypefaceProvider;

  /**
   * Raw DelegateFactory rather than a typed Provider, so each consumer casts get() to Retrofit;
   * its delegate, set in the constructor, is case 6, whose client has 10-second timeouts.
   */
  public final DelegateFactory retrofitProvider;

  public final Provider<SongApi> songApiProvider;

  public final Provider<AesKt> aesProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<SongRepository> songRepositoryProvider;

  public final Provider<VideoApi> videoApiProvider;

  public final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Raw DelegateFactory whose delegate is case 8; both OkHttp clients built in cases 7 and 22 read
   * it and cast the result to AuthenticationInterceptor.
   */
  public final DelegateFactory authenticationInterceptorProvider;

  public final Provider<DynamicBaseUrlInterceptor> dynamicBaseUrlInterceptorProvider;

  public final Provider<NetworkHelper> networkHelperProvider;

  /**
   * One pool shared by the clients of cases 7 and 22, so the short-timeout and long-timeout
   * clients reuse the same idle connections.
   */
  public final Provider<ConnectionPool> connectionPoolProvider;

  /**
   * Case 22: the client with 4-minute timeouts and Ipv4DnsAlt; despite the name pairing, it is the
   * client behind retrofitLenientProvider.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Case 21: a Retrofit over the 4-minute client; in this component its only consumer is
   * importSongApiProvider.
   */
  public final Provider<Retrofit> retrofitLenientProvider;

  /**
   * SongApi created from the long-timeout Retrofit; only DownloadRepository (case 17) receives it,
   * while songApiProvider uses the 10-second one.
   */
  public final Provider<SongApi> importSongApiProvider;

  public final Provider<DownloadRepository> downloadRepositoryProvider;

  /**
   * Case 26: the download engine, with its own OkHttp client that has no interceptors and its own
   * connection settings.
   */
  public final Provider<Fetch> fetchProvider;

  public final Provider<ToggleSongInLibrary> toggleSongInLibraryProvider;

  public final Provider<FetchSongUrlAndDownload> fetchSongUrlAndDownloadProvider;

  public final Provider<FetchSongUrl> fetchSongUrlProvider;

  public final Provider<FetchSongLyric> fetchSongLyricProvider;

  public final Provider<SetSongDownloadInfo> setSongDownloadInfoProvider;

  public final Provider<FindMissingSongIds> findMissingSongIdsProvider;

  public final Provider<DeleteExtraSongIds> deleteExtraSongIdsProvider;

  public final Provider<FetchStreamLinksBatch> fetchStreamLinksBatchProvider;

  public final Provider<SongUseCases> songUseCasesProvider;

  public final Provider<StreamUrlManager> streamUrlManagerProvider;

  /**
   * Holds the AuthManager built in case 9, which the authentication interceptor depends on.
   */
  public final Provider<AuthManager> sessionManagerProvider;

  /**
   * Case 7: the client with 10-second timeouts and Ipv4Dns, wrapped in DoubleCheck so one instance
   * serves the main Retrofit.
   */
  public final Provider<OkHttpClient> okHttpClientLenientProvider;

  public final Provider<HomeApi> homeApiProvider;

  public final Provider<FindMissingMusicVideoIds> findMissingMusicVideoIdsProvider;

  public final Provider<DeleteExtraObsaLinIds> deleteExtraObsaLinIdsProvider;

  public final Provider<VideoUseCases> videoUseCasesProvider;

  /**
   * Despite the name, yields the HomeRepository built in case 4.
   */
  public final Provider<HomeRepository> fileStorageProvider;

  public final Provider<AlbumApi> albumApiProvider;

  /**
   * Despite the name, yields the AlbumRepository from case 37; the PlaylistRepository lives in
   * playlistRepositoryImplProvider.
   */
  public final Provider<AlbumRepository> playlistRepositoryProvider;

  public final Provider<PlaylistApi> playlistApiProvider;

  public final Provider<PlaylistRepository> playlistRepositoryImplProvider;

  /**
   * Yields the PlayerInfoContainer from case 41, which MediaAssistant receives.
   */
  public final Provider<PlayerInfoContainer> playlistDaoHolderProvider;

  public final Provider<AnalyticsApi> analyticsApiProvider;

  public final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public final Provider<AudioListeningTracker> audioListeningTrackerProvider;

  public final Provider<MediaAssistant> mediaAssistantProvider;

  public final Provider<AppConfig> appConfigProvider;

  public final Provider<DownloadListenerHub> downloadListenerHubProvider;

  /**
   * Case 48: the ExoPlayer whose data source resolves stream URLs through StreamUrlManager.
   */
  public final Provider<ExoPlayer> exoPlayerProvider;

  public final Provider<ArtistApi> artistApiProvider;

  public final Provider<ArtistRepository> artistRepositoryProvider;

  public final Provider<AppBaseApi> appBaseApiProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<EqualizerSettings> equalizerSettingsProvider;

  public final Provider<ProfileApi> profileApiProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<FindMissingPlaylistIds> findMissingPlaylistIdsProvider;

  public final Provider<DeleteExtraPlaylistIds> deleteExtraPlaylistIdsProvider;

  public final Provider<PlaylistUseCases> playlistUseCasesProvider;

  public final Provider<DownloadManagerUseCases> downloadManagerUseCasesProvider;

  public final Provider<EventEmitter> analyticsEventEmitterProvider;

  public final Provider<ShazamApi> shazamApiProvider;

  public final Provider<ShazamRepository> shazamRepositoryProvider;

  /**
   * Yields FindMissingAlbumIds (case 64), one of the two inputs to AlbumUseCases.
   */
  public final Provider<FindMissingAlbumIds> albumIdFilterProvider;

  public final Provider<DeleteExtraAlbumIds> deleteExtraAlbumIdsUseCaseProvider;

  public final Provider<AlbumUseCases> albumUseCasesProvider;

  /**
   * Yields FindMissingArtistIds (case 67) for ArtistUseCases.
   */
  public final Provider<FindMissingArtistIds> artistMetadataUseCaseProvider;

  /**
   * Yields DeleteExtraArtistIds (case 68) for ArtistUseCases.
   */
  public final Provider<DeleteExtraArtistIds> artistDaoHolderProvider;

  public final Provider<ArtistUseCases> artistUseCasesProvider;

  public final Provider<VerificationApi> verificationApiProvider;

  /**
   * Wires each field to a SwitchingProvider id, and each id matches a case in
   * SwitchingProvider.get. Only DoubleCheck.provider is known here to cache a single instance. The
   * providers read fields of this component when get() runs, so every field must be assigned
   * before the first get(); the constructor keeps that by only assigning providers.
   */
  public AppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

    this.sharedPreferencesProvider = ProviderFactory.createProvider(this, 1);
    this.appPreferenceProvider = ProviderFactory.createProvider(this, 0);
    this.textTypefaceProvider = ProviderFactory.createProvider(this, 2);
    // Created empty so that providers built before case 6 exists (song, video, album and other
    // APIs) can hold it. Its delegate is set further down, once okHttpClientLenientProvider is
    // assigned.
    this.retrofitProvider = new DelegateFactory<>();
    this.songApiProvider = ProviderFactory.createProvider(this, 14);
    this.aesProvider = ProviderFactory.createProvider(this, 15);
    this.appDatabaseProvider = ProviderFactory.createProvider(this, 16);
    this.songRepositoryProvider = ProviderFactory.createProvider(this, 13);
    this.videoApiProvider = ProviderFactory.createProvider(this, 19);
    this.videoRepositoryProvider = ProviderFactory.createProvider(this, 18);
    // Empty placeholder for the interceptor, because the chain interceptor → AuthManager → Lazy
    // StreamUrlManager loops back through SongApi to the client that needs the interceptor.
    this.authenticationInterceptorProvider = new DelegateFactory<>();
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
    // Fills the interceptor placeholder with a memoized case 8. Dagger's DelegateFactory accepts a
    // delegate only once, and a get() before this point fails.
    DelegateFactory.setDelegate(this.authenticationInterceptorProvider, DoubleCheck.provider(new SwitchingProvider<>(this, 8)));
    // Memoized, so the 10-second client and its interceptors exist once per component however many
    // APIs are created from it.
    this.okHttpClientLenientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
    // Completes the retrofitProvider cycle: case 6 reads okHttpClientLenientProvider, which was
    // assigned on the line above.
    DelegateFactory.setDelegate(this.retrofitProvider, DoubleCheck.provider(new SwitchingProvider<>(this, 6)));
    // HomeApi is memoized directly here, while the other Retrofit APIs go through
    // ProviderFactory.createProvider.
    this.homeApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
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
    // Resolves through case 46, an AppConfig wrapping the shared AppPreference.
    return appConfigProvider.get();
  }

  @Override
  public final ActivityComponentBuilder retainedComponentBuilder() {
    // Hands the component to the activity-level builder so its scoped objects can depend on these
    // application-level providers.
    return new ActivityComponentBuilder(self);
  }

  @Override
  public final ServiceComponentBuilderImpl serviceComponentBuilder() {
    // Same hand-off for service-level components.
    return new ServiceComponentBuilderImpl(self);
  }

  @Override
  public final void inject(BaseApplication application) {
    // Preferences and fonts are resolved eagerly, so injection loads the three font resources and
    // opens the preferences file right away.
    application.appPreference = appPreferenceProvider.get();
    application.appFonts = textTypefaceProvider.get();
    // MediaAssistant and AudioListeningTracker are injected as Lazy. Their graphs, which include
    // the database, repositories and Retrofit, are built on the first Lazy.get() rather than
    // during injection, and DoubleCheck.lazy then returns that same object on later calls.
    Provider<MediaAssistant> mediaAssistant = mediaAssistantProvider;
    application.mediaAssistant = DoubleCheck.lazy(mediaAssistant);
    Provider<AudioListeningTracker> audioListeningTracker = audioListeningTrackerProvider;
    application.audioListeningTracker = DoubleCheck.lazy(audioListeningTracker);
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // No module contributes the flag, so the set is empty and the fix stays on.
    return Collections.emptySet();
  }

  /**
   * One Provider class serves every binding: the id picked at construction selects the case that
   * builds the object.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;

    public final int id;

    public SwitchingProvider(AppComponent componentParam, int idParam) {
      this.component = componentParam;
      this.id = idParam;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each case builds one object from other providers' get() results and returns it through an
      // unchecked cast. The id passed in the constructor must therefore match the field's declared
      // type, or a ClassCastException surfaces at the use site rather than here.
      switch(id) {
        case 0: {
          // AppPreference gets its SharedPreferences by field assignment after construction, not
          // through a constructor.
          SharedPreferences preferences = component.sharedPreferencesProvider.get();
          AppPreference appPreference = new AppPreference();
          appPreference.prefs = preferences;
          return (T) appPreference;
        }

        case 1: {
          // MODE_PRIVATE keeps the file readable only by this app's uid; the same file name is
          // reused for every call, so all holders see the same stored values.
          SharedPreferences sharedPreferences = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule).getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
          return (T) sharedPreferences;
        }

        case 2: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          // ResourcesCompat.getFont loads synchronously on the calling thread; AppFonts receives
          // the regular, second and bold faces in that argument order.
          Typeface regular = ResourcesCompat.getFont(context, com.valnodex.R.font.iran_sans_regular);
          Typeface sfPro = ResourcesCompat.getFont(context, com.valnodex.R.font.sf_pro);
          Typeface sfProBold = ResourcesCompat.getFont(context, com.valnodex.R.font.sf_pro_bold);
          AppFonts appFonts = new AppFonts(regular, sfPro, sfProBold);
          return (T) appFonts;
        }

        case 3: {
          // The cast requires the application Context to be an InjectingApplication; any other
          // Application type throws ClassCastException here.
          InjectingApplication context = (InjectingApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          HomeRepository homeRepository = component.fileStorageProvider.get();
          AlbumRepository albumRepository = component.playlistRepositoryProvider.get();
          PlaylistRepository playlistRepository = component.playlistRepositoryImplProvider.get();
          SongUseCases songUseCases = component.songUseCasesProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          PlayerInfoContainer playlistDaoHolder = component.playlistDaoHolderProvider.get();
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          AudioListeningTracker audioListeningTracker = component.audioListeningTrackerProvider.get();
          // Argument order must match MediaAssistant's constructor: home, album and playlist
          // repositories, song use cases, preferences, database, player info, downloads, then the
          // tracker.
          MediaAssistant mediaAssistant = new MediaAssistant(context, homeRepository, albumRepository, playlistRepository, songUseCases, appPreference, appDatabase, playlistDaoHolder, downloadRepository, audioListeningTracker);
          return (T) mediaAssistant;
        }

        case 4: {
          HomeApi homeApi = component.homeApiProvider.get();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          AesKt aes = component.aesProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          SongUseCases songUseCases = component.songUseCasesProvider.get();
          VideoUseCases videoUseCases = component.videoUseCasesProvider.get();
          // Home data is stored under internal app storage (getFilesDir), which needs no storage
          // permission and is removed on uninstall.
          File filesDir = context.getFilesDir();
          HomeRepository homeRepository = new HomeRepository(homeApi, filesDir, aes, appPreference, songUseCases, videoUseCases);
          return (T) homeRepository;
        }

        case 5: {
          // Cast needed because retrofitProvider is a raw DelegateFactory.
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          Object homeApi = retrofit.create(HomeApi.class);
          return (T) homeApi;
        }

        case 6: {
          OkHttpClient okHttpClient = component.okHttpClientLenientProvider.get();
          // The format has one %s and the one-element array fills it, so the base URL is the host
          // followed by "/sparse/api/v1/". Retrofit requires the trailing slash; a relative
          // endpoint path such as "a/b" then resolves to ".../sparse/api/v1/a/b", while a path
          // starting with "/" would drop the /sparse/api/v1 prefix.
          String baseUrl = String.format(Locale.US, "%s/sparse/api/v1/",
                  Arrays.copyOf(new Object[]{"https://backend.example"}, 1));
          GsonBuilder gsonBuilder = new GsonBuilder();
          // Lenient strictness lets Gson accept malformed JSON such as unquoted names or
          // single-quoted strings instead of throwing while decoding responses.
          gsonBuilder.setStrictness(Strictness.LENIENT);
          Gson gson = gsonBuilder.create();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.baseUrl(baseUrl);
          // NetworkResponseAdapterFactory wraps service method results; it is registered before
          // the Gson converter, but the two live in separate lists, so only the order within each
          // list matters.
          NetworkResponseAdapterFactory callAdapterFactory = new NetworkResponseAdapterFactory();
          retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
          retrofitBuilder.addConverterFactory(converterFactory);
          // Uses the 10-second client from case 7, so every API created from retrofitProvider
          // inherits its interceptors, shared pool and timeouts.
          retrofitBuilder.client(okHttpClient);
          return (T) retrofitBuilder.build();
        }

        case 7: {
          AuthenticationInterceptor authenticationInterceptor = (AuthenticationInterceptor) component.authenticationInterceptorProvider.get();
          DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor = component.dynamicBaseUrlInterceptorProvider.get();
          ConnectionPool connectionPool = component.connectionPoolProvider.get();
          // new OkHttpClient().newBuilder() starts from default settings; the connection pool set
          // below replaces the default so both API clients share it.
          OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
          // OkHttp runs application interceptors in the order added, so the base URL is rewritten
          // first and the authentication interceptor sees the final request.
          clientBuilder.addInterceptor(dynamicBaseUrlInterceptor);
          clientBuilder.addInterceptor(authenticationInterceptor);
          clientBuilder.connectionPool(connectionPool);
          clientBuilder.dns(new Ipv4Dns());
          TimeUnit unit = TimeUnit.SECONDS;
          // Connect, read and write each time out after 10 seconds; with retries off, a failed
          // connection reaches the caller instead of being retried silently.
          clientBuilder.connectTimeout(10L, unit);
          clientBuilder.readTimeout(10L, unit);
          clientBuilder.writeTimeout(10L, unit);
          clientBuilder.retryOnConnectionFailure(false);
          return (T) clientBuilder.build();
        }

        case 8: {
          AppPreference appPreference = component.appPreferenceProvider.get();
          AuthManager sessionManager = component.sessionManagerProvider.get();
          // Built with the shared preferences and the AuthManager; creating AuthManager does not
          // resolve StreamUrlManager (case 9 passes it as a Lazy), which is what lets this case
          // finish.
          AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor(appPreference, sessionManager);
          return (T) authenticationInterceptor;
        }

        case 9: {
          AppPreference appPreference = component.appPreferenceProvider.get();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          Provider<StreamUrlManager> streamUrlManagerProvider = component.streamUrlManagerProvider;
          // Passing StreamUrlManager as a Lazy defers building it until AuthManager first calls
          // get(). Building it here would need SongUseCases → SongRepository → SongApi → Retrofit
          // → client → this AuthManager, a loop.
          Lazy<StreamUrlManager> streamUrlManager = DoubleCheck.lazy(streamUrlManagerProvider);
          AuthManager sessionManager = new AuthManager(appPreference, context, streamUrlManager);
          return (T) sessionManager;
        }

        case 10: {
          SongUseCases songUseCases = component.songUseCasesProvider.get();
          NetworkHelper networkHelper = component.networkHelperProvider.get();
          // StreamUrlManager combines the song use cases with NetworkHelper; case 48 wraps it in a
          // StreamUrlResolver for the player.
          StreamUrlManager streamUrlManager = new StreamUrlManager(songUseCases, networkHelper);
          return (T) streamUrlManager;
        }

        case 11: {
          FetchSongUrlAndDownload fetchSongUrlAndDownload = component.fetchSongUrlAndDownloadProvider.get();
          FetchSongUrl fetchSongUrl = component.fetchSongUrlProvider.get();
          ToggleSongInLibrary toggleSongInLibrary = component.toggleSongInLibraryProvider.get();
          FetchSongLyric fetchSongLyric = component.fetchSongLyricProvider.get();
          SetSongDownloadInfo setSongDownloadInfo = component.setSongDownloadInfoProvider.get();
          FindMissingSongIds findMissingSongIds = component.findMissingSongIdsProvider.get();
          DeleteExtraSongIds deleteExtraSongIds = component.deleteExtraSongIdsProvider.get();
          FetchStreamLinksBatch fetchStreamLinksBatch = component.fetchStreamLinksBatchProvider.get();
          // Argument order matches the SongUseCases constructor, so swapping two providers of the
          // same type would go unnoticed by the compiler only if types coincide; here all eight
          // types differ.
          SongUseCases songUseCases = new SongUseCases(fetchSongUrlAndDownload, fetchSongUrl, toggleSongInLibrary, fetchSongLyric, setSongDownloadInfo, findMissingSongIds, deleteExtraSongIds, fetchStreamLinksBatch);
          return (T) songUseCases;
        }

        case 12: {
          SongRepository songRepository = component.songRepositoryProvider.get();
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          Fetch fetch = component.fetchProvider.get();
          ToggleSongInLibrary toggleSongInLibrary = component.toggleSongInLibraryProvider.get();
          // FetchSongUrlAndDownload receives the Fetch engine and ToggleSongInLibrary directly, so
          // downloads start through the same Fetch provider as the rest of the download code.
          FetchSongUrlAndDownload fetchSongUrlAndDownload = new FetchSongUrlAndDownload(songRepository, downloadRepository, appPreference, fetch, toggleSongInLibrary);
          return (T) fetchSongUrlAndDownload;
        }

        case 13: {
          SongApi songApi = component.songApiProvider.get();
          AesKt aes = component.aesProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          // SongRepository combines the API, AesKt, preferences and the database.
          SongRepository songRepository = new SongRepository(songApi, aes, appPreference, appDatabase);
          return (T) songRepository;
        }

        case 14: {
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          // Goes through the 10-second Retrofit; the long-timeout SongApi for DownloadRepository
          // is case 20.
          Object songApi = retrofit.create(SongApi.class);
          return (T) songApi;
        }

        case 15: {
          // AesKt takes no dependencies and is constructed directly.
          AesKt aesKt = new AesKt();
          return (T) aesKt;
        }

        case 16: {
          Intent invalidationIntent = null;
          // The database file "sparse_app.db" lives in the app's default database directory for
          // the application Context.
          RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), AppDatabase.class, "sparse_app.db");
          // With no migration path between schema versions, Room drops every table and recreates
          // the schema instead of throwing, so locally stored rows are lost on such an upgrade or
          // downgrade.
          databaseBuilder.fallbackToDestructiveMigration(true);
          // The invalidation service is only wired up for a named database
            // This sets up the multi-instance invalidation service, so changes made in another
            // process invalidate observers here too.
          databaseBuilder.enableMultiInstanceInvalidation();
          // build() does not open the database; Room opens it on first DAO access, and Room
          // rejects main-thread queries unless the builder allows them.
          return (T) databaseBuilder.build();
        }

        case 17: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          SongRepository songRepository = component.songRepositoryProvider.get();
          VideoRepository videoRepository = component.videoRepositoryProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          SongApi importSongApi = component.importSongApiProvider.get();
          // Internal files, external music and external movies directories all go to
          // DownloadRepository. getExternalFilesDir returns null when shared storage is
          // unavailable, and that null is passed on as is.
          File filesDir = context.getFilesDir();
          File musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
          File moviesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
          ContentResolver contentResolver = context.getContentResolver();
          // DownloadRepository gets the long-timeout importSongApi, so its song API calls may run
          // up to four minutes per phase instead of ten seconds.
          DownloadRepository downloadRepository = new DownloadRepository(filesDir, musicDir, moviesDir, contentResolver, appDatabase,
                  songRepository, videoRepository, appPreference, importSongApi);
          return (T) downloadRepository;
        }

        case 18: {
          VideoApi videoApi = component.videoApiProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          AesKt aes = component.aesProvider.get();
          // VideoRepository receives the DAO from obsaLinDao(), typed as MusicVideoDao, rather
          // than the whole database.
          MusicVideoDao dao = appDatabase.obsaLinDao();
          VideoRepository videoRepository = new VideoRepository(videoApi, dao, appPreference, aes);
          return (T) videoRepository;
        }

        case 19: {
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          Object videoApi = retrofit.create(VideoApi.class);
          return (T) videoApi;
        }

        case 20: {
          // No cast is needed here because retrofitLenientProvider is a typed Provider<Retrofit>.
          Retrofit retrofit = component.retrofitLenientProvider.get();
          Object songApi = retrofit.create(SongApi.class);
          return (T) songApi;
        }

        case 21: {
          OkHttpClient okHttpClient = component.okHttpClientProvider.get();
          // Same base URL as case 6; the two Retrofits differ only in the client they use.
          String baseUrl = String.format(Locale.US, "%s/sparse/api/v1/",
                  Arrays.copyOf(new Object[]{"https://backend.example"}, 1));
          GsonBuilder gsonBuilder = new GsonBuilder();
          gsonBuilder.setStrictness(Strictness.LENIENT);
          Gson gson = gsonBuilder.create();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.baseUrl(baseUrl);
          NetworkResponseAdapterFactory callAdapterFactory = new NetworkResponseAdapterFactory();
          retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
          retrofitBuilder.addConverterFactory(converterFactory);
          retrofitBuilder.client(okHttpClient);
          return (T) retrofitBuilder.build();
        }

        case 22: {
          AuthenticationInterceptor authenticationInterceptor = (AuthenticationInterceptor) component.authenticationInterceptorProvider.get();
          DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor = component.dynamicBaseUrlInterceptorProvider.get();
          ConnectionPool connectionPool = component.connectionPoolProvider.get();
          OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
          clientBuilder.addInterceptor(dynamicBaseUrlInterceptor);
          clientBuilder.addInterceptor(authenticationInterceptor);
          clientBuilder.connectionPool(connectionPool);
          // Ipv4DnsAlt is created per client, so this client does not share DNS state with case
          // 7's Ipv4Dns.
          clientBuilder.dns(new Ipv4DnsAlt());
          TimeUnit unit = TimeUnit.MINUTES;
          // Four minutes for each of connect, read and write, i.e. 240 seconds against 10 in case
          // 7, for long-running requests.
          clientBuilder.connectTimeout(4L, unit);
          clientBuilder.readTimeout(4L, unit);
          clientBuilder.writeTimeout(4L, unit);
          clientBuilder.retryOnConnectionFailure(false);
          return (T) clientBuilder.build();
        }

        case 23: {
          AppPreference appPreference = component.appPreferenceProvider.get();
          // Reads the preferences, the same store the authentication interceptor uses.
          DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor = new DynamicBaseUrlInterceptor(appPreference);
          return (T) dynamicBaseUrlInterceptor;
        }

        case 24: {
          NetworkHelper networkHelper = component.networkHelperProvider.get();
          TimeUnit unit = TimeUnit.SECONDS;
          // Keeps at most 5 idle connections, each evicted after 30 seconds idle; active
          // connections are not counted against the 5.
          ConnectionPool connectionPool = new ConnectionPool(5, 30L, unit);
          PoolCleanupLauncher connectionPoolReset = new PoolCleanupLauncher(connectionPool);
          // Registers a NetworkStateListener wrapping a PoolCleanupLauncher for this pool with
          // NetworkHelper under the key "ConnectionPool". Building the pool therefore also builds
          // NetworkHelper (case 25) first.
          networkHelper.register("ConnectionPool", new NetworkStateListener(connectionPoolReset));
          return (T) connectionPool;
        }

        case 25: {
          // NetworkHelper needs only the application Context.
          NetworkHelper networkHelper = new NetworkHelper(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
          return (T) networkHelper;
        }

        case 26: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          // A fresh builder, not derived from the API clients, so downloads skip the base URL and
          // authentication interceptors and use OkHttp's default pool.
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.MINUTES;
          // Ten-minute timeouts per phase suit large files; redirects, including across http and
          // https, are followed.
          clientBuilder.connectTimeout(10L, unit);
          clientBuilder.readTimeout(10L, unit);
          clientBuilder.writeTimeout(10L, unit);
          clientBuilder.followRedirects(true);
          clientBuilder.followSslRedirects(true);
          clientBuilder.retryOnConnectionFailure(false);
          // An in-memory CookieManager accepting all cookies lets a download keep cookies set by
          // redirects; nothing is persisted across process restarts.
          CookieManager cookieManager = new CookieManager();
          cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
          clientBuilder.cookieJar(new JavaNetCookieJar(cookieManager));
          clientBuilder.dns(new Ipv4DnsListener());
          OkHttpClient okHttpClient = clientBuilder.build();
          // Fetch is configured with the application Context to avoid holding a shorter-lived one.
          Context applicationContext = context.getApplicationContext();
          // One Fetch instance per namespace; partial files are kept under
          // `<filesDir>/_fetchData/temp` in internal storage.
          FetchConfiguration configuration = new FetchConfiguration.Builder(applicationContext)
                  .setNamespace("fetch_app_namespace")
                  .setHttpDownloader(new OkHttpDownloader(okHttpClient))
                  .build();
          // Returns the Fetch built from this configuration; consumers (cases 12, 27, 34 and 59)
          // all obtain it through fetchProvider.
          return (T) Fetch.Impl.getInstance(configuration);
        }

        case 27: {
          SongRepository songRepository = component.songRepositoryProvider.get();
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          Fetch fetch = component.fetchProvider.get();
          // ToggleSongInLibrary can reach both repositories and the Fetch engine.
          ToggleSongInLibrary toggleSongInLibrary = new ToggleSongInLibrary(songRepository, downloadRepository, fetch);
          return (T) toggleSongInLibrary;
        }

        case 28: {
          component.songRepositoryProvider.get();
          component.appPreferenceProvider.get();
          // FetchSongUrl is built with no constructor arguments.
          FetchSongUrl fetchSongUrl = new FetchSongUrl();
          return (T) fetchSongUrl;
        }

        case 29: {
          // Lyrics use case depends only on SongRepository.
          FetchSongLyric fetchSongLyric = new FetchSongLyric(component.songRepositoryProvider.get());
          return (T) fetchSongLyric;
        }

        case 30: {
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          // SetSongDownloadInfo writes across four DAOs plus DownloadRepository, all taken from
          // the one database instance.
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
          // FindMissingSongIds and DeleteExtraSongIds (case 32) each get the song DAO.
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
          // FetchStreamLinksBatch is built by the static SongUseCasesProvider.provideSongUseCases
          // from the song repository and preferences.
          FetchStreamLinksBatch fetchStreamLinksBatch = SongUseCasesProvider.provideSongUseCases(component.songRepositoryProvider.get(), component.appPreferenceProvider.get());
          return (T) fetchStreamLinksBatch;
        }

        case 34: {
          DownloadRepository downloadRepository = component.downloadRepositoryProvider.get();
          VideoRepository videoRepository = component.videoRepositoryProvider.get();
          Fetch fetch = component.fetchProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          FindMissingMusicVideoIds findMissingMusicVideoIds = component.findMissingMusicVideoIdsProvider.get();
          DeleteExtraObsaLinIds deleteExtraObsaLinIds = component.deleteExtraObsaLinIdsProvider.get();
          // These three use cases are built inline rather than through component providers, so
          // each VideoUseCases object gets its own instances of them.
          FetchVideoUrlAndDownload downloadMusicVideo = new FetchVideoUrlAndDownload(downloadRepository, videoRepository, fetch, appPreference);
          LoadMusicVideo loadMusicVideo = new LoadMusicVideo(videoRepository);
          LibraryStatusSync updateMusicVideoDownload = new LibraryStatusSync(downloadRepository);
          // Argument order follows VideoUseCases' constructor: download, load, status sync,
          // find-missing, delete-extra.
          VideoUseCases videoUseCases = new VideoUseCases(downloadMusicVideo, loadMusicVideo, updateMusicVideoDownload, findMissingMusicVideoIds, deleteExtraObsaLinIds);
          return (T) videoUseCases;
        }

        case 35: {
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          // Both music-video id use cases (cases 35 and 36) use the DAO from obsaLinDao().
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
          // The AlbumRepository also needs the InjectingApplication cast; a different Application
          // type fails here with ClassCastException.
          AlbumRepository albumRepository = AlbumRepositoryProvider.provideAlbumRepository(component.albumApiProvider.get(), component.appDatabaseProvider.get(), component.songUseCasesProvider.get(), (InjectingApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
          return (T) albumRepository;
        }

        case 38: {
          // AlbumApi, like the analytics, artist and verification APIs, is created through a
          // static helper from the 10-second Retrofit.
          AlbumApi albumApi = AlbumApiProvider.provideAlbumApi((Retrofit) component.retrofitProvider.get());
          return (T) albumApi;
        }

        case 39: {
          PlaylistApi playlistApi = component.playlistApiProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          SongUseCases songUseCases = component.songUseCasesProvider.get();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          File filesDir = context.getFilesDir();
          // PlaylistRepository keeps data under the internal files directory alongside
          // HomeRepository's.
          PlaylistRepository playlistRepository = new PlaylistRepository(playlistApi, appDatabase, songUseCases, filesDir);
          return (T) playlistRepository;
        }

        case 40: {
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          Object playlistApi = retrofit.create(PlaylistApi.class);
          return (T) playlistApi;
        }

        case 41: {
          // PlayerInfoContainer is constructed with null as its only argument.
          PlayerInfoContainer playlistDaoHolder = new PlayerInfoContainer(null);
          return (T) playlistDaoHolder;
        }

        case 42: {
          AnalyticsRepository analyticsRepository = component.analyticsRepositoryProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          // The tracker sends through AnalyticsRepository, whose API uses the 10-second Retrofit.
          AudioListeningTracker audioListeningTracker = new AudioListeningTracker(analyticsRepository, appPreference);
          return (T) audioListeningTracker;
        }

        case 43: {
          // AnalyticsRepository combines API, database and preferences via a static helper.
          AnalyticsRepository analyticsRepository = AnalyticsRepositoryProvider.provideAnalyticsRepository(component.analyticsApiProvider.get(), component.appDatabaseProvider.get(), component.appPreferenceProvider.get());
          return (T) analyticsRepository;
        }

        case 44: {
          AnalyticsApi analyticsApi = AnalyticsApiProvider.provideAnalyticsApi((Retrofit) component.retrofitProvider.get());
          return (T) analyticsApi;
        }

        case 46: {
          // AppConfig wraps the shared AppPreference; getAppConfig returns this object through
          // appConfigProvider.
          AppConfig appConfig = new AppConfig(component.appPreferenceProvider.get());
          return (T) appConfig;
        }

        case 47: {
          // DownloadListenerHub has no dependencies.
          DownloadListenerHub downloadListenerHub = new DownloadListenerHub();
          return (T) downloadListenerHub;
        }

        case 48: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          // Resolving StreamUrlManager here builds the song use-case chain and, through it, the
          // 10-second API client.
          StreamUrlManager streamUrlManager = component.streamUrlManagerProvider.get();
          // These are the audio attributes handed to the player (music, media usage). With the
          // flag set below, the player manages audio focus itself.
          AudioAttributes audioAttributes = new AudioAttributes.Builder()
                  .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                  .setUsage(C.USAGE_MEDIA)
                  .setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL)
                  .build();
          // Reads go through the application's media cache, misses go to the network.
          PlayerDataSourceFactory dataSourceFactory = new PlayerDataSourceFactory(context);
          ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
          // Passing true makes the player request and release audio focus on its own, so callers
          // must not also manage focus for playback.
          playerBuilder.setAudioAttributes(audioAttributes, true);
          // The player pauses when audio output becomes noisy, e.g. headphones are unplugged.
          playerBuilder.setHandleAudioBecomingNoisy(true);
          DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context);
          StreamUrlResolver streamUrlResolver = new StreamUrlResolver(streamUrlManager);
          // ResolvingDataSource asks StreamUrlResolver to rewrite each DataSpec before
          // PlayerDataSourceFactory opens it, so the stream URL is resolved at load time rather
          // than when the media item is created.
          ResolvingDataSource.Factory resolvingFactory = new ResolvingDataSource.Factory(dataSourceFactory, streamUrlResolver);
          mediaSourceFactory.setDataSourceFactory(resolvingFactory);
          // LoadErrorPolicy decides retry delays and fatal errors for loads of every source built
          // by this factory.
          mediaSourceFactory.setLoadErrorHandlingPolicy(new LoadErrorPolicy());
          playerBuilder.setMediaSourceFactory(mediaSourceFactory);
          // The network wake mode keeps CPU and Wi-Fi awake while streaming.
          playerBuilder.setWakeMode(C.WAKE_MODE_NETWORK);
          // The player's application looper is the calling thread's looper, or the main looper if
          // that thread has none; all later player calls must run on that thread.
          return (T) playerBuilder.build();
        }

        case 49: {
          // The ArtistRepository needs the application Context as an InjectingApplication, like
          // cases 3 and 37.
          ArtistRepository artistRepository = ArtistRepositoryProvider.provideArtistRepository(component.artistApiProvider.get(), component.appDatabaseProvider.get(), (InjectingApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
          return (T) artistRepository;
        }

        case 50: {
          ArtistApi artistApi = ArtistApiProvider.provideArtistApi((Retrofit) component.retrofitProvider.get());
          return (T) artistApi;
        }

        case 51: {
          AppBaseApi appBaseApi = component.appBaseApiProvider.get();
          AppPreference appPreference = component.appPreferenceProvider.get();
          AppDatabase appDatabase = component.appDatabaseProvider.get();
          AesKt aes = component.aesProvider.get();
          // AuthRepository combines the base API, preferences, database and AesKt.
          AuthRepository authRepository = new AuthRepository(appBaseApi, appPreference, appDatabase, aes);
          return (T) authRepository;
        }

        case 52: {
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          Object appBaseApi = retrofit.create(AppBaseApi.class);
          return (T) appBaseApi;
        }

        case 53: {
          // EqualizerSettings uses the same "app_preferences" file as AppPreference.
          EqualizerSettings equalizerSettings = new EqualizerSettings(component.sharedPreferencesProvider.get());
          return (T) equalizerSettings;
        }

        case 54: {
          // ProfileRepository depends only on ProfileApi.
          ProfileRepository profileRepository = new ProfileRepository(component.profileApiProvider.get());
          return (T) profileRepository;
        }

        case 55: {
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          Object profileApi = retrofit.create(ProfileApi.class);
          return (T) profileApi;
        }

        case 56: {
          PlaylistRepository playlistRepository = component.playlistRepositoryImplProvider.get();
          FindMissingPlaylistIds findMissingPlaylistIds = component.findMissingPlaylistIdsProvider.get();
          DeleteExtraPlaylistIds deleteExtraPlaylistIds = component.deleteExtraPlaylistIdsProvider.get();
          // AddSongToPlaylistHolder is built inline around the PlaylistRepository from case 39,
          // not the AlbumRepository from playlistRepositoryProvider.
          AddSongToPlaylistHolder playlistFetcher = new AddSongToPlaylistHolder(playlistRepository);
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
          Fetch fetch = component.fetchProvider.get();
          // ManageDownloads is built inline from DownloadRepository and the Fetch engine.
          ManageDownloads manageDownloads = new ManageDownloads(downloadRepository, fetch);
          DownloadManagerUseCases downloadManagerUseCases = new DownloadManagerUseCases(manageDownloads);
          return (T) downloadManagerUseCases;
        }

        case 60: {
          // EventEmitter has no dependencies.
          EventEmitter analyticsEventEmitter = new EventEmitter();
          return (T) analyticsEventEmitter;
        }

        case 61: {
          // This repository also receives song and video use cases, so resolving it builds both
          // use-case graphs.
          ShazamRepository shazamRepository = ShazamRepositoryProvider.provideShazamRepository(component.shazamApiProvider.get(), component.aesProvider.get(), component.appPreferenceProvider.get(), component.songUseCasesProvider.get(), component.videoUseCasesProvider.get());
          return (T) shazamRepository;
        }

        case 62: {
          ShazamApi shazamApi = ShazamApiProvider.provideShazamApi((Retrofit) component.retrofitProvider.get());
          return (T) shazamApi;
        }

        case 63: {
          // AlbumUseCases combines the find-missing and delete-extra album use cases through a
          // static helper.
          AlbumUseCases albumUseCases = AlbumSyncUseCaseProvider.provideAlbumSyncUseCase(component.albumIdFilterProvider.get(), component.deleteExtraAlbumIdsUseCaseProvider.get());
          return (T) albumUseCases;
        }

        case 64: {
          // Both album id use cases take the whole database rather than a DAO.
          FindMissingAlbumIds findMissingAlbumIds = FindMissingAlbumIdsProvider.provideFindMissingAlbumIds(component.appDatabaseProvider.get());
          return (T) findMissingAlbumIds;
        }

        case 65: {
          DeleteExtraAlbumIds deleteExtraAlbumIds = DeleteExtraAlbumIdsProvider.provideDeleteExtraAlbumIds(component.appDatabaseProvider.get());
          return (T) deleteExtraAlbumIds;
        }

        case 66: {
          // ArtistUseCases pairs FindMissingArtistIds and DeleteExtraArtistIds.
          ArtistUseCases artistUseCases = ArtistSyncUseCaseProvider.provideArtistSyncUseCase(component.artistMetadataUseCaseProvider.get(), component.artistDaoHolderProvider.get());
          return (T) artistUseCases;
        }

        case 67: {
          FindMissingArtistIds findMissingArtistIds = FindMissingArtistIdsProvider.provideFindMissingArtistIds(component.appDatabaseProvider.get());
          return (T) findMissingArtistIds;
        }

        case 68: {
          DeleteExtraArtistIds deleteExtraArtistIds = DeleteExtraArtistIdsProvider.provideDeleteExtraArtistIds(component.appDatabaseProvider.get());
          return (T) deleteExtraArtistIds;
        }

        case 69: {
          // VerificationApi is created from the 10-second Retrofit.
          VerificationApi verificationApi = VerificationApiProvider.provideVerificationApi((Retrofit) component.retrofitProvider.get());
          return (T) verificationApi;
        }

        // Any id without a case ends here with an AssertionError carrying that id, on the first
        // get() call, not at construction.
        default: throw new AssertionError(id);
      }
    }
  }
}
