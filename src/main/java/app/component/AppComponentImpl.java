/*
 * Activity-level component that injects fields into three activities and creates the builders for
 * view-model factories and fragment components. Every injected value is pulled from a provider on
 * the shared AppComponent, so this class holds no bindings of its own. The activity-retained
 * ActivityComponentImpl is only passed on to the builders it creates.
 */
package app.component;

import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppComponentImpl
extends BaseComponent {
    /**
     * Reference to this same instance, passed on to each fragment builder.
     */
    public final AppComponentImpl self = this;
    public final AppComponent appComponent;
    public final ActivityComponentImpl activityComponent;

    public AppComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponentImpl) {
        super();
        this.appComponent = appComponent;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Keys of the view models that the factory of this activity may create: the class names
        // of the view models RepositoryComponent provides.
        Map<String, Boolean> builder = new LinkedHashMap<>();
        // A name that appears twice in VIEW_MODEL_KEYS collapses into one entry, and LinkedHashMap
        // keeps the order in which names were first inserted.
        for (String key : RepositoryComponent.VIEW_MODEL_KEYS) {
            builder.put(key, Boolean.TRUE);
        }
        // Presents the name-keyed map as the Class-keyed map that the factory method expects.
        Map<Class<?>, Boolean> keySet = LazyClassKeyMap.of(builder);
        // Each call builds a new view-model component builder over the same app and activity
        // components.
        DependencyHolder holder = new DependencyHolder(appComponent, activityComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, holder);
    }

    @Override
    public final void inject(AuthActivity activity) {
        // AuthActivity receives only the app preference.
        activity.appPreference = appComponent.appPreferenceProvider.get();
    }

    @Override
    public final void accept(MainActivity activity) {
        // Fields are assigned in this order, each from a fresh get() on an AppComponent provider;
        // whether the same object comes back each time depends on how that provider is scoped.
        AppComponent appComponent = this.appComponent;
        activity.appPreference = appComponent.appPreferenceProvider.get();
        activity.networkHelper = appComponent.networkHelperProvider.get();
        activity.player = appComponent.exoPlayerProvider.get();
        activity.sessionManager = appComponent.sessionManagerProvider.get();
        activity.fetch = appComponent.fetchProvider.get();
        activity.appFonts = appComponent.textTypefaceProvider.get();
        activity.audioListeningTracker = appComponent.audioListeningTrackerProvider.get();
    }

    @Override // app.mylibrary.ActivityCallback
    public final void onActivity(com.valnodex.ui.views.my_library.MyLibraryActivity activity) {
        // MyLibraryActivity gets the MainActivity set without the listening tracker, plus
        // playerInfoContainer and fetchDownloadHandler.
        AppComponent appComponent = this.appComponent;
        activity.appPreference = appComponent.appPreferenceProvider.get();
        activity.networkHelper = appComponent.networkHelperProvider.get();
        activity.player = appComponent.exoPlayerProvider.get();
        activity.playerInfoContainer = appComponent.playlistDaoHolderProvider.get();
        activity.sessionManager = appComponent.sessionManagerProvider.get();
        activity.fetch = appComponent.fetchProvider.get();
        activity.fetchDownloadHandler = appComponent.downloadListenerHubProvider.get();
        activity.appFonts = appComponent.textTypefaceProvider.get();
    }

    /**
     * Each call returns a new fragment builder over the app component, the activity-retained
     * component and this activity component.
     */
    @Override
    public final SubcomponentHolder fragmentComponentBuilder() {
        ActivityComponentImpl activityComponent = this.activityComponent;
        AppComponentImpl self = this.self;
        AppComponent appComponent = this.appComponent;
        return new SubcomponentHolder(appComponent, activityComponent, self);
    }
}
