package app.discover;

import androidx.lifecycle.ViewModel;

import com.valnodex.utils.AppPreference;

import region.Country;

import repository.HomeRepository;

import kotlin.jvm.internal.Intrinsics;

import state.MutableStateHolder;
import state.ReadOnlyStateHolder;
import state.StateHolderViews;
import state.StateHolders;

/**
 * Holds the discover UI state and the country read from preferences when the model is created.
 */
public final class DiscoverViewModel extends ViewModel {

    public final HomeRepository repository;
    public final AppPreference appPreference;

    public Country playerSettings;

    public final MutableStateHolder uiState;
    /**
     * Read-only view over uiState, so observers cannot modify the state.
     */
    public final ReadOnlyStateHolder uiStateFlow;

    public DiscoverViewModel(HomeRepository mHomeRepository, AppPreference appPreference) {
        super();
        Intrinsics.checkParameter(mHomeRepository, "mHomeRepository");
        Intrinsics.checkParameter(appPreference, "appPreference");
        this.repository = mHomeRepository;
        this.appPreference = appPreference;
        // Seed default state so the observer always has a non-null value; isLoading starts true.
        MutableStateHolder state = StateHolders.create(new DiscoverState(0));
        this.uiState = state;
        this.uiStateFlow = StateHolderViews.asReadOnly(state);
        // Read once at construction, so later preference changes are not seen until this field is
        // reassigned.
        this.playerSettings = appPreference.getCurrentCountry();
    }
}
