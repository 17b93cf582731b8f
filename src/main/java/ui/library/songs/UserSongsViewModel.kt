package ui.library.songs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.albums.PreferenceUtils
import app.data.mapper.toSongs as mapToSongs
import app.repository.SongCachedSongsFetch
import app.repository.UserUpdatedSongsRequest
import app.repository.checkSongsUpdatedAt
import app.repository.getSongsByIds
import app.data.song.SongUseCases
import app.media2.CoroutineErrors
import app.media2.NetworkHelper
import app.repository.DownloadRepository
import app.repository.SongRepository
import app.util.Failure
import app.util.Success
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.hilt.LibraryOptions
import java.util.Collections
import java.util.Locale

class UserSongsViewModel(
    internal val database: AppDatabase,
    internal val appPreference: AppPreference,
    internal val songUseCases: SongUseCases,
    private val networkHelper: NetworkHelper,
    internal val downloadRepository: DownloadRepository,
    internal val songRepository: SongRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(LibrarySongsState())
    val uiState = _uiState.asStateFlow()
    internal val uiStateFlow get() = _uiState

    var isInitialLoad = true
    var isRefreshing: Boolean = false
    var isSearching: Boolean = false
    var isSyncing: Boolean = false

    val songsFlow: Flow<List<Song>> = this.database.songDao()
        .getLibrarySongsFlow()
        .flowOn(Dispatchers.IO)
        .mapSongs(this)

    private suspend fun loadCachedSongs() {
        val cachedSongs =
            withContext(Dispatchers.IO) { SongCachedSongsFetch(this@UserSongsViewModel.songRepository)() }
        // An empty cache leaves any songs already held in allSongs untouched.
        if (cachedSongs.isEmpty()) return

        val updatedSongs =
            this.songUseCases.setSongDownloadInfo(cachedSongs, true)
        // The cached list is changed in place inside the current state, so no new state is emitted
        // and collectors of uiState are not notified by this step.
        this._uiState.value.allSongs.clear()
        this._uiState.value.allSongs.addAll(updatedSongs)
    }


    /**
     * Every song emitted by the database flow is marked as downloaded before filtering, and no
     * query is passed, so search does not affect this flow.
     */
    private fun Flow<List<Song>>.mapSongs(viewModel: UserSongsViewModel): Flow<List<Song>> =
        this.map { songs ->
            val updatedSongs =
                viewModel.songUseCases.setSongDownloadInfo(songs, true)
            viewModel.getFilteredSongs(defaultSongs = updatedSongs)
        }

    /**
     * A null query matches every song, so the query-first key ties and only the secondary key
     * orders the list; matching ignores case using Locale.ROOT.
     */
    private fun matchesQuery(query: String?, song: Song): Boolean = query == null
            ||
                    (song.title.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                            ||
                            song.artists.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)))

    /**
     * Synchronizes library songs as per the latest updated date from the server.
     *
     * Steps:
     * - Fetch remote song IDs.
     * - Remove local songs that no longer appear in the remote list.
     * - Identify songs missing locally
     * - Fetch and update only those missing songs in batches.
     * - Save the new sync timestamp if successful.
     * - Refresh UI state based on actual song collection status.
     */
    private suspend fun syncSongsByIds(updatedAt: String) {
        val remoteSongIds =
            withContext(Dispatchers.IO) { UserUpdatedSongsRequest(this@UserSongsViewModel.songRepository).execute() }

        when (remoteSongIds) {
            is Success -> {
                val songIds = remoteSongIds.data ?: emptyList()
                // An empty remote list returns before the delete step, so local songs are kept and
                // the timestamp is not saved.
                if (songIds.isEmpty()) {
                    this.refreshEmptyState()
                    return
                }

                // Remove local songs not present in remote list (sync delete)
                this.songUseCases.deleteExtraSongIds.invoke(songIds)

                // Deletion runs first so the missing-ID check compares against the local set that
                // already matches the remote list.
                val missingSongIds = this.songUseCases.findMissingSongIds.invoke(songIds)

                if (missingSongIds.isNotEmpty()) {
                    this.fetchSongDetailsInBatches(updatedAt, missingSongIds)
                } else {
                    this@UserSongsViewModel.appPreference.setUserSongsUpdatedAt(updatedAt)
                    this.refreshEmptyState()
                }
            }

            is Failure -> {
                // Trigger loading failure state.
                this._uiState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    fun checkUpdatedAtAndLoadData() {
        // Runs on the IO dispatcher with the shared error handler; an exception ends this load
        // without clearing isLoading.
        this.viewModelScope.launch(Dispatchers.IO + CoroutineErrors.handler) {
            // Trigger loading state.
            if (this@UserSongsViewModel.isInitialLoad) {
                this@UserSongsViewModel._uiState.update { it.copy(isLoading = true) }
                this@UserSongsViewModel.isInitialLoad = false
            }

            // Load cached songs first.
            this@UserSongsViewModel.loadCachedSongs()

            // The count is read before the network check and reused to decide whether an unchanged
            // timestamp still needs a sync.
            val localSongCount = this@UserSongsViewModel.database.songDao().getLibrarySongsCount()

            // Handle offline case
            if (!this@UserSongsViewModel.networkHelper.isConnected()) {
                this@UserSongsViewModel.refreshEmptyState()
                return@launch
            }

            val latestSongsUpdatedAt = this@UserSongsViewModel.appPreference.prefs.getString("user_songs_updated_at", "")
            val newUpdatedAt =
                withContext(Dispatchers.IO) { checkSongsUpdatedAt(this@UserSongsViewModel.songRepository) }

            if (newUpdatedAt != null) {
                // A sync is forced when the stored and server timestamps match but the local
                // library is empty, so a wiped database is refilled.
                if ((latestSongsUpdatedAt == newUpdatedAt && localSongCount != 0)) {
                    // Nothing changed → just refresh empty state
                    this@UserSongsViewModel.refreshEmptyState()
                } else {
                    // Something new → sync
                    this@UserSongsViewModel.syncSongsByIds(newUpdatedAt)
                }
            } else {
                // No updated-at returned → just refresh UI
                this@UserSongsViewModel.refreshEmptyState()
            }
        }
    }

    /**
     * Uses the first entry whose key matches the stored preference, defaulting to "desc"; first
     * throws if no entry matches.
     */
    fun getSortOrder(): LibraryOptions.SortOrder {
        return LibraryOptions.SortOrder.entries.first {
            PreferenceUtils.preferenceMatches(
                this.appPreference.prefs,
                "user_songs_sort_order",
                "desc",
                it.key
            )
        }
    }

    fun getShowType(): LibraryOptions.ShowType {
        return LibraryOptions.ShowType.entries.first {
            PreferenceUtils.preferenceMatches(
                this.appPreference.prefs,
                "user_songs_show_type",
                "songs",
                it.key
            )
        }
    }

    fun getSortType(): LibraryOptions.SortType {
        return LibraryOptions.SortType.entries.first {
            PreferenceUtils.preferenceMatches(
                this.appPreference.prefs,
                "user_songs_sort_type",
                "recently_added",
                it.key
            )
        }
    }

    /**
     * Fetches song details in batches.
     *
     * Steps:
     * - Split missing song IDs into chunks (100 per request).
     * - Fetch details for each batch from the remote API.
     * - Set failure state if a batch fails.
     * - Persist the new updatedAt timestamp if all succeed.
     */
    private suspend fun fetchSongDetailsInBatches(updatedAt: String, missingSongIds: List<String>) {
        var wasFailure = false

        // Requests carry at most 100 IDs each; 250 missing IDs give batches of 100, 100 and 50,
        // fetched one after another.
        missingSongIds.chunked(100).forEach { batchIds ->
            val response = withContext(Dispatchers.IO) {
                this@UserSongsViewModel.songRepository.getSongsByIds(MultipleIDsRequest(batchIds))
            }

            // A failed batch does not stop the loop; later batches are still requested.
            if (response is Failure) {
                wasFailure = true
                // Trigger loading failure state.
                this@UserSongsViewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
            }
        }

        // The timestamp is saved only if every batch succeeded; one failed batch leaves the old
        // value, so the next check syncs again.
        if (!wasFailure) {
            this@UserSongsViewModel.appPreference.setUserSongsUpdatedAt(updatedAt)
            refreshEmptyState()
        }
    }

    /**
     * The filtered result is discarded here; nothing is written to the state.
     */
    fun onSearchQueryChanged(query: String) {
        this.viewModelScope.launch(Dispatchers.IO) {
            getFilteredSongs(query)
        }
    }

    /**
     * Builds the library song list for the current show type, sorts it by the
     * current sort type (songs matching [query] first), removes duplicate song IDs
     * and applies the current sort order.
     */
    suspend fun getFilteredSongs(
        query: String? = null,
        defaultSongs: List<Song>? = null
    ) : List<Song> {

        // When defaultSongs is given, the database is not queried.
        val sortedSongs = defaultSongs ?: withContext(Dispatchers.IO) {
            this@UserSongsViewModel.database.songDao().getLibrarySongsList()
                // Marked with their download info as the flow's songs are, which the rows and the
                // downloads filters below read.
                .let { this@UserSongsViewModel.songUseCases.setSongDownloadInfo(it, true) }
        }
        val filteredSongs = mutableListOf<Song>()

        when (this.getShowType()) {
            // Cached songs are added before database songs, so they take precedence when
            // duplicates are removed.
            LibraryOptions.ShowType.All -> {
                filteredSongs.addAll(this._uiState.value.allSongs)
                filteredSongs.addAll(sortedSongs)
            }

            LibraryOptions.ShowType.AllDownloads -> {
                filteredSongs.addAll(sortedSongs.filter { it.isDownloaded })
                // Downloads outside the collection are appended after the downloaded collection
                // songs.
                val notInCollectionSongs =
                    withContext(Dispatchers.IO) { this@UserSongsViewModel.database.songDownloadInfoDao().getAllDownloadsNotInCollection() }
                filteredSongs.addAll(notInCollectionSongs.mapToSongs())
            }

            LibraryOptions.ShowType.Songs -> {
                filteredSongs.addAll(sortedSongs)
            }

            LibraryOptions.ShowType.DownloadsInCollection -> {
                filteredSongs.addAll(sortedSongs.filter { it.isDownloaded })
            }
        }

        when (this.getSortType()) {
            // Recently added keeps the incoming order and ignores the query.
            LibraryOptions.SortType.RecentlyAdded -> Unit

            LibraryOptions.SortType.Title -> filteredSongs.sortWith(
                compareByDescending<Song> { matchesQuery(query, it) }.thenBy { it.title }
            )

            LibraryOptions.SortType.Downloaded -> filteredSongs.sortWith(
                compareByDescending<Song> { matchesQuery(query, it) }.thenBy { it.isDownloaded }
            )

            LibraryOptions.SortType.MostPlayed -> filteredSongs.sortWith(
                compareByDescending<Song> { matchesQuery(query, it) }.thenBy { it.playedCount }
            )

            LibraryOptions.SortType.LastPlayed -> filteredSongs.sortWith(
                compareByDescending<Song> { matchesQuery(query, it) }.thenBy { it.lastPlayed }
            )
        }

        // Duplicates are dropped after sorting, so the first occurrence in sorted order is kept;
        // with ShowType.All a cached copy from allSongs wins over the database copy when both tie.
        val getFilteredSongs = filteredSongs.distinctBy { it.songId }.toMutableList()

        // Reversal happens after the query-first sort, and songs matching the query are then moved
        // back to the front with a stable sort, so only the secondary order is reversed.
        if (this.getSortOrder() == LibraryOptions.SortOrder.Descending && getFilteredSongs.isNotEmpty()) {
            Collections.reverse(getFilteredSongs)
            if (this.getSortType() != LibraryOptions.SortType.RecentlyAdded) {
                getFilteredSongs.sortByDescending { matchesQuery(query, it) }
            }
        }

        return getFilteredSongs
    }

    /**
     * Loading is always cleared; the collection is marked empty only when the local library is
     * empty.
     */
    private suspend fun refreshEmptyState() {
        val localSongCount = this@UserSongsViewModel.database.songDao().getLibrarySongsCount()
        if (localSongCount == 0) {
            this._uiState.update { it.copy(isLoading = false, collectionEmpty = true) }
        } else {
            this._uiState.update { it.copy(isLoading = false) }
        }
    }

    // What the songs tab and its jobs call
    fun search(query: String) = viewModelScope.launch(Dispatchers.IO) { SearchInListJob.run(this@UserSongsViewModel, query) }

    suspend fun filterSongs(query: String, songs: List<Song>) = getFilteredSongs(query, songs)

    fun applySortOptions(showType: LibraryOptions.ShowType, sortType: LibraryOptions.SortType, sortOrder: LibraryOptions.SortOrder) =
        viewModelScope.launch(Dispatchers.IO) { SaveSortOrderJob.run(this@UserSongsViewModel, showType, sortType, sortOrder) }
}
