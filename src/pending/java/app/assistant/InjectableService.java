package app.assistant;

import o5.u5_2;

/**
 * Service base that creates its component manager lazily and injects itself once, before the
 * superclass's onCreate runs.
 */
public abstract class InjectableService extends u5_2 implements gj.c_2 {
    public volatile dj.g_2 componentManager;
    public final Object lock;
    public boolean injected;

    public InjectableService() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public Object e() {
        // Double-checked creation; the volatile field makes sure other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dj.g_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            // The flag is set before injecting, so a second onCreate call does not inject again.
            this.injected = true;
            PlaybackServiceInjector injector = (PlaybackServiceInjector) e();
            // Assumes the concrete subclass is PlaybackService; any other subclass fails the cast.
            injector.injectService((com.valnodex.player.PlaybackService) (Object) this);
        }
        super.onCreate();
    }
}
