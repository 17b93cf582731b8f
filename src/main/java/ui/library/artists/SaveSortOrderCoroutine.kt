/*
 * Stores the chosen sort type and order in preferences, then publishes the result of sortTheList
 * with no list as the artists, with loading cleared.
 */
package ui.library.artists

import androidx.core.content.edit
import app.lyrics.FilterDialogFragment.FilterOrder
import app.lyrics.FilterDialogFragment.FilterType
import kotlinx.coroutines.flow.update

internal suspend fun UserArtistsViewModel.saveSortAndOrderType(
    currentSortType: FilterType,
    currentSortOrder: FilterOrder
) {
    // Each edit block writes its own change, so the two values are saved as separate edits.
    appPreference.prefs.edit {
        putString("user_artist_sort_type", currentSortType.value)
    }
    appPreference.prefs.edit {
        putString("user_artist_sort_order", currentSortOrder.value)
    }

    val list = sortTheList(list = null)

    uiState.update { it.copy(isLoading = false, artists = list) }
}
