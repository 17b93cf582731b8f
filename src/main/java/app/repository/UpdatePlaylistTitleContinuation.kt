/*
 * Sets the new title on the stored playlist, then on the cached detail, which is removed and
 * reinserted.
 */
package app.repository

suspend fun PlaylistRepository.updatePlaylistTitle(playlistId: String, title: String) {
    playlistDao.getPlaylist(playlistId)?.apply {
        this.title = title
        savePlaylist(this)
    }

    deletePlaylistFromCache(playlistId)?.apply {
        this.title = title
        insertPlaylistDetail(this)
    }
}
