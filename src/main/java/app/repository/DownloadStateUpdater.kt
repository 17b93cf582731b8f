/*
 * Writes a download state value for one playlist through the repository's playlist DAO.
 */
package app.repository

class DownloadStateUpdater(
    private val repository: PlaylistRepository,
    private val playlistId: String,
    private val state: Int,
) {
    suspend fun update() {
        repository.playlistDao.updateDownloadState(playlistId, state)
    }
}
