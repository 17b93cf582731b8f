/*
 * Backs an album detail screen by loading an album and publishing it through a single state flow.
 * fetchAlbum runs loadAlbumDetail on the IO dispatcher, which prefers a JSON copy stored on disk
 * and otherwise asks the repository to fetch the album from the server. refresh runs loadSongs,
 * which rebuilds the track list from the songs stored for the album in the database. Both paths
 * replace songsList inside the same AlbumDetail object and then emit a copy of the state with
 * isLoading cleared. cacheAlbum writes an album and its songs into the repository's cache.
 */
package com.valnodex.ui.views.details.album_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import albumdetail.AlbumDetailUiState
import com.valnodex.data.local.models.album.AlbumDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.AppPreference
import repository.AlbumRepository
import repository.DownloadRepository
import repository.SongRepository
import songusecase.SongUseCases
import helpers.ErrorHandler
import helpers.NetworkHelper
import json.JsonMapper
import fileutils.FileUtils

@HiltViewModel
class AlbumDetailViewModel @Inject constructor(
    private val albumRepository: AlbumRepository,
    private val songRepository: SongRepository,
    private val downloadRepository: DownloadRepository,
    private val appPreference: AppPreference,
    private val networkHelper: NetworkHelper,
    private val songUseCases: SongUseCases,
) : ViewModel() {

    /**
     * Only this class writes the state; screens observe the read-only uiState view of it.
     */
    private val uiStateFlow = MutableStateFlow(AlbumDetailUiState())
    val uiState: StateFlow<AlbumDetailUiState> = uiStateFlow.asStateFlow()
    var isFirstLoad = true
    var isAlbumSaved = false
    var albumId = ""
    var currentIndex = -1
    var isRefreshing = false
    var hasLoadedAlbum = false

    var isDownloading = false

    var isSaving = false

    var retryCount = 0
    //////////////////////////////// ALBUM DETAILS ////////////////////////////////////

    private suspend fun loadAlbumDetail(id: String) {
        var albumDetail: AlbumDetail? = null
        // Any failure while reading or parsing leaves albumDetail null, which sends control to the
        // server branch below.
        try {
            val json = FileUtils.read(albumRepository.filesDir, id)
            albumDetail = JsonMapper().fromJson(AlbumDetail::class.java, json)
        } catch (e: Exception) {
            // A missing or unreadable local copy falls back to the server
        }

        if (albumDetail != null) {
            // Songs from the stored JSON go through the song helper without its unique filter, and
            // the result then replaces the contents of the same songsList.
            val tempList = songUseCases.songHelper.fetchSongs(
                songs = albumDetail.songsList,
                shouldFetchUniqueSongs = false
            )
            albumDetail.songsList.clear()
            albumDetail.songsList.addAll(tempList)
            uiStateFlow.update { it.copy(isLoading = false, albumDetail = albumDetail) }
        } else {
            // The server fetch runs in its own coroutine and this branch emits no state, so
            // isLoading is not changed here.
            viewModelScope.launch { albumRepository.fetchAlbumFromServer(id) }
        }
    }

    private suspend fun loadSongs() {

        // Reads the albumId field rather than a parameter; if the repository returns null for that
        // id, the !! throws.
        val albumDetail =
            withContext(Dispatchers.IO) { albumRepository.getAlbumDetail(albumId) }!!
        // Fetch downloaded songs from the database
        val downloadedEntities = withContext(Dispatchers.IO) {
            albumRepository.getSongsByAlbum(albumDetail.id)
        }
        val downloadedSongs = downloadedEntities.map { it.toSong() }
        val tempList = songUseCases.songHelper.fetchSongs(downloadedSongs, false)
        val uniqueSongs = mutableSetOf<String>()
        // Set.add returns false for a repeated id, so only the first song per songId is kept; for
        // example, ids a, b, a give a, b.
        val finalList = tempList.filter { uniqueSongs.add(it.songId) }
        albumDetail.songsList.clear()
        // With no downloaded songs, the album is published with an empty track list.
        if (finalList.isNotEmpty())
            albumDetail.songsList.addAll(finalList)
        uiStateFlow.update { it.copy(isLoading = false, albumDetail = albumDetail) }
    }
    private suspend fun cacheAlbum(albumDetail: AlbumDetail) {
        uiStateFlow.value.isDownloading = true
        val isCached = withContext(Dispatchers.IO) { albumRepository.isAlbumCached(albumId) }
        // A new album is saved in full, while an album that is already cached has its cache entry
        // overwritten and its saved state refreshed.
        if (!isCached) {
            withContext(Dispatchers.IO) { albumRepository.saveAlbum(albumDetail) }
        } else {
            withContext(Dispatchers.IO) { albumRepository.saveAlbumCache(albumDetail) }
            albumRepository.refreshAlbumSaved(albumId)
        }
        // Each song becomes a cache row tied to albumId, and all rows are written in one batch.
        val songs = albumDetail.songsList.map { entity ->
            entity.toAlbumCache(albumId)
        }
        withContext(Dispatchers.IO) { albumRepository.cacheSongs(songs) }

    }

    /////////////////////////////// PUBLIC METHODS ////////////////////////////////////

    fun fetchAlbum(id: String) {
        // Exceptions thrown while loading go to ErrorHandler.handler instead of failing the scope.
        viewModelScope.launch(Dispatchers.IO + ErrorHandler.handler) {
            loadAlbumDetail(id)
        }
    }

    fun refresh() {
        viewModelScope.launch { loadSongs() }
    }

}
