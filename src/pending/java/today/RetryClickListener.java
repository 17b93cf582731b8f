package today;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;

import app.media2.NetworkHelper;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.today.TodayFragment;
import com.valnodex.utils.AppPreference;

import kotlin.jvm.internal.Intrinsics;
import app.settings.Country;
import app.helpers.KeyboardHelper;

/**
 * Retry handler that flips the country preference between Iran and World and reloads, or shows a
 * toast when offline.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final TodayFragment multiLanguage;

    public RetryClickListener(TodayFragment multiLanguage) {
        this.multiLanguage = multiLanguage;
    }

    @Override
    public final void onClick(View view) {
        TodayFragment todayFragment = this.multiLanguage;
        NetworkHelper networkHelper = todayFragment.networkHelper;
        if (networkHelper != null) {
            if (networkHelper.isConnected()) {
                TodayViewModel viewModel = todayFragment.getViewModel();
                long currentTimeMillis = System.currentTimeMillis();
                // ignore repeated taps within two seconds
                if (currentTimeMillis - viewModel.lastFetchTime > 2000) {
                    AppPreference appPreference = viewModel.homeRepository.preferences;
                    // Any country other than Iran becomes Iran; only Iran maps to World.
                    Country toggledCountry = appPreference.getCountry() == Country.Iran ? Country.World : Country.Iran;
                    appPreference.prefs.edit().putString("isIran", toggledCountry.name()).apply();
                    viewModel.sessionToken = toggledCountry;
                    viewModel.lastFetchTime = currentTimeMillis;
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    // atomically mark the new type as loading
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            TodayState.copy((TodayState) value, Boolean.TRUE, null, null, null, false, false, false, 509))) {
                    }
                    viewModel.fetchDataFromServer(true);
                }
            } else {
                String string = this.multiLanguage.getString(R.string.no_internet);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showToast(this.multiLanguage, string);
            }
        } else {
            // Reached when networkHelper was read before injection set it.
            Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
            throw null;
        }
    }
}
