package app.playlist.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.song.SongUseCases
import app.media2.NetworkHelper
import app.repository.DownloadRepository
import app.repository.FollowPlaylistRequest
import app.repository.PlaylistRepository
import app.repository.insertPlaylist
import app.util.Failure
import app.util.Success
import com.valnodex.data.local.models.playlist.PlaylistDetail
import com.valnodex.data.local.models.song.Song
import com.valnodex.utils.AppPreference
import app.downloads.DownloadManagerUseCases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError

/** The name some of the screen's jobs use for the same view model. */
typealias PlayListDetailViewModel = PlaylistDetailViewModel

/**
 * Playlist detail screen model (MISSING in the tree; written from its callers in
 * app/playlist/detail and its DI case): the screen state, the playlist being shown, the sort the
 * sort sheet stores, loading the detail from the server and following the playlist.
 */
class PlaylistDetailViewModel(
    val playlistRepository: PlaylistRepository,
    val downloadRepository: DownloadRepository,
    val appPreference: AppPreference,
    val songUseCases: SongUseCases,
    val downloadManagerUseCases: DownloadManagerUseCases,
    val networkHelper: NetworkHelper
) : ViewModel() {

    val mutableUiState = MutableStateFlow(PlaylistDetailState())
    val uiState = mutableUiState.asStateFlow()

    var playlistId: String = ""

    /** Set when the loaded detail is to be kept in the database too (a playlist in the library). */
    var shouldFetchRemote: Boolean = false

    /** Set once a detail has reached the state. */
    var shouldLoadOnStart: Boolean = false

    /** The sort the sort sheet stores: "default" (server order) or "title". */
    val sortType: String get() = appPreference.prefs.getString("detail_playlist_sort_type", "default") ?: "default"

    /** "asc" or "desc". */
    val sortOrder: String get() = appPreference.prefs.getString("detail_playlist_sort_order", "asc") ?: "asc"

    /** Sorts in place by the type, then reverses for a descending order. */
    fun sortSongs(sortType: String, sortOrder: String, list: ArrayList<Song>) {
        if (sortType == "title" && list.size > 1) list.sortBy { it.title }
        if (sortOrder == "desc") list.reverse()
    }

    /** Keeps the playlist row and its songs in the database. */
    suspend fun syncPlaylist(detail: PlaylistDetail) {
        withContext(Dispatchers.IO) {
            playlistRepository.insertPlaylist(detail)
            playlistRepository.insertPlaylistSongs(ArrayList(detail.songsList.map { it.toPlaylistCache(detail.id) }))
        }
    }

    /** Asks the server for the playlist; songs given are kept, the missing ones fetched. */
    fun requestForDetail(playlistId: String, songs: ArrayList<Song>?) {
        this.playlistId = playlistId
        viewModelScope.launch { RequestForDetailContinuation(this@PlaylistDetailViewModel, playlistId, songs)() }
    }

    /** Filters the playlist's songs by title into the search results; an empty query clears them. */
    fun searchSongs(query: String) {
        val detail = mutableUiState.value.detail ?: return
        val results = if (query == "") null else detail.songsList.filter { it.title.lowercase().contains(query.lowercase()) }
        mutableUiState.update { it.copy(isLoading = it.isLoading, searchResults = results) }
    }

    /** Follows or unfollows the playlist on the server; the answer is the new follow state. */
    fun toggleFollow() {
        viewModelScope.launch {
            when (val result = FollowPlaylistRequest(playlistRepository, playlistId).execute()) {
                is Success -> {
                    mutableUiState.value.detail?.isFollowing = result.value
                    mutableUiState.update { it.copy(followState = result.value) }
                    if (result.value) mutableUiState.value.detail?.let { syncPlaylist(it) }
                }
                is Failure -> mutableUiState.update {
                    val error = result.value
                    if (error is GeneralError.ApiError) it.copy(error = error.message) else it.copy(localError = com.valnodex.R.string.check_network_connection)
                }
            }
        }
    }
}
