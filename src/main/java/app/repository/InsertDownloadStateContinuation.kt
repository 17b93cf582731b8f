/*
 * Stores a playlist download state through playlistDao, switching to the IO dispatcher for the
 * database call.
 */
package app.repository

import com.valnodex.data.local.models.playlist.PlaylistDownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlaylistRepository.insertDownloadState(downloadState: PlaylistDownloadState) = withContext(Dispatchers.IO) {
    playlistDao.insertDownloadState(downloadState)
}
