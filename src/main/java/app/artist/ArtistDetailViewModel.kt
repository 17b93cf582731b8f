/*
 * Holds the artist detail screen state in one MutableStateFlow and fills it from the artist
 * repository, its cache and the local database. fetchArtistDetail checks the network, then tries
 * the cache, and calls the network only when the cache has nothing. Each result or error becomes a
 * copy of the state. The mutable flow and the repositories are public so that
 * ArtistPlayItemsAction and FollowOrUnfollowArtistAction, which take this view model, can read and
 * update the same state. Every change goes through update with copy, so collectors of uiScope or
 * uiState see each change as one new value.
 */
package app.artist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.song.SongUseCases
import app.media2.NetworkHelper
import app.repository.AlbumRepository
import app.repository.ArtistRepository
import app.repository.DownloadRepository
import app.repository.SongRepository
import app.util.Failure
import app.util.Success
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.valnodex.R
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.remote.responses.home.HomeItemsEntity
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.ellazo.GeneralError
import usecase.musicvideo.VideoUseCases

class ArtistDetailViewModel(
    val downloadRepository: DownloadRepository,
    val videoUseCases: VideoUseCases,
    songUseCases: SongUseCases,
    val songRepository: SongRepository,
    appPreference: AppPreference,
    val artistRepository: ArtistRepository,
    val albumRepository: AlbumRepository,
    val appDatabase: AppDatabase,
    val networkHelper: NetworkHelper
) : ViewModel() {
    /**
     * Public and mutable because the action classes in this package update it directly; uiScope is
     * the read-only view of the same flow.
     */
    val _uiState = MutableStateFlow(ArtistDetailState())
    val uiScope = _uiState.asStateFlow()

    /** The state under the name the Java listeners read it by (QualityNavListener). */
    @JvmField
    val uiState = uiScope

    var readyToPlay = true

    /**
     * Builds the detail from the one the repository holds plus the given lists. When none is held
     * it only sets isLoading to true and ignores the lists. Each non-empty list is serialized with
     * Gson, parsed back into a JsonArray and wrapped in a HomeItemsEntity with a type key and a
     * title. An empty list adds no section, so songs and videos with no albums give two sections,
     * "song" then "video".
     */
    private suspend fun fetchDetailWithItems(
        apiId: String,
        sdongs: List<*>,
        albums: List<*>,
        videos: List<*>
    ) {
        val artistDetailCached = artistRepository.getArtistDetail(apiId)
        if (artistDetailCached != null) {
            val gson = Gson()
            val items = mutableListOf<HomeItemsEntity>()
            if (sdongs.isNotEmpty()) {
                val jsonSong = gson.toJson(sdongs)
                val jsonArrSong: JsonArray = JsonParser.parseString(jsonSong).asJsonArray
                items.add(HomeItemsEntity("song", "Tracks", null, jsonArrSong))
            }
            if (albums.isNotEmpty()) {
                val jsonAlbum = gson.toJson(albums)
                val jsonArrAlbum: JsonArray = JsonParser.parseString(jsonAlbum).asJsonArray
                items.add(HomeItemsEntity("album", "Albums", null, jsonArrAlbum))
            }
            if (videos.isNotEmpty()) {
                val jsonVideo = gson.toJson(videos)
                val jsonArrVideo: JsonArray = JsonParser.parseString(jsonVideo).asJsonArray
                items.add(HomeItemsEntity("video", "videos", null, jsonArrVideo))
            }
            // The new list replaces any items the held detail had, and that object is changed in
            // place before it goes into the state.
            artistDetailCached.items = items
            _uiState.update {
                it.copy(
                    detail = artistDetailCached,
                    isLoading = false,
                )
            }
        } else
            _uiState.update { it.copy(isLoading = true) }
    }
    suspend fun fetchRelatedItems(playListsId: ArrayList<String>): ArrayList<Any> {
        val relatedItems = arrayListOf<Any>()
        // Ids with no stored music video are dropped by synVideoList, so the result can be shorter
        // than playListsId.
        relatedItems.addAll(videoUseCases.synVideoList(playListsId))
        return relatedItems
    }
    /** The stored music videos with these ids, with their library and download state. */
    private suspend fun VideoUseCases.synVideoList(ids: List<String>) =
        libraryStatusSync.syncLibraryStatus(ids.mapNotNull { appDatabase.obsaLinDao().getMusicVideo(it) })

    /**
     * Returns at once when offline and sets only messageId; isLoading and the cache are left
     * alone, so a cached detail is not shown without a connection.
     */
    fun fetchArtistDetail(apiId: String) {
        // If no internet connection prevent further loading
        if (!networkHelper.isNetworkConnected()) {
            _uiState.update { it.copy(messageId = R.string.no_internet) }
            return
        }
        // Load from cache first
        viewModelScope.launch {
            // A cache hit ends the coroutine here, so the network is not asked for this artist.
            val artistDetailCached = artistRepository.getArtistDetailFromCache(apiId)
            if (artistDetailCached != null) {
                _uiState.update {
                    it.copy(
                        detail = artistDetailCached,
                        isLoading = false,
                    )
                }
                return@launch
            }
            // Cache empty; fetch from network
            when (val response = artistRepository.getListArtistDetail(apiId)
            ) {
                is Success -> {
                    val artist = response.data
                    // The follow state is stored locally before the items are checked, so it is
                    // saved even when the detail is then left out of the state.
                    appDatabase.artistDao().setArtistFollowedState(apiId, artist.isFollowing)
                    // Counts sections whose items are neither null nor empty; for sections holding
                    // null, [] and [x] the count is 1, so hasItems is true. With no such section
                    // the detail is not put in the state and only loading stops.
                    val hasItems = artist.items.count {
                        it.items?.toList().isNullOrEmpty() == false
                    } != 0
                    if (hasItems) {
                        _uiState.update {
                            it.copy(
                                detail = response.data,
                                isLoading = false,
                            )
                        }
                    } else {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }

                is Failure -> {
                    // Each error kind maps to one message: network and unknown errors to a string
                    // resource id, API errors to the error's own message text. Loading stops in
                    // every case.
                    when (response.error) {
                        is GeneralError.NetworkError -> _uiState.update {
                            it.copy(
                                messageId = R.string.check_network_connection,
                                isLoading = false
                            )
                        }

                        is GeneralError.UnknownError -> _uiState.update {
                            it.copy(
                                messageId = R.string.failed_to_load,
                                isLoading = false
                            )
                        }

                        is GeneralError.ApiError -> _uiState.update {
                            it.copy(
                                message = response.error.message, isLoading = false
                            )
                        }
                    }
                }
            }
        }
    }
}
