package app.component;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (RepositoryComponent). Keeps only the app component: the
 * activity component, the saved state handle and the lifecycle are taken but not stored, since
 * no view model here asks for them.
 */
public final class DependencyHolder implements ViewModelComponentBuilder {

    public final AppComponent component;

    public DependencyHolder(AppComponent componentImpl, ActivityComponentImpl switchingProvider) {
        this.component = componentImpl;
    }

    @Override
    public DependencyHolder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public DependencyHolder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new RepositoryComponent(component);
    }
}
