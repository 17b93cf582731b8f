/*
 * Holds the albums screen's one-shot UI state and a database-backed album list sorted by the
 * stored preferences. syncUserAlbums fetches an id list and passes it to
 * albumUseCases.deleteExtraAlbumIds and findMissingAlbumIds, then requests the returned ids in
 * batches. userAlbumUpdatedAt is saved only when that path succeeds, after which an empty database
 * sets collectionEmpty. Any failure clears isLoading, albums and searchResult in uiState, which
 * the fragment's collectors read.
 */
package app.albums

import androidx.lifecycle.ViewModel
import app.util.Failure
import app.util.Success
import app.repository.userAlbumsByIdsCoroutine
import app.repository.userUpdatedAlbumCoroutine
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.AppPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.media2.NetworkHelper
import app.repository.AlbumRepository
import sort.SortBottomSheetFragment.SortOrder
import sort.SortBottomSheetFragment.SortType
import album.usecases.AlbumUseCases

@HiltViewModel
class UserAlbumsViewModel @Inject constructor(
    val albumRepository: AlbumRepository,
    val appPreference: AppPreference,
    val appDatabase: AppDatabase,
    val networkHelper: NetworkHelper,
    val albumUseCases: AlbumUseCases
) : ViewModel() {

    /**
     * Read by the fragment's album collector, which drops database lists while this is true.
     */
    var isSyncing = false
    var isFirstLoad = true

    /**
     * Changed both through update here and by the fragment's collector assigning fields on value
     * directly; uiStateFlow is the read-only view the screen collects.
     */
    val uiState = MutableStateFlow(UserAlbumState())
    val uiStateFlow: StateFlow<UserAlbumState> = uiState.asStateFlow()

    /**
     * Each list the dao's flow emits is sorted with the preferences current at that moment on the
     * IO dispatcher; changing only the sort preferences does not make this flow emit again.
     */
    val userAlbumsFlow: Flow<List<Album>> = appDatabase.albumDao().getUserAlbumFlow()
        .map { sortAlbums(it) }
        .flowOn(Dispatchers.IO)

    /**
     * Picks the entry whose key matches the stored value, defaulting to desc when nothing is
     * stored; first throws NoSuchElementException if no entry has that key.
     */
    fun getSortOrder(): SortOrder = SortOrder.entries.first {
        it.key == appPreference.prefs.getString("user_album_sort_order", "desc")
    }

    fun getSortType(): SortType = SortType.entries.first {
        it.key == appPreference.prefs.getString("user_album_sort_type", "recently_added")
    }

    suspend fun syncUserAlbums(userAlbumUpdatedAt: String) {

        when (val response = albumRepository.userUpdatedAlbumCoroutine()) {
            is Failure -> {
                uiState.update {
                    it.copy(
                        isLoading = false,
                        albums = null,
                        searchResult = null
                    )
                }

            }
            is Success -> {
                val ids = response.data
                // An empty id list returns without saving userAlbumUpdatedAt.
                if (ids.isEmpty()) {
                    updateEmptyState()
                    return
                }

                // Runs before findMissingAlbumIds, with the same full id list.
                albumUseCases.deleteExtraAlbumIds(ids)

                val filteredIds = albumUseCases.findMissingAlbumIds(ids)

                // If the filteredIds is empty,
                // we most like have all the album ids cached
                if (filteredIds.isNotEmpty()) {
                    updateAlbumsByIds(userAlbumUpdatedAt, filteredIds)
                } else {
                    appPreference.putUserAlbumUpdatedAt(userAlbumUpdatedAt)
                    updateEmptyState()
                }
            }
        }
    }

    internal suspend fun updateEmptyState() {
        val userAlbumsCount = appDatabase.albumDao().getUserAlbumsCount()
        // A non-zero count leaves the state untouched, isLoading included.
        if (userAlbumsCount == 0) {
            uiState.update {
                it.copy(
                    isLoading = false,
                    albums = null,
                    collectionEmpty = true,
                    searchResult = null
                )
            }
        }
    }

    private suspend fun updateAlbumsByIds(
        userAlbumUpdatedAt: String,
        filteredIds: List<String>
    ) {

        var isThereAnyFailure = false

        // Ids go out in batches of at most 100, so 250 ids give requests of 100, 100 and 50. A
        // failed batch does not stop the loop, and later batches are still requested.
        filteredIds.chunked(100).forEach {
            val multipleIDsRequest = MultipleIDsRequest(it)
            val response = albumRepository.userAlbumsByIdsCoroutine(multipleIDsRequest)
            when (response) {
                is Failure -> {
                    isThereAnyFailure = true
                    uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            albums = null,
                            searchResult = null
                        )
                    }
                }
                else -> {

                }
            }
        }

        // One failed batch is enough to skip saving the timestamp and the empty-state check.
        if (isThereAnyFailure) return

        appPreference.putUserAlbumUpdatedAt(userAlbumUpdatedAt)
        updateEmptyState()

    }

    // Falls back to the cached user albums when no list is given
    internal suspend fun sortAlbums(albums: List<Album>?): List<Album> {
        val albumList = albums ?: withContext(Dispatchers.IO) {
            appDatabase.albumDao().getUserAlbumList()
        }
        // Sorting a copy leaves the list passed in, such as the dao's emission, unmodified.
        val sorted = ArrayList<Album>()
        sorted.addAll(albumList)

        // Title, Artist and Date each run a stable sort on that field, so albums with equal keys
        // keep their database order; Default keeps the database order as it is.
        when (getSortType()) {
            SortType.Default -> null
            SortType.Title -> {
                if (sorted.size > 1) {
                    sorted.sortWith(compareBy { it.albumTitle })
                }
            }
            SortType.Artist -> {
                if (sorted.size > 1) {
                    sorted.sortWith(compareBy { it.albumArtist })
                }
            }
            SortType.Date -> {
                if (sorted.size > 1) {
                    sorted.sortWith(compareBy { it.releaseAt })
                }
            }
        }

        // Descending reverses whatever order the sort type produced: Title with descending turns
        // [B, A, C] into [A, B, C] and then [C, B, A], and Default with descending reverses the
        // database order.
        if (getSortOrder() == SortOrder.Descending) {
            sorted.reverse()
        }
        return sorted
    }


}
