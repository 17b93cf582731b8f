package com.valnodex.ui.views.my_library.playlist

import androidx.lifecycle.ViewModel
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.playlist.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import network.NetworkHelper
import prefs.AppPreference
import repository.PlaylistRepository
import sorting.PlaylistSortOrder
import sorting.PlaylistSortType
import viewstate.MyPlaylistsUiState

class MyPlaylistsViewModel(
    private val playlistRepository: PlaylistRepository,
    private val appPreference: AppPreference,
    private val appDatabase: AppDatabase,
    private val networkHelper: NetworkHelper,
) : ViewModel() {

    private val uiState = MutableStateFlow(MyPlaylistsUiState())
    val uiStateHolder = uiState.asStateFlow()

    private var initialized = true

    /**
     * Each database emission is re-sorted with the current preferences, and flowOn moves both the
     * query and the sort onto the IO dispatcher.
     */
    val playlists = appDatabase.playlistDao().getPlaylistsFlow()
        .map { sortPlaylists(it) }
        .flowOn(Dispatchers.IO)

    /**
     * Shows the empty state when no playlists are stored locally.
     */
    private suspend fun checkEmptyState() {
        val playlistCount = appDatabase.playlistDao().getPlaylistsCount()
        // This only ever sets the flag to true and never clears it when playlists appear later.
        if (playlistCount == 0) {
            uiState.update { state -> state.copy(showEmptyState = true) }
        }
    }

    /**
     * Gets the playlists from the repository and updates the UI state with the result.
     */
    private suspend fun loadPlaylists() {
        val result = playlistRepository.get()
        // The flags may be null, and null counts as false. Empty and error are checked separately,
        // so both can be set.
        if (result.isEmpty == true) {
            uiState.update { state -> state.copy(showEmptyState = true) }
        }
        if (result.isError == true) {
            uiState.update { state -> state.copy(showError = true) }
        }
    }

    /**
     * Sorts the playlists based on the preference. When no playlists are given,
     * they are loaded first.
     *
     * @return The sorted list of playlists.
     */
    private suspend fun sortPlaylists(updatedPlaylists: List<Any>?): List<Any> {
        // A null argument means the local playlists are read on IO instead, while an empty list is
        // sorted as given.
        val playlists = updatedPlaylists
            ?: withContext(Dispatchers.IO) { playlistRepository.getLocalPlaylists() }

        // Copy the playlists to a new mutable list for sorting
        val sortedPlaylists = mutableListOf<Any>().apply {
            addAll(playlists)
        }

        // Sort by type; throws if the stored type matches none
        val type = PlaylistSortType.entries.first {
            appPreference.getUserPlaylistSortType() == it.value
        }
        when (type) {
            PlaylistSortType.RecentlyAdded -> {
                // Lists of zero or one entries are left as they are.
                // Ordered by place in the stored list, which is the order the playlists were added in.
                if (sortedPlaylists.size > 1) {
                    sortedPlaylists.sortWith(compareBy {
                        playlists.indexOf(it)
                    })
                }
            }
            PlaylistSortType.Alphabetical -> {
                if (sortedPlaylists.size > 1) {
                    sortedPlaylists.sortWith(compareBy {
                        (it as Playlist).title
                    })
                }
            }
            else -> {}
        }

        // Sort by order; throws if the stored order matches none
        val order = PlaylistSortOrder.entries.first {
            appPreference.getUserPlaylistSortOrder() == it.value
        }
        // Reversing runs after the type sort, so Descending flips whichever order that produced.
        // For other types, it flips the stored order.
        if (order == PlaylistSortOrder.Descending) {
            sortedPlaylists.reverse()
        }

        return sortedPlaylists
    }
}
