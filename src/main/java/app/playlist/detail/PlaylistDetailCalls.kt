package app.playlist.detail

import app.repository.PlaylistDetailRequest
import app.repository.PlaylistRepository
import com.valnodex.data.local.models.playlist.PlaylistDetail
import com.valnodex.data.local.models.song.Song

/**
 * The Kotlin copy the screen's jobs call on the Java state (the jobs name the message fields
 * localError and error, and canLoadLocalData is the state's songsDownloadStart); the cache flags
 * carry over and isLoading ends, as in the state's own copy. The download job's names:
 * isRefreshing is songsDownloadStart, isDownloadError is failed, isPremium is showPurchase; the
 * clone job names the messages messageId and message; the cover job names isCoverChanged coverPhoto.
 */
fun PlaylistDetailState.copy(
    isLoading: Boolean = false,
    detail: PlaylistDetail? = this.detail,
    searchResults: List<Song>? = this.searchResults,
    localError: Int? = this.messageId,
    error: String? = this.message,
    canLoadLocalData: Boolean? = this.songsDownloadStart,
    followState: Boolean? = this.followState,
    isRefreshing: Boolean? = canLoadLocalData,
    isDownloadError: Boolean = this.failed,
    isPremium: Boolean = this.showPurchase,
    messageId: Int? = localError,
    message: String? = error,
    isSongOrderChanged: Boolean = this.isSongOrderChanged,
    coverPhoto: String? = this.isCoverChanged,
): PlaylistDetailState = PlaylistDetailState(isLoading, detail, sortedList, searchResults, isPlaylistCachedInDB, isPlaylistCachedOnDisk,
    messageId, message, isDownloadError, followState, isRefreshing, backPressed, isPlaylistDeleted, onTitleChanged, coverPhoto,
    isSongOrderChanged, isItemsHandled, isPremium)

/** Asks the server for the playlist detail (songs given are kept, the missing ones fetched). */
suspend fun PlaylistRepository.getPlaylistDetail(playlistId: String, songs: ArrayList<Song>?) = PlaylistDetailRequest(this, playlistId, songs)()

/** The server's message of an API error. */
val net.ellazo.GeneralError.message: String? get() = (this as? net.ellazo.GeneralError.ApiError)?.message
