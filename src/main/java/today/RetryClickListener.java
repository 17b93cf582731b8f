/*
 * Retry click handler for the Today fragment. When the device is online and more than two seconds
 * have passed since the last fetch, it flips the stored country preference between Iran and World
 * and records the choice and the time on the view model. It then marks the UI state as loading a
 * new type and starts a server fetch. When offline, it shows the no-internet message instead.
 */
package today;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;

import app.media2.NetworkHelper;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.today.TodayFragment;
import com.valnodex.utils.AppPreference;

import kotlin.jvm.internal.Intrinsics;
import model.Country;
import helpers.KeyboardHelper;

public final class RetryClickListener implements View.OnClickListener {
    public final TodayFragment multiLanguage;

    public RetryClickListener(TodayFragment multiLanguage) {
        this.multiLanguage = multiLanguage;
    }

    @Override
    public final void onClick(View view) {
        TodayFragment todayFragment = this.multiLanguage;
        NetworkHelper networkHelper = todayFragment.networkHelper;
        // networkHelper must be set before any click; if it is still null, this throws the
        // uninitialized property error.
        if (networkHelper != null) {
            if (networkHelper.isConnected()) {
                TodayViewModel viewModel = todayFragment.getTodayViewModel();
                long currentTimeMillis = System.currentTimeMillis();
                // ignore repeated taps within two seconds
                if (currentTimeMillis - viewModel.lastFetchTime > 2000) {
                    // For example, with lastFetchTime 10000 and a tap at 11500 the difference is
                    // 1500 and nothing happens; a tap at 12001 proceeds.
                    AppPreference appPreference = viewModel.homeRepository.getPreferences();
                    Country toggledCountry = appPreference.getCountry() == Country.Iran ? Country.World : Country.Iran;
                    // Stores the enum name under the key "isIran" using apply, which writes to
                    // disk asynchronously. The same value is kept in sessionToken.
                    appPreference.prefs.edit().putString("isIran", toggledCountry.name()).apply();
                    viewModel.sessionToken = toggledCountry;
                    // Updated before the fetch, so taps during the request fall inside the
                    // two-second window.
                    viewModel.lastFetchTime = currentTimeMillis;
                    // The loop retries compareAndSet until no other writer changed the value
                    // between the read and the write. Only the second field becomes TRUE; every
                    // other field is copied from the current value.
                    MutableStateFlow uiState = viewModel.getUiState();
                    Object value;
                    // atomically mark the new type as loading
                    while (!uiState.compareAndSet(value = uiState.getValue(), ((TodayState) value).copy(((TodayState) value).isLoading(), Boolean.TRUE, ((TodayState) value).getItems(), ((TodayState) value).getItemsHandled(),
                            ((TodayState) value).getMessageId(), ((TodayState) value).getMessage(), ((TodayState) value).getFailed(), ((TodayState) value).getCacheIsEmpty(), ((TodayState) value).isShowingCache()))) {
                    }
                    // Passes true, while the plain reload in ShowLoadingClickListener passes
                    // false.
                    viewModel.fetchDataFromServer(true);
                }
            } else {
                String string = this.multiLanguage.getString(R.string.no_internet);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(this.multiLanguage, string);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
            throw null;
        }
    }
}
