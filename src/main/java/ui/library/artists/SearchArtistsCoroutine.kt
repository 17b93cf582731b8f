/*
 * Filters the user's artists by a query. An empty query clears the search and republishes the
 * sorted list. Any other query loads the artists on the IO dispatcher and publishes the sorted
 * matches as searchResult.
 */
package ui.library.artists

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun UserArtistsViewModel.searchInList(query: String) {
    if (query.isEmpty()) {
        isRefreshing = false
        val list = sortTheList(list = null)
        uiState.update { it.copy(isLoading = false, artists = list, searchResult = null, isItemsHandled = false) }
    } else {
        // While this flag is set, the fragment's list collector ignores database emissions, so
        // search results are not overwritten.
        isRefreshing = true
        val artistsFromDb = withContext(Dispatchers.IO) {
            appDatabase.artistDao().getUserArtistsList()
        }
        // Names are lowercased with the default locale, and the query is matched ignoring case.
        val resultList = artistsFromDb.filter { it.name.lowercase(Locale.getDefault()).contains(query, ignoreCase = true) }
        val list = sortTheList(list = resultList)
        uiState.update { it.copy(isLoading = false, searchResult = list) }
    }
}
