/*
 * Builds the app-wide dependency component on demand through the Hilt component manager, and
 * injects the application into it once during onCreate, before the platform's own onCreate runs.
 */
package app.component;

import android.app.Application;

import com.valnodex.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectingApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(this)));

    public boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a second onCreate call from injecting again. The cast throws
        // ClassCastException unless the concrete subclass is a BaseApplication.
        if (!injected) {
            injected = true;
           ((ApplicationInjector) componentHolder.generatedComponent()).inject((BaseApplication) this);
        }
        super.onCreate();
    }
}
