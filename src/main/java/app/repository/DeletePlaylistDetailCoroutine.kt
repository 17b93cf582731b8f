/*
 * Deletes one cached playlist detail through the playlist repository's cache DAO when run is
 * called.
 */
package app.repository

import com.valnodex.data.local.models.playlist.PlaylistDetail

class DeletePlaylistDetailCoroutine(
    private val playlistRepository: PlaylistRepository,
    private val detail: PlaylistDetail
) {
    suspend fun run() {
        playlistRepository.cacheDao.deletePlaylistDetail(detail)
    }
}
