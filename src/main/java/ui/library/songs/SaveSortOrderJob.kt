/*
 * Writes the three library display options to preferences as string keys, then rebuilds the
 * filtered song list and publishes it through the UI state, where the state observer applies it.
 */
package ui.library.songs

import kotlinx.coroutines.flow.update
import ui.hilt.LibraryOptions

/**
 * Stores the chosen show type, sort type and sort order, then reloads the song list with them.
 */
internal object SaveSortOrderJob {

    suspend fun run(
        userSongsViewModel: UserSongsViewModel,
        showType: LibraryOptions.ShowType,
        sortType: LibraryOptions.SortType,
        sortOrder: LibraryOptions.SortOrder,
    ) {
        userSongsViewModel.appPreference.prefs.apply {
            saveString(
                "user_songs_show_type",
                showType.key,
            )
            saveString(
                "user_songs_sort_type",
                sortType.key,
            )
            saveString(
                "user_songs_sort_order",
                sortOrder.key,
            )
        }
        // Runs only after all three values are saved.
        val newList = userSongsViewModel.getFilteredSongs()
        // Clears isLoading in the same update that sets the new list, so observers get both
        // together.
        userSongsViewModel.uiStateFlow.update {
            it.copy(
                isLoading = false,
                newListOfSongs = newList,
            )
        }
    }
}
