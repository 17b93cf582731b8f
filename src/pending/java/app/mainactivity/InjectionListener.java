package app.mainactivity;

import com.valnodex.ui.views.activity_main.MainActivity;

import e.ActivityResultListener;
import result.dispatch.ComponentActivity;

/**
 * Runs member injection once, when the activity first has a context.
 */
public final class InjectionListener implements ActivityResultListener {
    public final BaseHiltActivity activityRef;

    public InjectionListener(BaseHiltActivity baseHiltActivity) {
        this.activityRef = baseHiltActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity componentActivity) {
        BaseHiltActivity baseHiltActivity = this.activityRef;
        // The flag makes a second context-available callback skip the injection.
        if (!baseHiltActivity.injected) {
            baseHiltActivity.injected = true;
            ((MainActivityConsumer) baseHiltActivity.generatedComponent()).accept((MainActivity) baseHiltActivity);
        }
    }
}
