/*
 * Holds the Discover screen's repository, preferences and current UI state. The mutable flow lets
 * the view model push new states, while uiStateFlow gives observers a read-only view of the same
 * flow. The country setting is read from preferences once, when the view model is built.
 */
package app.discover;

import androidx.lifecycle.ViewModel;

import com.valnodex.utils.AppPreference;

import model.Country;

import repositories.HomeRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DiscoverViewModel extends ViewModel {

    public final HomeRepository repository;
    public final AppPreference appPreference;

    public Country playerSettings;

    public final MutableStateFlow<DiscoverState> uiState;
    public final StateFlow<DiscoverState> uiStateFlow;

    public DiscoverViewModel(HomeRepository mHomeRepository, AppPreference appPreference) {
        super();
        // Both dependencies must be non-null; a null argument throws at construction.
        Intrinsics.checkNotNullParameter(mHomeRepository, "mHomeRepository");
        Intrinsics.checkNotNullParameter(appPreference, "appPreference");
        this.repository = mHomeRepository;
        this.appPreference = appPreference;
        // Seed default state so the observer always has a non-null value; isLoading starts true.
        MutableStateFlow<DiscoverState> state = StateFlowKt.MutableStateFlow(new DiscoverState(0));
        this.uiState = state;
        this.uiStateFlow = FlowKt.asStateFlow(state);
        // A snapshot taken at construction; the field is not final, so it can be reassigned later.
        this.playerSettings = appPreference.getCountry();
    }
}
