/*
 * Removes the download state stored for the given song through playlistDao.
 */
package app.repository

suspend fun PlaylistRepository.deleteDownloadState(songId: String) {
    playlistDao.deleteDownloadState(songId)
}
