/*
 * Base for the playback service. It builds its dependency-injection component on first use and
 * injects the concrete service once in onCreate, before the media library service's own setup
 * runs.
 */
package app.assistant;

import androidx.media3.session.MediaLibraryService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableService extends MediaLibraryService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object lock;
    public boolean injected;

    public InjectableService() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a finished
        // manager, and the second check under the lock keeps two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            PlaybackServiceInjector injector = (PlaybackServiceInjector) generatedComponent();
            // The cast succeeds only when the running instance is a PlaybackService.
            injector.injectService((com.valnodex.player.PlaybackService) (Object) this);
        }
        super.onCreate();
    }
}
