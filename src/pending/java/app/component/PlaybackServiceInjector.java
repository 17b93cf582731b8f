package app.component;

import com.valnodex.player.PlaybackService;

/**
 * Fills every dependency field of PlaybackService from the shared component. All eleven fields are
 * set on each call.
 */
public final class PlaybackServiceInjector
        implements playback.PlaybackServiceGeneratedInjector, gj.a_2 {

    public final AppComponent component;

    public PlaybackServiceInjector(AppComponent componentImpl) {
        this.component = componentImpl;
    }

    @Override // playback.PlaybackServiceGeneratedInjector
    public final void injectService(PlaybackService instance) {
        AppComponent component = this.component;
        instance.storageManager = component.storageManagerProvider.get();
        instance.audioFocusHandler = component.audioFocusHandlerProvider.get();
        instance.importManager = component.importManagerProvider.get();
        instance.preferences = component.preferencesProvider.get();
        instance.equalizerManager = component.equalizerManagerProvider.get();
        instance.mediaSessionHelper = component.mediaSessionHelperProvider.get();
        instance.networkHelper = component.networkHelperProvider.get();
        instance.fileRepository = component.fileRepositoryProvider.get();
        instance.notificationHelper = component.notificationHelperProvider.get();
        instance.sleepTimer = component.sleepTimerProvider.get();
        instance.qualityManager = component.qualityManagerProvider.get();
    }
}
