/*
 * Writes the given playlist detail over its cached copy using the playlist repository's cache DAO.
 */
package app.repository

import com.valnodex.data.local.models.playlist.PlaylistDetail

class UpdatePlaylistDetailCoroutine(
    private val repository: PlaylistRepository,
    private val detail: PlaylistDetail
) {
    suspend fun execute() {
        repository.cacheDao.updatePlaylistDetail(detail)
    }
}
