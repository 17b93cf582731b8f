/*
 * Keeps the user's locally stored playlists in step with the server and exposes them sorted for
 * display. The playlists flow re-sorts every Room emission through sortPlaylists, using sort
 * preferences read at that moment. syncPlaylist fetches the server's list, prunes and back-fills
 * the local database through the use cases and fetchPlaylistsInBatches, and only records the
 * update time for the user once every step has succeeded. Sync failures and an empty collection
 * are reported through the shared UI state flow.
 */
package app.playlist

import androidx.lifecycle.ViewModel
import app.library.playlist.UserPlaylistState
import app.repository.PlaylistRepository
import app.media2.NetworkHelper
import app.playlist2.PlaylistUseCases
import app.library.playlist.TitleComparator
import app.library.playlist.UpdatedAtComparator
import app.library.playlist.copy
import app.repository.getUserUpdatedPlaylists
import app.repository.userPlaylistsRequestByIds
import app.ui.fragments3.LibrarySort.SortOrder
import app.ui.fragments3.LibrarySort.SortType
import app.util.Failure
import app.util.Success
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.AppPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@HiltViewModel
class MyPlaylistsViewModel @OptIn(ExperimentalCoroutinesApi::class)
@Inject constructor(
    internal val playlistRepository: PlaylistRepository,
    internal val appPreference: AppPreference,
    internal val appDatabase: AppDatabase,
    internal val networkHelper: NetworkHelper,
    private val playlistUseCases : PlaylistUseCases
) : ViewModel() {

    /**
     * Single mutable source of UI state; read-only to outside observers through uiStateFlow, while
     * uiState hands the mutable flow to code in the same module.
     */
    private val _uiState = MutableStateFlow(UserPlaylistState())
    val uiStateFlow = _uiState.asStateFlow()
    internal val uiState get() = _uiState
    var isInitialized: Boolean = true

    /**
     * Because preferences are read inside sortPlaylists on each emission, a changed sort setting
     * only takes effect when the DAO flow next emits; flowOn moves the sorting work onto the IO
     * dispatcher.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val playlists: Flow<List<Playlist>> = run {
        // First get the Flow<List<Playlist>> from Room
        appDatabase.playlistDao().getPlaylistsFlow()
            .map { playlists -> sortPlaylists(playlists = playlists) }
    }.flowOn(Dispatchers.IO)


    /**
     * Syncs playlists with the server: removes stale local ids, fetches missing
     * playlists, or updates UI to show current collection.
     *
     * @param sub User identifier whose playlist update time is recorded
     */
    internal suspend fun syncPlaylist(sub: String) {
        // Get user's playlists from repository
        val playlists = playlistRepository.getUserUpdatedPlaylists()

        // A failed fetch only flags failedToUpdateCollection and leaves the local database and the
        // stored update time untouched.
        when(playlists) {
            is Failure -> {
                playlists.error
                _uiState.update {
                    it.copy(
                        failedToUpdateCollection = true
                    )
                }
            }
            is Success -> {
                // An empty server list removes all local playlists, records the update time and
                // refreshes the empty flag.
                if(playlists.data.isEmpty()){
                    playlistUseCases.deleteExtraPlaylistIds(playlists.data)
                    appPreference.setUserPlaylistUpdatedAt(sub)
                    updateEmptyState()
                    return
                }
                // Cleanup invalid playlist_id from local database
                playlistUseCases.deleteExtraPlaylistIds(playlists.data)
                // Fetch remaining playlist ids after deleting extra playlist ids
                val remainingPlaylistIds = playlistUseCases.findMissingPlaylistIds(playlists.data)
                // Ids the use case reports as missing locally are fetched from the server; the
                // update time is recorded only after every batch succeeds.
                if(remainingPlaylistIds.isNotEmpty()) {
                    // If remaining playlist ids are not empty,
                    // fetch data from API in batches
                    fetchPlaylistsInBatches(sub, remainingPlaylistIds)
                } else {
                    // Nothing is missing locally, so the sync is complete right away.
                    appPreference.setUserPlaylistUpdatedAt(sub)
                    updateEmptyState()
                }
            }
        }
    }

    /**
     * With a null argument the list is loaded from the DAO on IO; the flow always passes its
     * emitted list instead.
     */
    private suspend fun sortPlaylists(playlists: List<Playlist>? = null): List<Playlist> {
        val playlistList = playlists ?: withContext(Dispatchers.IO) {
            appDatabase.playlistDao().getPlaylists()
        }
        val sortedPlaylist = mutableListOf<Playlist>()
        sortedPlaylist.addAll(playlistList)
        // Picks the first SortType whose key matches the stored preference, with "recently_added"
        // as the fallback; first throws NoSuchElementException if no entry matches.
        var playlistSort: SortType =  SortType.entries.first { sortType ->
            appPreference.prefs.preferenceMatches(
                "user_playlist_sort_type",
                "recently_added",
                sortType.key
            )
        }
        // The order preference falls back to "desc" and is resolved the same way as the sort type.
        var oder: SortOrder = SortOrder.entries.first { sortOrder ->
            appPreference.prefs.preferenceMatches(
                "user_playlist_sort_order",
                "desc",
                sortOrder.key
            )
        }

        // RecentlyAdded keeps the DAO's order, so any reordering for it comes only from the order
        // step below.
        when (playlistSort) {
            SortType.Alphabetical -> {
                if (sortedPlaylist.size > 1) {
                    sortedPlaylist.sortWith(TitleComparator<Playlist>())
                }
            }
            SortType.RecentlyAdded -> {}
            SortType.RecentlyPlayed -> {
                if (sortedPlaylist.size > 1) {
                    sortedPlaylist.sortWith(UpdatedAtComparator<Playlist>())
                }
            }
        }
        // Descending is applied by reversing the already sorted list. For example, RecentlyAdded
        // with DAO order [A, B, C] becomes [C, B, A].
        when(oder){
            SortOrder.Ascending -> {}
            SortOrder.Descending -> {
                sortedPlaylist.reverse()
            }
        }
        return sortedPlaylist
    }

    /**
     * Only ever sets collectionEmpty to true; a non-zero count leaves the existing flag as it is.
     */
    internal suspend fun updateEmptyState() {
        val isCollectionEmpty = appDatabase.playlistDao().getPlaylistsCount() == 0
        if (isCollectionEmpty) {
            _uiState.update { it.copy(collectionEmpty = true) }
        }
    }

    /**
     * Requests the given ids from the server in groups, then records the update time for sub.
     */
    private suspend fun fetchPlaylistsInBatches(
        sub: String,
        playlistIds: List<String>
    ) {
        var isFailed = false
        // Batches hold at most 100 ids, so 250 ids become three requests of 100, 100 and 50. A
        // failed batch does not stop the later ones.
        playlistIds.chunked(100).forEach { chunkedPlaylistId ->
            val playlistsResult = playlistRepository.userPlaylistsRequestByIds(
                MultipleIDsRequest(ids = chunkedPlaylistId)
            )
            when (playlistsResult) {
                is Failure -> {
                    playlistsResult.error
                    isFailed = true
                    _uiState.update {
                        it.copy(
                            failedToUpdateCollection = true
                        )
                    }
                }

                is Success -> {

                }
            }
        }
        // One failed batch is enough to skip recording the update time and refreshing the empty
        // flag.
        if (isFailed) return
        appPreference.setUserPlaylistUpdatedAt(sub)
        updateEmptyState()
    }

}
