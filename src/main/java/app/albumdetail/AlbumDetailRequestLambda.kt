/*
 * Fetches an album's detail and writes the outcome into the view model's UI state. On success it
 * records whether every song is downloaded, caches the album only when caching is checked, then
 * publishes the detail. On failure each error kind maps to a message, and each failure branch also
 * sets the download-start flag.
 */
package app.albumdetail

import app.util.Failure
import app.util.Success
import com.valnodex.R
import com.valnodex.data.local.models.album.AlbumDetail
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.flow.update
import net.ellazo.GeneralError

/** Requests the album detail and puts it, or the error, into the UI state. */
internal suspend fun AlbumDetailViewModel.requestForDetail(albumId: String, songList: ArrayList<Song>?) {
    when (val result = albumRepository.getAlbumDetail(albumId, songList)) {
        is Success -> {
            // The cast assumes successful data is an AlbumDetail; any other type throws
            // ClassCastException.
            val albumDetail = result.data as AlbumDetail

            // An empty song list gives 0 == 0, so it counts as offline.
            isOffline = albumDetail.songsList.count { it.isDownloaded } == albumDetail.songsList.size

            if (isCacheChecked) {
                cacheAlbum(albumDetail)
            }

            _uiState.update { it.copy(detail = albumDetail) }
        }
        is Failure -> {
            when (val error = result.error) {
                is GeneralError.ApiError -> {
                    _uiState.update {
                        // songsDownloadStart is true only for an empty, non-null songList; null or
                        // a filled list gives false.
                        it.copy(
                            message = error.message,
                            songsDownloadStart = songList?.isEmpty() ?: false
                        )
                    }
                }
                is GeneralError.NetworkError -> {
                    _uiState.update {
                        it.copy(
                            messageId = R.string.check_network_connection,
                            songsDownloadStart = songList?.isEmpty() ?: false
                        )
                    }
                }
                is GeneralError.UnknownError -> {
                    _uiState.update {
                        it.copy(
                            messageId = R.string.failed_to_load,
                            songsDownloadStart = songList?.isEmpty() ?: false
                        )
                    }
                }
            }
        }
    }
}
