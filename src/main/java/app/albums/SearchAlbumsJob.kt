/*
 * Filters the user's albums by a case-insensitive title search, or restores the full sorted list
 * when the query is empty. Matches are read from the database on the IO dispatcher, sorted through
 * the view model and placed in searchResult, while isSyncing records whether a search is active.
 */
package app.albums

import com.valnodex.data.local.models.album.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Locale

internal suspend fun SearchAlbumsJob(
    viewModel: UserAlbumsViewModel,
    text: String,
) {
    // Any non-empty text, even a single space, counts as a search.
    if (text.length > 0) {
        viewModel.isSyncing = true

        val list = withContext(Dispatchers.IO) {
            viewModel.appDatabase.albumDao().getUserAlbumList()
        }

        val locale = Locale.getDefault()

        val filtered = ArrayList<Album>()

        for (album in list) {
            // Both the title and the query are lowercased before the substring check.
            if (album.albumTitle.lowercase(locale).contains(text.lowercase(locale))) {
                filtered.add(album)
            }
        }

        val sortedAlbums = viewModel.sortAlbums(filtered)

        viewModel.uiState.update {
            it.copy(
                isLoading = false,
                searchResult = sortedAlbums
            )
        }
    } else {
        viewModel.isSyncing = false
        // The full list replaces albums and searchResult goes back to null.
        val sortedAlbums = viewModel.sortAlbums(null)

        viewModel.uiState.update {
            it.copy(
                isLoading = false,
                albums = sortedAlbums,
                searchResult = null
            )
        }
    }
}
