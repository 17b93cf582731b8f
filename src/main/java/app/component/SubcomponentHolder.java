/*
 * Fragment-component builder returned by AppComponentImpl.fragmentComponentBuilder(); it keeps the
 * app component and the calling activity component.
 */
package app.component;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds a fragment's component (FragmentInjectorImpl) from the AppComponent and the
 * AppComponentImpl of its activity.
 */
public final class SubcomponentHolder implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final AppComponentImpl component;
    public Fragment fragment;

    public SubcomponentHolder(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, AppComponentImpl component) {
        super();
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public SubcomponentHolder fragment(Fragment fragment) {
        // Returning this lets fragment(...).build() chain on one builder.
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each build() creates a new FragmentInjectorImpl from the two stored components.
        return new FragmentInjectorImpl(appComponent, component);
    }
}
