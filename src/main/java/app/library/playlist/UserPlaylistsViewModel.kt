/*
 * Holds the user playlist screen's state and syncs the local playlist table with the server. The
 * playlists flow wraps the database's playlist flow on the IO dispatcher and re-sorts each emitted
 * list using the sort type and order stored in preferences. refreshPlaylists fetches updated
 * playlists and passes them to the use cases. When ids come back from the use cases, it fetches
 * them in batches. After a successful sync it records the library's update time and checks for an
 * empty collection. Outcomes reach the fragment through stateFlow as one-shot fields such as
 * failedToUpdateCollection and collectionEmpty.
 */
package app.library.playlist

import androidx.lifecycle.ViewModel
import app.albums.PreferenceUtils
import app.media2.NetworkHelper
import app.playlist2.PlaylistUseCases
import app.repository.PlaylistRepository
import app.ui.fragments3.LibrarySort.SortOrder
import app.ui.fragments3.LibrarySort.SortType
import app.util.Failure
import app.util.Success
import app.repository.getUserUpdatedPlaylists
import app.repository.userPlaylistsRequestByIds
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class UserPlaylistsViewModel(
    internal val playlistRepository: PlaylistRepository,
    internal val appPreference: AppPreference,
    internal val appDatabase: AppDatabase,
    internal val networkHelper: NetworkHelper,
    internal val playlistUseCases: PlaylistUseCases
) : ViewModel() {
    /**
     * While isRefreshing is true, the fragment's playlists collector ignores database emissions.
     */
    internal var isRefreshing = false
    @JvmField internal var isFetching = false
    /**
     * The fragment's collectors also change this state object in place to use up one-shot fields,
     * whereas update and copy here publish new snapshots.
     */
    val stateFlow = MutableStateFlow(UserPlaylistState())
    val state = stateFlow.asStateFlow()
    var firstLoad = true
    val playlists: Flow<List<Playlist>> = PlaylistsFlow(
        appDatabase.playlistDao().getPlaylistsFlow(), this
    ).flowOn(Dispatchers.IO)

    private inner class PlaylistsFlow(private val playlistFlow: Flow<List<Playlist>>,
                                      private val viewModel: UserPlaylistsViewModel
    ) : Flow<List<Playlist>> {
        override suspend fun collect(collector: FlowCollector<List<Playlist>>) {
            playlistFlow.collect(PlaylistsFlowEmitter(collector, viewModel))
        }

        private inner class PlaylistsFlowEmitter(
            private val collector: FlowCollector<List<Playlist>>,
            private val viewModel: UserPlaylistsViewModel
        ) : FlowCollector<List<Playlist>> {
            /**
             * Every list from the DAO flow is sorted before it reaches the downstream collector,
             * so a changed sort preference takes effect on the next database emission.
             */
            override suspend fun emit(value: List<Playlist>) {
                collector.emit(viewModel.sortPlaylists(value))
            }
        }
    }

    internal suspend fun refreshPlaylists(libraryId: String) {
        when (val response = withContext(Dispatchers.IO) {
            playlistRepository.getUserUpdatedPlaylists()
        }) {
            is Success -> {
                response.data.let {
                    // The server's list goes to the use cases twice. If the second call returns no
                    // ids, the network sync is skipped and the update time is recorded straight
                    // away.
                    playlistUseCases.deleteExtraPlaylistIds(it)
                    playlistUseCases.findMissingPlaylistIds(it).let {
                        if (it.isNotEmpty()) {
                            syncPlaylistItems(libraryId, it)
                        } else {
                            updateLibraryUpdatedAt(libraryId)
                        }
                    }
                }
            }
            is Failure -> {
                // A failed fetch only sets failedToUpdateCollection. The update time is not stored
                // and the empty check does not run.
                stateFlow.update { it.copy(failedToUpdateCollection = Unit) }
            }
        }
    }

    private suspend fun syncPlaylistItems(libraryId: String, playlistIds: List<String>) {
        var error = false
        // Ids are requested 100 at a time; for example, 250 ids make three requests of 100, 100
        // and 50. A failed batch does not stop the remaining batches.
        playlistIds.chunked(100).forEach {
            val request = MultipleIDsRequest(it)
            val response = withContext(Dispatchers.IO) {
                playlistRepository.userPlaylistsRequestByIds(request)
            }
            if (response is Failure) {
                error = true
                stateFlow.update { it.copy(failedToUpdateCollection = Unit) }
            }
        }
        // If any batch failed, the update time is not stored and checkEmptyPlaylists is skipped.
        if (error) {
            return
        }
        updateLibraryUpdatedAt(libraryId)
    }

    /**
     * Each function returns the first enum entry whose key matches the stored preference, with
     * "desc" and "recently_added" passed as defaults. If no entry matches, first throws
     * NoSuchElementException.
     */
    fun currentSortOrder() =
        SortOrder.entries.first { PreferenceUtils.preferenceMatches(appPreference.prefs,
            "user_playlist_sort_order", "desc", it.key) }
    fun currentSortType() =
        SortType.entries.first { PreferenceUtils.preferenceMatches(appPreference.prefs,
            "user_playlist_sort_type", "recently_added", it.key) }

    internal suspend fun sortPlaylists(unSortedPlaylists: List<Playlist>?): List<Playlist> {
        // falls back to the stored playlists when none are given
        val sourcePlaylists = unSortedPlaylists ?: withContext(Dispatchers.IO) {
            appDatabase.playlistDao().getPlaylists()
        }
        // The input is copied into a new ArrayList, so sorting and reversing never change the
        // caller's list.
        val sortedPlaylists = arrayListOf<Playlist>()
        sortedPlaylists.addAll(sourcePlaylists)
        // Comparators run only when there are two or more items. Descending is applied afterwards
        // by reversing, so RecentlyAdded with Descending turns the stored order p1, p2, p3 into
        // p3, p2, p1.
        when (currentSortType()) {
            SortType.RecentlyAdded -> {
                // keeps the stored order
            }
            SortType.Alphabetical -> {
                if (sortedPlaylists.size > 1) {
                    sortedPlaylists.sortWith(TitleComparator<Playlist>())
                }
            }
            SortType.RecentlyPlayed -> {
                if (sortedPlaylists.size > 1) {
                    sortedPlaylists.sortWith(UpdatedAtComparator<Playlist>())
                }
            }
        }
        if (currentSortOrder() == SortOrder.Descending) {
            sortedPlaylists.reverse()
        }
        return sortedPlaylists
    }

    private suspend fun updateLibraryUpdatedAt(libraryId: String) {
        appPreference.setUserPlaylistUpdatedAt(libraryId)
        checkEmptyPlaylists()
    }

    /**
     * collectionEmpty is set, and loading turned off, only when the table holds no playlists;
     * otherwise the state is left unchanged.
     */
    internal suspend fun checkEmptyPlaylists() {
        if (appDatabase.playlistDao().getPlaylistsCount() == 0) {
            stateFlow.update { it.copy(isLoading = false, collectionEmpty = Unit) }
        }
    }
}
