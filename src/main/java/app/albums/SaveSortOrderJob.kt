/*
 * Stores the chosen sort type and order in preferences, then re-sorts the albums and publishes
 * them with loading switched off.
 */
package app.albums

import com.valnodex.utils.PreferenceWriter
import sort.SortBottomSheetFragment.SortOrder
import sort.SortBottomSheetFragment.SortType
import kotlinx.coroutines.flow.update

internal suspend fun SaveSortOrderJob(
    viewModel: UserAlbumsViewModel,
    selectedSortType: SortType,
    selectedSortOrder: SortOrder,
) {
    val editor = viewModel.appPreference.prefs
    PreferenceWriter.saveString(editor, "user_album_sort_type", selectedSortType.value)
    PreferenceWriter.saveString(editor, "user_album_sort_order", selectedSortOrder.value)
    // The preferences are written before this call, so any read of them inside sortAlbums sees the
    // new choice.
    val sortedAlbums = viewModel.sortAlbums(null)
    viewModel.uiState.update {
        it.copy(
            isLoading = false,
            albums = sortedAlbums
        )
    }
}
