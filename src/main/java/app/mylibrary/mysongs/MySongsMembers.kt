package app.mylibrary.mysongs

import app.mylibrary.MyLibraryViewModel
import app.mylibrary.stopDownloadJob
import app.repository.DownloadRepository
import app.repository.SongCachedSongsFetch
import app.repository.SongRepository
import app.repository.UserUpdatedSongsRequest
import app.repository.getSongsByIds
import app.songlist.SongListAdapter
import app.util.ApiResult
import app.util.Failure
import app.util.Success
import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.launch
import ui.hilt.LibraryOptions

/*
 * Members the my-songs screen (MySongsFragment, SongLibraryViewModel) calls under names the tree
 * has under others; each hands on to the tree's own member. Written from their callers.
 */

// The library's cached songs (SongCachedSongsFetch), its updated song ids, and the songs of the
// ids given (getSongsByIds stores them in the library).
internal suspend fun SongRepository.getCachedSongs(): List<Song> = SongCachedSongsFetch(this)()

/**
 * Success with a null list becomes an empty list, so callers never get null; a Failure passes
 * through unchanged.
 */
internal suspend fun SongRepository.getUserUpdatedSongs(): ApiResult<List<String>> =
    when (val result = UserUpdatedSongsRequest(this).execute()) {
        is Success -> Success(result.data ?: emptyList())
        is Failure -> result
    }

internal suspend fun SongRepository.removeSongsByIds(request: MultipleIDsRequest) = getSongsByIds(request)

internal suspend fun SongRepository.checkSongsUpdatedAt(): String? = app.repository.checkSongsUpdatedAt(this)

internal suspend fun DownloadRepository.getNotInCollectionDownloads() =
    songDownloadInfoDao.getAllDownloadsNotInCollection()

// The stored preference value of each library option (LibraryOptions' key).
internal val LibraryOptions.ShowType.value: String get() = key
internal val LibraryOptions.SortType.value: String get() = key
internal val LibraryOptions.SortOrder.value: String get() = key

/** The Kotlin copy of the Java state (copy$default keeps the lists). */
internal fun MySongsState.copy(
    isLoading: Boolean = this.isLoading,
    failedToUpdateCollection: Boolean? = this.failedToUpdateCollection,
    collectionEmpty: Boolean? = this.collectionEmpty,
) = MySongsState(isLoading, allSongs, userSongs, failedToUpdateCollection, collectionEmpty)

internal fun SongListAdapter.submitList(songs: List<Song>) = setSongList(songs, false)

/** The adapter marks the song of this id as the one playing. */
internal fun SongListAdapter.changeSongId(songId: String) = onDownloadCancelled(songId)

internal fun AppPreference.getIsFarsi() = isFarsi()

internal fun MyLibraryViewModel.getSongRepository() = songRepository

/**
 * The stop is launched in viewModelScope and returns at once. Callers don't wait for it, and it is
 * cancelled if the view model is cleared first.
 */
internal fun MyLibraryViewModel.stopDownload(songId: String) {
    viewModelScope.launch { stopDownloadJob(this@stopDownload, songId) }
}

internal val SongLibraryViewModel.userSongsList get() = songsFlow
internal val SongLibraryViewModel.userSongs get() = uiState
internal fun SongLibraryViewModel.getAppDatabase() = appDatabase
internal fun SongLibraryViewModel.getNetworkHelper() = networkHelper
internal fun SongLibraryViewModel.getAppPreference() = appPreference

// The layout's views under the names the screen uses.
internal val app.ui.binding.MySongsBinding.songsRecyclerView get() = userSongsRecyclerView
internal val app.ui.binding.MySongsBinding.progressBar get() = loadingProgress

internal fun AppPreference.getPrefs() = prefs
