package app.playlist.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.song.SongUseCases
import app.media2.NetworkHelper
import app.repository.DownloadRepository
import app.repository.FollowPlaylistRequest
import app.repository.PlaylistRepository
import app.repository.insertPlaylist
import app.repository.insertDownloadState
import com.valnodex.data.local.models.playlist.PlaylistDownloadState
import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.repository.ChangeTitleCoroutine
import app.repository.changeAccessibilityCoroutine
import app.ui.listeners.SortOptions
import com.valnodex.data.remote.requests.ChangePlaylistAccessibilityRequest
import com.valnodex.data.remote.requests.ChangePlaylistTitleRequest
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
    @JvmField val appPreference: AppPreference,
    val songUseCases: SongUseCases,
    val downloadManagerUseCases: DownloadManagerUseCases,
    val networkHelper: NetworkHelper
) : ViewModel() {

    @JvmField
    val mutableUiState = MutableStateFlow(PlaylistDetailState())
    val uiState = mutableUiState.asStateFlow()

    var playlistId: String = ""

    /** Set when the loaded detail is to be kept in the database too (a playlist in the library). */
    var shouldFetchRemote: Boolean = false

    /** Set once a detail has reached the state. */
    @JvmField
    var shouldLoadOnStart: Boolean = false

    /** The sort the sort sheet (SortChangeHandler) stores: default (server order), artist or title. */
    val sortType: SortOptions.SortType
        get() = appPreference.prefs.getString("detail_playlist_sort_type", "default").let { key -> SortOptions.SortType.ENTRIES.firstOrNull { it.key == key } } ?: SortOptions.SortType.Default

    /** Ascending or descending. */
    val sortOrder: SortOptions.SortOrder
        get() = appPreference.prefs.getString("detail_playlist_sort_order", "asc").let { key -> SortOptions.SortOrder.ENTRIES.firstOrNull { it.key == key } } ?: SortOptions.SortOrder.Ascending

    companion object {
        /** Sorts in place by the type, then reverses for a descending order. */
        @JvmStatic
        fun sortSongs(sortType: SortOptions.SortType, sortOrder: SortOptions.SortOrder, list: ArrayList<Song>) {
            if (list.size > 1) when (sortType) {
                SortOptions.SortType.Title -> list.sortBy { it.title }
                SortOptions.SortType.Artist -> list.sortBy { it.artists }
                SortOptions.SortType.Default -> {}
            }
            if (sortOrder == SortOptions.SortOrder.Descending) list.reverse()
        }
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
        mutableUiState.update { it.with(isLoading = true) }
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

    // The user's playlist detail (MyPlayListDetailFragment) and its edits

    /** Set while a song of the list is loading to play. */
    var isLoading = false

    /** Set while a song tapped on the public playlist detail is loading to play (ObservePlaybackEventsJob's runnables clear it). */
    @JvmField
    var editing = false

    /** Set when the playlist is the user's own (it can be edited). */
    var isOwner = false

    /** The follow state the header starts with, until the detail brings its own. */
    var isFollowing = false

    /** The Fetch group of the playlist's downloads (the playlist id's hash). */
    @JvmField
    var sortIndex = 0

    /** Set once a download of the playlist's songs has started. */
    var isDownloadStarted = false

    /** Set once the screen has drawn the loaded detail and its songs. */
    var isDetailShown = false

    /** The loaded detail, or null before it is. */
    val playlistDetail: PlaylistDetail? get() = mutableUiState.value.detail

    fun messageShown() = mutableUiState.update { it.with(messageId = null, message = null) }

    /** The first time, the playlist's stored download state is read (LoadDownloadStateContinuation). */
    fun detailHandled() {
        if (!isDetailShown) viewModelScope.launch { LoadDownloadStateContinuation(this@PlaylistDetailViewModel)() }
        isDetailShown = true
    }

    fun failedHandled() = mutableUiState.update { it.with(failed = false) }

    fun followStateHandled() = mutableUiState.update { it.with(followState = null) }

    fun downloadStartHandled() = mutableUiState.update { it.with(songsDownloadStart = null) }

    fun titleChangeHandled() = mutableUiState.update { it.with(onTitleChanged = null) }

    fun coverChangeHandled() = mutableUiState.update { it.with(isCoverChanged = null) }

    /** The downloads changed: the songs' download info is read again. */
    fun onDownloadsRefreshed() {
        val detail = mutableUiState.value.detail ?: return
        viewModelScope.launch(Dispatchers.IO) { ReloadSongsDownloadInfoContinuation(this@PlaylistDetailViewModel, detail)() }
    }

    /** Renames the playlist on the server; the stored playlist and the header follow. */
    fun changeTitle(title: String) {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { ChangeTitleCoroutine(playlistRepository, ChangePlaylistTitleRequest(playlistId, title))() }) {
                is Success -> {
                    mutableUiState.value.detail?.title = title
                    mutableUiState.update { it.with(onTitleChanged = title) }
                }
                is Failure -> showError(result.value)
            }
        }
    }

    /** The playlist made private or public on the server; the detail and the stored playlist follow. */
    fun changeAccessibility(playlistId: String, isPrivate: Boolean) {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { changeAccessibilityCoroutine(playlistRepository, ChangePlaylistAccessibilityRequest(playlistId, isPrivate)) }) {
                is Success -> {
                    mutableUiState.value.detail?.isPrivate = isPrivate
                    withContext(Dispatchers.IO) {
                        playlistRepository.playlistDao.getPlaylist(playlistId)?.let { playlistRepository.playlistDao.updatePlaylist(it.copy(isPrivate = isPrivate)) }
                    }
                }
                is Failure -> showError(result.value)
            }
        }
    }

    /** The songs the list shows now (their download state set) become the detail's. */
    fun replaceSongs(songs: List<Song>) {
        mutableUiState.value.detail?.songsList?.apply { clear(); addAll(songs) }
    }

    /** The playlist's songs cached again in the given order (UpdatePlaylistSongsOrderCoroutine). */
    suspend fun savePlaylistCache(playlistId: String, songs: List<Song>) {
        playlistRepository.insertPlaylistSongs(ArrayList(songs.map { it.toPlaylistCache(playlistId) }))
    }

    /** Puts a song's new copy (its download state changed) in the detail's list. */
    fun updateSong(song: Song) {
        val songs = mutableUiState.value.detail?.songsList ?: return
        val index = songs.indexOfFirst { it.songId == song.songId }
        if (index >= 0) songs[index] = song
    }

    fun showError(error: GeneralError) = mutableUiState.update {
        if (error is GeneralError.ApiError) it.with(message = error.message) else it.with(messageId = com.valnodex.R.string.check_network_connection)
    }

    // the playlist's download state (the download button and its sheet, app.ui.fragments3.PlaylistDownloadStateFragment)

    /** The playlist's download state, until a stored one is read: not downloaded. */
    @JvmField
    var downloadState = PlaylistDownloadStateOptions.DownloadStateOffNotDownloaded

    /** Set while the playlist's songs download (the download button or auto-download started it). */
    @JvmField
    var isPlaylistDownloading = false

    /** Each state changed or read, for the screen to act on (playlistdetail.DownloadStateObserver). */
    val eventChannel = Channel<PlaylistDownloadStateOptions>()
    val events = eventChannel.receiveAsFlow()

    /** Stores the state for the playlist (its row's id is the playlist id's hash), then hands it to the screen. */
    fun changeDownloadState(state: PlaylistDownloadStateOptions) {
        downloadState = state
        viewModelScope.launch {
            playlistRepository.insertDownloadState(PlaylistDownloadState(playlistId.hashCode(), playlistId, state.stateValue))
            eventChannel.send(state)
        }
    }
}

/** A copy of the state with the named fields changed (the Java state's own copy takes a mask). */
fun PlaylistDetailState.with(
    isLoading: Boolean = this.isLoading,
    messageId: Int? = this.messageId,
    message: String? = this.message,
    failed: Boolean = this.failed,
    followState: Boolean? = this.followState,
    songsDownloadStart: Boolean? = this.songsDownloadStart,
    isPlaylistDeleted: Boolean = this.isPlaylistDeleted,
    onTitleChanged: String? = this.onTitleChanged,
    isCoverChanged: String? = this.isCoverChanged,
    isSongOrderChanged: Boolean = false,
): PlaylistDetailState = PlaylistDetailState(isLoading, detail, sortedList, searchResults, isPlaylistCachedInDB, isPlaylistCachedOnDisk,
    messageId, message, failed, followState, songsDownloadStart, backPressed, isPlaylistDeleted, onTitleChanged, isCoverChanged,
    isSongOrderChanged, isItemsHandled, showPurchase)
