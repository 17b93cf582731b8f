/*
 * Saves the chosen sort type and order to preferences. It then re-sorts through sortPlaylists and
 * publishes the result with loading cleared.
 */
package app.library.playlist

import androidx.core.content.edit
import kotlinx.coroutines.flow.update

internal suspend fun UserPlaylistsViewModel.saveSortAndOrderType(sortType: String, sortOrder: String) {
    appPreference.prefs.edit {
        putString("user_playlist_sort_type", sortType)
    }
    appPreference.prefs.edit {
        putString("user_playlist_sort_order", sortOrder)
    }

    val sortedPlaylists = sortPlaylists(unSortedPlaylists = null)

    stateFlow.update {
        it.copy(
            isLoading = false,
            playlists = sortedPlaylists
        )
    }
}
