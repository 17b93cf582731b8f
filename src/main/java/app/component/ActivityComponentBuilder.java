/*
 * Hilt's builder for one activity-retained component. The saved-state holder is set through a
 * setter that returns the builder itself, and build then creates an ActivityComponentImpl over the
 * app-wide AppComponent.
 */
package app.component;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the retained component (ActivityComponentImpl) of one activity over the AppComponent.
 */
public final class ActivityComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        // Returning the builder lets the setter call chain straight into build().
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityComponentImpl(appComponent);
    }
}
