/*
 * Holds the playlists screen state: a database-backed playlist flow that recomputes the empty flag
 * on every emission, flags taken from repository settings, and a sort step driven by stored
 * preferences. updateEmptyState and refreshSettings both write isEmpty into the same uiState, so
 * whichever runs last decides it. sortPlaylists copies its input, sorts by name for the matching
 * sort type and then applies the sort order as a reversal.
 */
package com.valnodex.ui.views.base_fragments.library.playlist

import androidx.lifecycle.ViewModel
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.playlist.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import rd.AppPreference
import ta.PlaylistRepository
import tb.PlaylistSortType
import tb.SortOrder
import vc.PlaylistsState
import xd.NetworkHelper

class UserPlaylistsViewModel(
    val playlistRepository: PlaylistRepository,
    private val appPreference: AppPreference,
    val appDatabase: AppDatabase,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val uiState = MutableStateFlow(PlaylistsState())
    val uiStateFlow = uiState.asStateFlow()

    var isSyncing = false
    var isFirstLoad = true
    var isRefreshing = false

    /**
     * onEach sits before flowOn, so the count query in updateEmptyState also runs on the IO
     * dispatcher, once for each emitted list.
     */
    val playlists = appDatabase
        .playlistDao()
        .getPlaylistsFlow()
        .onEach { updateEmptyState() }
        .flowOn(Dispatchers.IO)

    /**
     * This sets isEmpty from the current playlist count, so it turns false once a playlist exists.
     */
    suspend fun updateEmptyState() {
        val playlistsCount = appDatabase.playlistDao().getPlaylistsCount()
        uiState.update { it.copy(isEmpty = playlistsCount == 0) }
    }

    suspend fun refreshSettings() {
        val result = playlistRepository.refreshSettings()

        // Both flags are nullable, so null counts as false, and both updates can apply in a single
        // call.
        if (result.reset == true) {
            uiState.update { it.copy(isEmpty = true) }
        }

        if (result.init == true) {
            uiState.update { it.copy(isLoading = true) }
        }
    }

    /**
     * first throws NoSuchElementException if the stored preference matches no entry; getSortType
     * behaves the same way.
     */
    fun getSortOrder() = SortOrder.entries.first { it.value == appPreference.getPlaylistSortOrder() }

    fun getSortType() = PlaylistSortType.entries.first { it.value == appPreference.getPlaylistSortType() }

    suspend fun sortPlaylists(playlists: List<Playlist>?): List<Playlist> {
        // A null argument makes it fetch the playlists from the repository on the IO dispatcher.
        val playlistList = playlists ?: withContext(Dispatchers.IO) { playlistRepository.getPlaylists() }

        val result = arrayListOf<Playlist>()
        result.addAll(playlistList)

        // Branches follow the declaration order of PlaylistSortType
        when (getSortType().ordinal) {
            0 -> {
                if (result.size > 1) result.sortBy {
                    it.name
                }
            }

            2 -> {
                if (result.size > 1) result.sortByDescending {
                    it.name
                }
            }
        }

        // Reversal runs after the name sort, so with ordinal 2 and Descending order the list ends
        // up ascending, e.g. [C, B, A] becomes [A, B, C].
        if (getSortOrder() == SortOrder.Descending) {
            result.reverse()
        }

        return result
    }

}
