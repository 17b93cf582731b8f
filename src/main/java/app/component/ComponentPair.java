/*
 * A new instance is created by each ActivityComponentImpl.activityComponentBuilder() call, and it
 * holds the activity set through activity().
 */
package app.component;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (AppComponentImpl) from the app component and an activity's
 * retained component.
 */
public final class ComponentPair implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityComponentImpl activityComponent;
    /**
     * Set by activity() and null until then.
     */
    public Activity activity;

    public ComponentPair(AppComponent appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ComponentPair activity(Activity activity) {
        this.activity = activity;
        // Returning this lets activity(...).build() chain on one builder.
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Every build() returns a new AppComponentImpl, so two builds give two separate activity
        // components that share the same app and retained components.
        return new AppComponentImpl(appComponent, activityComponent);
    }
}
