/*
 * Filters playlists by title for a search, or restores the sorted list when the query is empty. A
 * non-empty query reads every stored playlist on the IO dispatcher and publishes the matches as
 * searchResult. An empty query sets searchResult to null and republishes the output of
 * sortPlaylists.
 */
package app.library.playlist

import com.valnodex.data.local.models.playlist.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun UserPlaylistsViewModel.searchInList(query: String) {
    if (query.isNotEmpty()) {
        isRefreshing = true
        val playlists = withContext(Dispatchers.IO) {
            appDatabase.playlistDao().getPlaylists()
        }

        val searchResult = mutableListOf<Playlist>()
        playlists.forEach { playlist ->
            if (playlist.title.lowercase(Locale.getDefault())
                    .contains(query, ignoreCase = true)
            ) {
                searchResult.add(playlist)
            }
        }

        stateFlow.update {
            it.copy(isLoading = false, searchResult = searchResult)
        }

    } else {
        isRefreshing = false

        val sortedPlaylists = sortPlaylists(unSortedPlaylists = null)

        stateFlow.update {
            it.copy(
                isLoading = false,
                playlists = sortedPlaylists,
                searchResult = null
            )
        }
    }
}
