/*
 * Holds artist UI state for the user's library and orders stored user artists by the sort type and
 * order kept in preferences. The DAO's artist flow is mapped through sortArtists on the IO
 * dispatcher, which reads both preferences at each emission. Refresh results and an empty artist
 * table raise flags in the shared state, and sortArtists handles RecentlyAdded and Alphabetical by
 * name.
 */
package com.valnodex.ui.views.base_fragments.library.artists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import artistsort.ArtistSortOrder
import artistsort.ArtistSortType
import artistui.ArtistsUiState
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.entity.Artist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.CoroutineErrorHandler
import network.NetworkHelper
import preferences.AppPreference
import repository.ArtistRepository

class UserArtistsViewModel(
    private val artistRepository: ArtistRepository,
    private val appPreference: AppPreference,
    private val appDatabase: AppDatabase,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val mutableState = MutableStateFlow(ArtistsUiState())
    val state = mutableState.asStateFlow()

    private var isFirstLoad = true
    private var isFetching = false
    private var isSynced = false
    /**
     * Every DAO emission goes through sortArtists, so a preference change shows on the next
     * emission rather than at once.
     */
    private val artistsFlow = appDatabase.artistDao().getUserArtistsFlow().map { sortArtists(it) }.flowOn(Dispatchers.IO)

    /**
     * Sets isUpdating only when no user artists are stored.
     */
    private suspend fun updateEmptyState() {
        if (appDatabase.artistDao().getUserArtistsCount() == 0) {
            mutableState.update {
                it.copy(isUpdating = true)
            }
        }
    }

    private suspend fun refreshArtists() {
        val result = artistRepository.refreshUserArtists()
        // Null flags count as false, and one refresh may set both flags, each through its own
        // update.
        if (result.isDataChanged == true) {
            mutableState.update {
                it.copy(isUpdating = true)
            }
        }
        if (result.isDataEmpty == true) {
            mutableState.update {
                it.copy(isStopLoading = true)
            }
        }
    }

    private fun getSortOrder(): ArtistSortOrder {
        // The stored key, which defaults to "desc", must match an entry's key, or first throws
        // NoSuchElementException.
        return ArtistSortOrder.entries.first {
            appPreference.preferences.getString(
                "user_artist_sort_order",
                "desc"
            ) == it.key
        }
    }

    private fun getSortType(): ArtistSortType {
        return ArtistSortType.entries.first {
            appPreference.preferences.getString(
                "user_artist_sort_type",
                "recently_added"
            ) == it.key
        }
    }

    fun updateSearchQuery(query: String?) {
        viewModelScope.launch(Dispatchers.Default + CoroutineErrorHandler) {
        }
    }

    suspend fun sortArtists(artists: List<Artist>? = null): List<Artist> {
        // Without a given list, the stored user artists are loaded
        val actualList = artists ?: withContext(Dispatchers.IO) {
            appDatabase.artistDao().getUserArtists()
        }
        // Copying leaves the input list, whether the caller's or the DAO's, unchanged.
        val listCopy = ArrayList(actualList)
        when (getSortType()) {
            ArtistSortType.RecentlyAdded -> Unit
            // Sorts by name only for two or more items, and the stable sort keeps equal names in
            // their prior order.
            ArtistSortType.Alphabetical -> if (listCopy.size > 1) listCopy.sortWith(
                compareBy { it.name })
        }
        // Reversal follows the sort, so names Bea, Al sort to Al, Bea and become Bea, Al under
        // Descending. With RecentlyAdded, it simply flips the DAO order.
        if (getSortOrder() == ArtistSortOrder.Descending) {
            listCopy.reverse()
        }
        return listCopy
    }
}
