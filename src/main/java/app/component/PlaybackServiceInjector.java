package app.component;

import com.valnodex.player.PlaybackService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fills every dependency field of PlaybackService from the shared component. All ten fields are
 * set on each call.
 */
public final class PlaybackServiceInjector
        implements app.assistant.PlaybackServiceInjector, ServiceComponent, GeneratedComponent {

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
}
