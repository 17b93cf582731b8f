/*
 * Backs the library songs screen with a database flow that refreshes the empty flag, a loader that
 * puts filtered repository songs into the current state's list, and buildSongList, which merges,
 * sorts and de-duplicates songs according to three stored preferences. search and refresh launch
 * in viewModelScope and feed uiState. In Songs mode, buildSongList also reads uiState's current
 * songs, so whatever loadSongs or an earlier search stored there shapes later results.
 */
package com.valnodex.ui.views.base_fragments.library.songs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rd.AppPreference
import ta.DownloadRepository
import ta.SongRepository
import wb.ShowType
import wb.SongSortOrder
import wb.SongSortType
import wc.SongsState
import wf.toSongs
import xa.SongUseCases
import xd.NetworkHelper
import xd.exceptionHandler

class UserSongsViewModel(
    val appDatabase: AppDatabase,
    val downloadRepository: DownloadRepository,
    val songRepository: SongRepository,
    val songUseCases: SongUseCases,
    private val appPreference: AppPreference,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val uiState = MutableStateFlow(SongsState(true, arrayListOf(), null, null, null))
    val uiStateFlow = uiState.asStateFlow()

    var isSyncing = false
    var isLoading = false
    var isRefreshing = false
    var isFirstLoad = true


    /**
     * Here onEach follows flowOn, so updateEmptyState runs in the collector's context, not on the
     * IO dispatcher as in the playlists view model.
     */
    val librarySongs = appDatabase
        .songDao()
        .getLibrarySongsFlow()
        .flowOn(Dispatchers.IO)
        .onEach { updateEmptyState() }

    /**
     * Sets isEmpty from the current library song count.
     */
    private suspend fun updateEmptyState() {
        val songsCount = appDatabase.songDao().getLibrarySongsCount()
        uiState.update { it.copy(isEmpty = songsCount == 0) }
    }

    suspend fun loadSongs() {
        val songs = songRepository.getSongs()

        // An empty repository result returns early and leaves the existing list untouched.
        if (songs.isEmpty()) return

        val filteredSongs = songUseCases.filterSongs.execute(songs, true)
        // The list held by the current state is cleared and refilled in place rather than replaced
        // through update.
        val currentSongs = uiState.value.songs
        currentSongs.clear()
        currentSongs.addAll(filteredSongs)
    }

    suspend fun refreshSettings() {
        val result = songRepository.getSettings()

        if (result.reset == true) {
            uiState.update { it.copy(isEmpty = true) }
        }

        if (result.init == true) {
            uiState.update { it.copy(isLoading = true) }
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loadSongs()
        }
    }

    /**
     * Each of these getters throws NoSuchElementException when the stored preference value matches
     * no entry.
     */
    fun getSortOrder() = SongSortOrder.entries.first { it.value == appPreference.getSongsSortOrder() }

    fun getShowType() = ShowType.entries.first { it.value == appPreference.getSongsShowType() }

    fun getSortType() = SongSortType.entries.first { it.value == appPreference.getSongsSortType() }

    fun search(query: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // Matches titles by case-insensitive substring after buildSongList has applied show
            // type, sort and order, and the matches replace the state's songs as a new ArrayList.
            val songs = buildSongList(null).filter { it.title.contains(query, ignoreCase = true) }
            uiState.update { it.copy(songs = ArrayList(songs)) }
        }
    }

    suspend fun buildSongList(songList: List<Song>?): List<Song> {
        // Passing null fetches the songs from the repository on the IO dispatcher.
        val songs = songList ?: withContext(Dispatchers.IO) { songRepository.getSongs() }

        val result = arrayListOf<Song>()

        when (getShowType()) {
            ShowType.Songs -> {
                // State songs are added first, and sortBy is stable, so when a song appears in
                // both lists the copy from state is the one de-duplication keeps.
                result.addAll(uiState.value.songs)
                result.addAll(songs)
            }

            ShowType.Downloaded -> {
                result.addAll(songs.filter { it.isDownloaded() })
                // Downloads from the download repository are converted to songs and appended after
                // the downloaded library songs.
                result.addAll(downloadRepository.getDownloads().toSongs())
            }

            ShowType.Favorite -> {
                result.addAll(songs)
            }

            ShowType.Unsynchronized -> {
                result.addAll(songs.filter { it.isDownloaded() })
            }
        }

        when (getSortType()) {
            SongSortType.None -> {
                // Do Nothing
            }

            SongSortType.Title -> {
                if (result.size > 1) result.sortBy {
                    it.title
                }
            }

            SongSortType.Artist -> {
                if (result.size > 1) result.sortBy {
                    it.artist
                }
            }

            SongSortType.Album -> {
                if (result.size > 1) result.sortBy {
                    it.album
                }
            }

            SongSortType.Duration -> {
                if (result.size > 1) result.sortBy {
                    it.duration
                }
            }

            SongSortType.RecentlyAdded -> {
                // Do Nothing
            }
        }

        // De-duplication by songId keeps the first occurrence in sorted order, e.g. ids [a, a, b]
        // become [a, b].
        val uniqueIds = hashSetOf<String>()
        val uniqueSongs = arrayListOf<Song>()

        for (song in result) {
            if (uniqueIds.add(song.songId)) uniqueSongs.add(song)
        }

        // Descending order reverses the sorted, de-duplicated list, so with None or RecentlyAdded
        // it simply reverses the merge order.
        if (getSortOrder() == SongSortOrder.Descending && uniqueSongs.isNotEmpty()) uniqueSongs.reverse()

        return uniqueSongs
    }


}
