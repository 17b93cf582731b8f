/*
 * Loads an artist and turns its tracks, albums and videos into titled sections for an artist
 * detail screen, published through one state flow. fetchArtist checks connectivity first and then
 * launches loadArtistDetail. That method fetches the artist on the IO dispatcher and attaches one
 * section for each non-empty list. It then emits the artist with isLoading cleared, or sets an
 * error flag when no artist comes back. loadVideos is a separate helper that copies the video
 * repository's result into a new list.
 */
package com.valnodex.ui.views.details.artist_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import artistdetail.ArtistDetailUiState
import com.valnodex.R
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.responses.home.HomeItemsEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.AppPreference
import repository.ArtistRepository
import repository.AlbumRepository
import repository.DownloadRepository
import repository.SongRepository
import songusecase.SongUseCases
import videousecase.VideoUseCases
import helpers.NetworkHelper
import json.JsonMapper
import jsontree.JsonTreeParser

@HiltViewModel
class ArtistDetailViewModel @Inject constructor(
    private val downloadRepository: DownloadRepository,
    private val videoUseCases: VideoUseCases,
    songUseCases: SongUseCases,
    private val songRepository: SongRepository,
    private val appPreference: AppPreference,
    private val artistRepository: ArtistRepository,
    private val albumRepository: AlbumRepository,
    private val appDatabase: AppDatabase,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val uiStateFlow = MutableStateFlow(ArtistDetailUiState())
    val uiState: StateFlow<ArtistDetailUiState> = uiStateFlow.asStateFlow()

    var isFirstLoad = true

    private suspend fun loadArtistDetail(
        id: String,
        songs: List<Song>,
        albums: List<Any>,
        videos: List<Any>
    ) {
        // A null result is treated as a failed load in the else branch.
        val result = withContext(Dispatchers.IO) { artistRepository.getArtist(id) }
        if (result != null) {
            val jsonMapper = JsonMapper()
            val items = arrayListOf<HomeItemsEntity>()
            // Each list is serialized to JSON and reparsed into a tree object; the first argument
            // is the section type key and the second is its display title.
            if (songs.isNotEmpty())
                items.add(
                    HomeItemsEntity(
                        "song",
                        "Tracks",
                        null,
                        JsonTreeParser.parseString(jsonMapper.toJson(songs)!!).asJsonObject
                    )
                )
            if (albums.isNotEmpty())
                items.add(
                    HomeItemsEntity(
                        "album",
                        "Albums",
                        null,
                        JsonTreeParser.parseString(jsonMapper.toJson(albums)!!).asJsonObject
                    )
                )
            if (videos.isNotEmpty())
                items.add(
                    HomeItemsEntity(
                        "video",
                        "videos",
                        null,
                        JsonTreeParser.parseString(jsonMapper.toJson(videos)!!).asJsonObject
                    )
                )
            // Sections keep the order tracks, albums, videos, and an empty list is set when all
            // three inputs are empty.
            result.setItems(items)
            uiStateFlow.update { it.copy(artistDetail = result, isLoading = false) }
        } else {
            // The error path sets isError but leaves errorMessage untouched.
            uiStateFlow.update { it.copy(isLoading = false, isError = true) }
        }
    }

    suspend fun loadVideos(
        videos: ArrayList<Any>,
    ): ArrayList<Any> {
        val result = arrayListOf<Any>()
        // Returns a fresh ArrayList holding whatever getVideos returns for the given items.
        result.addAll(videoUseCases.videoRepository.getVideos(videos))
        return result
    }

    ////////////////////////////// PUBLIC METHODS ////////////////////////////////////

    fun fetchArtist(id: String) {
        // When offline, only errorMessage is set, isLoading keeps its earlier value and no load
        // starts.
        if (!networkHelper.isConnected) {
            uiStateFlow.update { it.copy(errorMessage = R.string.no_internet) }
            return
        }
        viewModelScope.launch {
            // All three lists are passed empty, so every section check fails and the artist is
            // published with no sections.
            loadArtistDetail(id, songs = emptyList(), albums = emptyList(), videos = emptyList())
        }
    }
}
