/*
 * Exposes album UI state for the user's library as a StateFlow and turns stored user albums into a
 * list ordered by saved preferences. DAO emissions pass through sortAlbums on the IO dispatcher,
 * which reads the sort type and order from preferences each time, so a changed setting applies on
 * the next emission or call. Refresh results and an empty album table set flags in the shared
 * state.
 */
package com.valnodex.ui.views.base_fragments.library.albums

import albumsort.AlbumSortOrder
import albumsort.AlbumSortType
import albumui.AlbumsUiState
import androidx.lifecycle.ViewModel
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.entity.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import network.NetworkHelper
import preferences.AppPreference
import repository.AlbumRepository

class UserAlbumsViewModel(
    private val albumRepository: AlbumRepository,
    private val appPreference: AppPreference,
    private val appDatabase: AppDatabase,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Only this class writes the state, and update applies each change as an atomic copy of the
     * current AlbumsUiState, so concurrent writers don't lose each other's flags.
     */
    private val mutableState = MutableStateFlow(AlbumsUiState())
    val state = mutableState.asStateFlow()

    private var isFirstLoad = true
    private var isFetching = false
    private var isSynced = false
    /**
     * Each list the DAO emits is re-sorted with sortAlbums; flowOn runs the upstream query and the
     * map on IO.
     */
    private val albumsFlow = appDatabase.albumDao().getUserAlbumFlow().map { sortAlbums(it) }.flowOn(Dispatchers.IO)

    /**
     * Sets isUpdating only when no user albums are stored; otherwise the state is left as it is.
     */
    private suspend fun updateEmptyState() {
        if (appDatabase.albumDao().getUserAlbumsCount() == 0) {
            mutableState.update {
                it.copy(isUpdating = true)
            }
        }
    }

    private suspend fun refreshAlbums() {
        val result = albumRepository.refreshUserAlbums()
        // The flags are nullable, so == true treats null like false, and a result that is both
        // changed and empty sets both flags.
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

    private fun getSortOrder(): AlbumSortOrder {
        // getString is called for each entry until a key matches, and the stored string must equal
        // some entry's key, since first throws NoSuchElementException when none does.
        return AlbumSortOrder.entries.first {
            appPreference.preferences.getString(
                "user_album_sort_order",
                "desc"
            ) == it.key
        }
    }

    fun getSortType(): AlbumSortType {
        return AlbumSortType.entries.first {
            appPreference.preferences.getString(
                "user_album_sort_type",
                "recently_added"
            ) == it.key
        }
    }

    suspend fun sortAlbums(albums: List<Album>? = null): List<Album> {
        // Without a given list, the stored user albums are loaded
        val actualList = albums ?: withContext(Dispatchers.IO) {
            appDatabase.albumDao().getUserAlbums()
        }
        // Sorting works on a copy, so the caller's list or the DAO's list is never reordered in
        // place.
        val listCopy = ArrayList(actualList)
        when (getSortType()) {
            // RecentlyAdded keeps the incoming order, which Descending below can still reverse.
            AlbumSortType.RecentlyAdded -> Unit
            // The size check skips sorting for empty and single-item lists, and because sortWith
            // is stable, albums with equal years keep their incoming order.
            AlbumSortType.Year -> if (listCopy.size > 1) listCopy.sortWith(compareBy { it.year })
            AlbumSortType.Alphabetical -> if (listCopy.size > 1) listCopy.sortWith(compareBy { it.title })
            AlbumSortType.ArtistName -> if (listCopy.size > 1) listCopy.sortWith(compareBy { it.artistName })
        }
        // Reversal runs after the sort. With years 2001, 1999, the Year sort gives 1999, 2001, and
        // Descending then returns 2001, 1999.
        if (getSortOrder() == AlbumSortOrder.Descending) {
            listCopy.reverse()
        }
        return listCopy
    }
}
