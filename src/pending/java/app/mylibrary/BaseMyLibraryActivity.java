package app.mylibrary;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.mainactivity.BaseMainFragment;

/**
 * Base library screen holding a lazily built component manager and a one-time injection flag.
 */
public abstract class BaseMyLibraryActivity extends BaseMainFragment implements gj.c_2 {

    public volatile dj.a_2 activityComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public BaseMyLibraryActivity() {
        // Injection is hooked in at construction so it runs before the screen uses injected
        // fields.
        i0(new MyLibraryActivityInjector(this));
    }

    // Lazily creates the component manager, guarded by a lock.
    public final dj.a_2 componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new dj.a_2(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object e() {
        return componentManager().e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so the manager sees a created host.
        componentManager().b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dj.f_2 holder = componentManager().o;
        if (holder != null) {
            // Clearing the held reference on destroy keeps it from outliving this screen.
            holder.a = null;
        }
    }
}
