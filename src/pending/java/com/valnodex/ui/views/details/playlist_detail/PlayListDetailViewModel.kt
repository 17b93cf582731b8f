/*
 * Backs a playlist detail screen: a single PlaylistDetailUiState flow holds what the screen shows,
 * and a Channel carries one-off string events. fetchPlaylist loads the detail from a local JSON
 * file or the repository, sorts its songs by the stored preferences, passes them through
 * songUseCases.download, and publishes the result. The other public methods launch repository work
 * or change the loaded detail's songsList in place. fetchPlaylist must run first, because it
 * stores the playlistId that refreshPlaylistSongs and updateDownloadState later read.
 */
package com.valnodex.ui.views.details.playlist_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.models.playlist.PlaylistDetail
import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions
import com.valnodex.data.local.models.song.Song
import downloadmanager.DownloadManagerUseCases
import files.readFile
import json.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkHelper
import playlistdetail.PlaylistDetailUiState
import preferences.AppPreference
import repository.DownloadRepository
import repository.PlaylistRepository
import sorting.SortOrder
import sorting.SortType
import usecases.SongUseCases
import java.util.Collections
import java.util.Locale

/**
 * Each method that needs a coroutine launches it in viewModelScope, so that work is cancelled when
 * the ViewModel is cleared; repository, preference and download work go through the constructor
 * dependencies.
 */
