/*
 * Keeps the state of a song library screen. The DAO's library-song flow is wrapped so that each
 * emission refreshes the user-song list with download info. That list is then rebuilt into a
 * filtered, sorted and deduplicated list chosen by three stored preferences. All state lives in
 * one MutableStateFlow, and the song lists inside MySongsState are cleared and refilled in place
 * rather than replaced. Removal reconciles with the repository: it fetches updated ids, prunes
 * local extras and deletes missing ids remotely in chunks of 100. Only when every step succeeds
 * does it store an update marker and check whether the library is empty.
 */
package app.mylibrary.mysongs

import androidx.lifecycle.ViewModel
import app.assistant.SongTitleComparator
import app.data.mapper.toSongs
import app.data.song.SongUseCases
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import ui.hilt.LibraryOptions.ShowType as SongsShowType
import ui.hilt.LibraryOptions.SortType as SongsSortType
import ui.hilt.LibraryOptions.SortOrder

class SongLibraryViewModel(
    val appDatabase: AppDatabase,
    val appPreference: AppPreference,
    val songUseCases: SongUseCases,
    val networkHelper: NetworkHelper,
    val downloadRepository: DownloadRepository,
    val songRepository: SongRepository,
) : ViewModel() {
    /**
     * Flag changes go through copy and emit a new state, but the in-place list edits keep the same
     * reference, so they alone trigger no emission.
     */
    private val _uiState = MutableStateFlow(MySongsState())
    val uiState = _uiState.asStateFlow()

    /**
     * Collecting this starts the DAO query on the IO dispatcher, and every list it emits passes
     * through SongsFlowCollector before reaching the collector.
     */
    val songsFlow =
        SongsFlow(
            appDatabase.songDao().getLibrarySongsFlow()
                .flowOn(Dispatchers.IO),
            this
        )

    /**
     * Replaces allSongs with the cached songs after download info is set on them; an empty cache
     * returns early and leaves the previous allSongs in place.
     */
    suspend fun reloadLibrary() {
        val songs = withContext(Dispatchers.IO) {
            songRepository.getCachedSongs()
        }
        if (songs.isEmpty()) return
        val songsWithDownloadInfo = songUseCases.setSongDownloadInfo(songs, true)
        val allSongs = _uiState.value.allSongs
        allSongs.clear()
        allSongs.addAll(songsWithDownloadInfo)
    }

    /**
     * The songId argument is only passed on to setUserSongsUpdatedAt and never selects which song
     * is removed.
     */
    suspend fun removeSong(songId: String) {
        when (
            val response =
                withContext(Dispatchers.IO) {
                    songRepository.getUserUpdatedSongs()
                }
        ) {
            is Success -> {
                val songIds = response.data
                // With no ids there is nothing to reconcile, so no update marker is stored and
                // only the empty check runs.
                if (songIds.isEmpty()) {
                    checkLibraryEmpty()
                    return
                }
                songUseCases.deleteExtraSongIds(songIds)
                // Ids the use case reports as missing need remote deletion; when there are none,
                // the marker is stored right away.
                val remoteIds = songUseCases.findMissingSongIds(songIds)
                if (remoteIds.isNotEmpty()) {
                    removeSongsRemotely(songId, remoteIds)
                } else {
                    appPreference.setUserSongsUpdatedAt(songId)
                    checkLibraryEmpty()
                }
            }
            is Failure -> _uiState.update { it.copy(failedToUpdateCollection = true) }
        }
    }

    private suspend fun buildSongList(): MutableList<Song> {
        val songs = arrayListOf<Song>()
        // first throws NoSuchElementException if the stored string matches no entry's value, and
        // the same holds for the sort type and sort order lookups.
        val songsShowType = SongsShowType.entries.first {
            it.value == appPreference.prefs.getString("user_songs_show_type", "songs")
        }
        when (songsShowType) {
            // allSongs is added before userSongs and distinctBy keeps the first occurrence, so on
            // a shared songId the allSongs entry wins.
            SongsShowType.All -> {
                songs.addAll(_uiState.value.allSongs)
                songs.addAll(_uiState.value.userSongs)
                val distinctSongs = songs.distinctBy { it.songId }
                songs.clear()
                songs.addAll(distinctSongs)
            }
            // Downloaded collection songs come first, followed by downloads that are outside the
            // collection.
            SongsShowType.AllDownloads -> {
                val downloads =
                    withContext(Dispatchers.IO) {
                        downloadRepository.getNotInCollectionDownloads()
                    }
                val downloadSongs = downloads.toSongs()

                val downloadedSongs =
                    _uiState.value.userSongs.filter {
                        it.isDownloaded
                    }
                songs.addAll(downloadedSongs)
                songs.addAll(downloadSongs)
            }
            SongsShowType.Songs -> {
                songs.addAll(_uiState.value.userSongs)
            }
            SongsShowType.DownloadsInCollection -> {
                songs.addAll(_uiState.value.userSongs.filter { it.isDownloaded })
            }
        }
        val songsSortType = SongsSortType.entries.first {
            it.value == appPreference.prefs.getString("user_songs_sort_type", "recently_added")
        }
        when (songsSortType) {
            // Keeps the order in which the show-type branch built the list.
            SongsSortType.RecentlyAdded -> {
            }
            SongsSortType.Downloaded -> {
                if (songs.size > 1) {
                    songs.sortWith(SongDownloadedComparator<Song>())
                }
            }
            SongsSortType.LastPlayed -> {
                if (songs.size > 1) {
                    songs.sortWith(SongLastPlayedComparator<Song>())
                }
            }
            SongsSortType.MostPlayed -> {
                if (songs.size > 1) {
                    songs.sortWith(SongPlayedCountComparator<Song>())
                }
            }
            SongsSortType.Title -> {
                if (songs.size > 1) {
                    songs.sortWith(SongTitleComparator(1))
                }
            }
        }
        // Deduplicates after sorting, so the first entry for each songId in sorted order is kept.
        // The AllDownloads branch can add the same id twice.
        val distinctSongs = songs.distinctBy { it.songId }
        songs.clear()
        songs.addAll(distinctSongs)
        val sortOrder = SortOrder.entries.first {
            it.value == appPreference.prefs.getString("user_songs_sort_order", "desc")
        }
        // Descending reverses whole the sorted list; for example, A, B, C becomes C, B, A.
        if (sortOrder == SortOrder.Descending &&
            songs.isNotEmpty()
        ) {
            songs.reverse()
        }
        return songs
    }

    suspend fun checkLibraryEmpty() {
        val songsCount = appDatabase.songDao().getLibrarySongsCount()
        // collectionEmpty is only ever set to true here and is never reset.
        if (songsCount == 0) _uiState.update { it.copy(collectionEmpty = true) }
    }

    private suspend fun removeSongsRemotely(
        songId: String,
        remoteIds: List<String>,
    ) {
        var failed = false
        // 250 ids become requests of 100, 100 and 50. Every chunk is still sent after a failure,
        // but the flag then skips the marker and the empty check.
        remoteIds.chunked(100).forEach { chunkedSongIds ->
            val request =
                MultipleIDsRequest(
                    chunkedSongIds
                )
            val response =
                withContext(Dispatchers.IO) {
                    songRepository.removeSongsByIds(request)
                }
            if (response is Failure) {
                failed = true
                _uiState.update { it.copy(failedToUpdateCollection = true) }
            }
        }
        if (failed) return
        appPreference.setUserSongsUpdatedAt(songId)
        checkLibraryEmpty()
    }

    /**
     * A cold flow: each collect call wraps its own collector around a fresh collection of
     * upstream.
     */
    class SongsFlow(private val upstream: Flow<List<Song>>, private val viewModel: SongLibraryViewModel) :
        Flow<List<Song>> {
        override suspend fun collect(collector: FlowCollector<List<Song>>) =
            upstream.collect(SongsFlowCollector(collector, viewModel))

        class SongsFlowCollector(private val downstream: FlowCollector<List<Song>>, private val viewModel: SongLibraryViewModel) :
            FlowCollector<List<Song>> {
            // userSongs must be refilled before buildSongList runs, because the Songs,
            // AllDownloads and DownloadsInCollection views read it directly.
            override suspend fun emit(value: List<Song>) {
                val songsWithDownloadInfo = viewModel.songUseCases.setSongDownloadInfo(value, true)
                viewModel._uiState.value.userSongs.clear()
                viewModel._uiState.value.userSongs.addAll(songsWithDownloadInfo)
                downstream.emit(viewModel.buildSongList())
            }
        }
    }
}
