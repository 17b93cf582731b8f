package ui.library.songs

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Searches the user's songs for [query] (or reloads the full list when it is empty)
 * and publishes the result as the new song list.
 */
internal object SearchInListJob {

    suspend fun run(
        userSongsViewModel: UserSongsViewModel,
        query: String
    ) {
        val newList = if (query.isNotEmpty()) {
            // While a search is active the song-list observer leaves the adapter alone
            userSongsViewModel.isSyncing = true
            withContext(Dispatchers.IO) {
                // The database search gets the lowercased query, but filterSongs below gets the
                // query as typed.
                val lowercaseQuery = query.lowercase(Locale.getDefault())
                val searchedMappedSongs = userSongsViewModel.database.songDao().searchWithQuery(
                    lowercaseQuery
                )
                // Search hits are marked as in the collection because they come from the user's
                // own songs.
                userSongsViewModel.songUseCases.setSongDownloadInfo(
                    searchedMappedSongs,
                    true,
                )
                userSongsViewModel.filterSongs(query, searchedMappedSongs)
            }
        } else {
            // An empty query ends the search and lets the song-list observer update the adapter
            // again.
            userSongsViewModel.isSyncing = false
            userSongsViewModel.getFilteredSongs(query = query)
        }
        userSongsViewModel.uiStateFlow.update {
            it.copy(
                isLoading = false,
                newListOfSongs = newList,
            )
        }
    }
}