class PlayListDetailViewModel(
    private val playlistRepository: PlaylistRepository,
    private val downloadRepository: DownloadRepository,
    private val appPreference: AppPreference,
    private val songUseCases: SongUseCases,
    private val downloadManagerUseCases: DownloadManagerUseCases,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    //region UI State
    private val _uiState = MutableStateFlow(
        PlaylistDetailUiState(
            isLoading = true,
            detail = null,
            progressMessage = null,
            searchResult = null,
            isDownloading = null,
            searchQuery = null,
            searchSuggestions = null,
            selectionMode = false,
            loadingMessage = null,
            menuTarget = null,
            isNetworkConnected = null,
            searchVisible = false,
            bannerMessage = null,
            dialogMessage = null,
            menuVisible = false,
            bannerVisible = false
        )
    )
    /**
     * Read-only view of _uiState; only this class writes new states.
     */
    val uiState = _uiState.asStateFlow()
    private val _eventFlow = Channel<String>()
    /**
     * receiveAsFlow hands each event to just one collector, and send suspends until a collector
     * takes it.
     */
    val eventFlow = _eventFlow.receiveAsFlow()
    //endregion

    //region State Variables
    private var isLoading = false
    private var isSearching = false
    private var isSelectionMode = false
    private var isDownloading = false
    private var isMenuVisible = false
    private var sortIndex = 0
    private var isInitialized = true
    private var isFirstLoad = true
    //endregion

    //region Data
    private var playlistId = ""
    private var selectedIndex = -1
    private var downloadState = PlaylistDownloadStateOptions.DownloadStateOff
    //endregion

    //region Business Logic Methods
    private suspend fun loadPlaylistDetail(id: String, forceRefresh: Boolean) {
        var detail: PlaylistDetail? = null
        try {
            // Reads a file named by the playlist id from the repository's filesDir; any exception
            // in reading or parsing leaves detail null.
            val body = playlistRepository.filesDir.readFile(id)
            detail = JsonConverter().fromJson(PlaylistDetail::class.java, body)
        } catch (e: Exception) {
            // No readable local copy; falls back to the repository below
        }

        // The local copy is used only when it parsed and no refresh was asked for; otherwise the
        // repository is asked.
        if (!forceRefresh && detail != null) {
            sortSongs(getSortType(), getSortOrder(), detail.songsList)
            // The download use case returns the song list that then replaces songsList, so the
            // published detail holds its result rather than the sorted input.
            val songs = songUseCases.download(detail.songsList, false)
            detail.songsList.clear()
            detail.songsList.addAll(songs)
            _uiState.update { it.copy(isLoading = false, detail = detail) }
        } else {
            // The remote fetch runs in its own coroutine, so loadPlaylistDetail returns before the
            // fetched detail is published.
            viewModelScope.launch {
                val remote = playlistRepository.fetch(id)
                _uiState.update { it.copy(isLoading = false, detail = remote) }
            }
        }
    }

    /**
     * Sorting happens before de-duplication, so for each songId the first song in sorted order is
     * kept.
     */
    private suspend fun refreshPlaylistSongs() {
        // Throws NullPointerException if the repository returns no detail for the stored
        // playlistId.
        val detail = playlistRepository.fetch(playlistId)!!
        val songs = ArrayList(
            withContext(Dispatchers.IO) {
                // The cached songs are read on the IO dispatcher and turned into Song objects.
                playlistRepository.getCachedSongs(playlistId)
            }.map {
                it.toSong()
            }
        )
        sortSongs(getSortType(), getSortOrder(), songs)
        val newSongs = ArrayList(songUseCases.download(songs, false))

        // HashSet.add returns false for an id already seen. For example, ids [a, b, a] leave [a,
        // b].
        val seen = HashSet<String>()
        val unique = ArrayList<Song>()
        for (song in newSongs) {
            if (seen.add(song.songId)) {
                unique.add(song)
            }
        }
        // If nothing survives, the fetched detail keeps its own songsList instead of being
        // emptied.
        if (unique.isNotEmpty()) {
            detail.songsList.clear()
            detail.songsList.addAll(unique)
        }
        _uiState.update { it.copy(isLoading = false, detail = detail) }
    }

    /**
     * Treats a null isDownloading as not downloading. It flips the flag by assigning to the
     * current state object, not through update, so no new state is emitted.
     */
    private suspend fun updateDownloadState(detail: PlaylistDetail) {
        val state = _uiState.value
        val isDownloading = _uiState.value.isDownloading == true
        if (!isDownloading) {
            // Starting a download saves the whole detail on the IO dispatcher; stopping saves only
            // its state and checks the stored playlist.
            withContext(Dispatchers.IO) {
                playlistRepository.save(detail)
            }
            state.isDownloading = true
        } else {
            playlistRepository.saveState(detail)
            playlistRepository.check(this.playlistId)
            state.isDownloading = false
        }
        // Runs on both branches, caching the songs under the detail's own id.
        cacheSongs(detail.id, detail.songsList)
    }

    /**
     * Types other than Title and TitleDesc leave the order as is. A Descending order then reverses
     * the whole result, so titles [B, A, C] with Title and Descending end as [C, B, A], and
     * TitleDesc with Descending ends ascending.
     */
    private fun sortSongs(sortType: SortType, sortOrder: SortOrder, list: ArrayList<Song>) {
        when (sortType) {
            SortType.Title -> if (list.size > 1) list.sortBy {
                it.title
            }
            SortType.TitleDesc -> if (list.size > 1) list.sortByDescending {
                it.title
            }
            else -> {}
        }
        if (sortOrder == SortOrder.Descending) {
            Collections.reverse(list as List<*>)
        }
    }
    //endregion

    //region Public Interface
    fun fetchPlaylist(playlistId: String, forceRefresh: Boolean) {
        // Stored so that later refreshes and download-state changes use this id.
        this.playlistId = playlistId
        // The detail is read after loadPlaylistDetail returns and is skipped while it is still null.
        viewModelScope.launch {
            loadPlaylistDetail(playlistId, forceRefresh)
            _uiState.value.detail?.let { playlistRepository.update(it) }
        }
    }

    /**
     * The rename is launched without being awaited, so update receives the detail as it is now.
     * Throws NullPointerException if no detail is loaded.
     */
    fun renamePlaylist(newTitle: String) {
        viewModelScope.launch {
            playlistRepository.rename(newTitle)
        }
        val detail = _uiState.value.detail!!
        playlistRepository.update(detail)
    }

    fun getPlaylistDetail(): PlaylistDetail? {
        return _uiState.value.detail
    }

    fun getSortOrder(): SortOrder {
        // Throws NoSuchElementException if the stored preference value, "asc" when none is set,
        // matches no SortOrder value.
        return SortOrder.values().first {
            it.value == appPreference.get(
                "detail_playlist_sort_order",
                "asc"
            )
        }
    }

    fun getSortType(): SortType {
        // Same lookup as getSortOrder, with "default" as the fallback value.
        return SortType.values().first {
            it.value == appPreference.get(
                "detail_playlist_sort_type",
                "default"
            )
        }
    }

    private suspend fun cacheSongs(playlistId: String, songs: List<Song>) {
        // Each song is turned into a playlist cache entry tagged with the given playlist id.
        val cacheSongs = songs.map { it.toPlaylistCache(playlistId) }
        playlistRepository.cache(cacheSongs)
    }

    fun playAllSongs() {
        // Runs the whole refresh on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            refreshPlaylistSongs()
        }
    }

    /**
     * Changes the list inside the current detail in place, without emitting a new state; does
     * nothing while no detail is loaded.
     */
    fun replaceSongs(songs: List<Song>) {
        val detail = _uiState.value.detail
        if (detail != null) {
            detail.songsList.clear()
            detail.songsList.addAll(songs)
        }
    }

    fun updateSong(song: Song) {
        val detail = _uiState.value.detail
        if (detail != null) {
            // Only the first song with a matching songId is replaced; a song not in the list is
            // ignored.
            val index = detail.songsList.indexOfFirst { it.songId == song.songId }
            if (index >= 0) {
                detail.songsList[index] = song
            }
        }
    }

    fun syncPlaylist() {
        val detail = _uiState.value.detail
        if (detail != null) {
            // The detail is captured now, so a later change to uiState does not affect this run.
            viewModelScope.launch {
                updateDownloadState(detail)
            }
        }
    }

    fun filterSongs(query: String) {
        // An empty query clears searchResult, while a non-empty one stores a new list of matches.
        // For example, "rock" matches "Rock Anthem".
        if (query != "") {
            val detail = _uiState.value.detail
            if (detail != null) {
                val filtered = detail.songsList.filter {
                    // Titles are lowercased in the default locale and matched against the query
                    // ignoring case.
                    it.title.lowercase(Locale.getDefault()).contains(query, ignoreCase = true)
                }
                _uiState.update { it.copy(searchResult = ArrayList(filtered)) }
            }
        } else {
            _uiState.update { it.copy(searchResult = null) }
        }
    }
    //endregion

    //region Download and Edit methods
    fun setDownloadState(state: PlaylistDownloadStateOptions) {
        viewModelScope.launch {
            // Passes this ViewModel itself to the use case along with the new state.
            downloadManagerUseCases.setState(state, this@PlayListDetailViewModel)
        }
    }

    fun downloadAll() {
        viewModelScope.launch {
            // Nothing is queued when no detail is loaded.
            val detail = _uiState.value.detail ?: return@launch
            downloadRepository.downloadAll(detail.songsList)
        }
    }

    fun setEditMode(enabled: Boolean) {
        viewModelScope.launch {
            // The private flag and the selectionMode shown in uiState change together.
            isSelectionMode = enabled
            _uiState.update { it.copy(selectionMode = enabled) }
        }
    }
    //endregion

    //region State Resets
    fun hideDialog() {
        // Each reset clears only its own field, so, for example, hideBanner leaves bannerVisible
        // as it is.
        _uiState.update { it.copy(dialogMessage = null) }
    }

    fun stopLoading() {
        _uiState.update { it.copy(loadingMessage = null) }
    }

    fun exitSelectionMode() {
        _uiState.update { it.copy(selectionMode = false) }
    }

    fun hideSearch() {
        // Clears the query and its suggestions; searchVisible and searchResult keep their values.
        _uiState.update { it.copy(searchQuery = null, searchSuggestions = null) }
    }

    fun hideMenu() {
        // Only menuTarget is cleared; menuVisible stays as it is.
        _uiState.update { it.copy(menuTarget = null) }
    }

    fun hideBanner() {
        _uiState.update { it.copy(bannerMessage = null) }
    }
    //endregion
}
