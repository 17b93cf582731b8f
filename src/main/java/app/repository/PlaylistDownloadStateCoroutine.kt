/*
 * Reads the download state of one playlist from the playlist DAO.
 */
package app.repository

suspend fun playlistDownloadState(repository: PlaylistRepository, playlistId: String) =
    repository.playlistDao.getDownloadState(playlistId)
