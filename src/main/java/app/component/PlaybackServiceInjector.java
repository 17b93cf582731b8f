package app.component;

import com.valnodex.data.remote.ping.DomainApi;
import com.valnodex.data.remote.ping.DomainPingService_MembersInjector;
import com.valnodex.player.PlaybackService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Fills every dependency field of PlaybackService from the shared component. All ten fields are
 * set on each call.
 */
public final class PlaybackServiceInjector
        implements app.assistant.PlaybackServiceInjector, ServiceComponent, GeneratedComponent,
        com.valnodex.data.remote.ping.DomainPingService_GeneratedInjector {

    public final AppComponent component;

    public PlaybackServiceInjector(AppComponent componentImpl) {
        this.component = componentImpl;
    }

    @Override // app.assistant.PlaybackServiceInjector
    public final void injectService(PlaybackService instance) {
        AppComponent component = this.component;
        instance.player = component.exoPlayerProvider.get();
        instance.appDatabase = component.appDatabaseProvider.get();
        instance.songUseCases = component.songUseCasesProvider.get();
        instance.downloadRepository = component.downloadRepositoryProvider.get();
        instance.networkHelper = component.networkHelperProvider.get();
        instance.playerInfoContainer = component.playlistDaoHolderProvider.get();
        instance.playbackEventBus = component.analyticsEventEmitterProvider.get();
        instance.audioListeningTracker = component.audioListeningTrackerProvider.get();
        instance.equalizerSettings = component.equalizerSettingsProvider.get();
        instance.streamUrlManager = component.streamUrlManagerProvider.get();
    }

    // The domain asks base_url's server (the shared Retrofit); the pings go to the URL
    // they name, so their client leaves out the interceptor that sends every request to base_url.
    @Override
    public final void injectDomainPingService(com.valnodex.data.remote.ping.DomainPingService instance) {
        Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
        DomainPingService_MembersInjector.injectAppPreference(instance, component.appPreferenceProvider.get());
        DomainPingService_MembersInjector.injectPing(instance, retrofit.newBuilder().client(new OkHttpClient()).build().create(DomainApi.class));
        DomainPingService_MembersInjector.injectDomain(instance, retrofit.create(DomainApi.class));
        instance.networkHelper = component.networkHelperProvider.get();
    }
}
