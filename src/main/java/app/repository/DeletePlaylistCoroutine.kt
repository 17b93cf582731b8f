/*
 * Deletes a playlist row, then asks the repository to drop that playlist from its cache and
 * deletes the returned detail and the detail stored under the same id.
 */
package app.repository

import com.valnodex.data.local.models.playlist.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeletePlaylistCoroutine(
    private val repository: PlaylistRepository,
    private val playlist: Playlist
) {
    suspend operator fun invoke(): Unit? {
        repository.playlistDao.deletePlaylist(playlist)

        val playlistId = playlist.playlistId
        // The playlist row is already deleted even when this returns null early.
        val playlistDetail = repository.deletePlaylistFromCache(playlistId) ?: return null
        withContext(Dispatchers.IO) {
            DeletePlaylistDetailCoroutine(repository, playlistDetail).run()
        }
        repository.deletePlaylistDetailWithId(playlistId)
        return Unit
    }
}
