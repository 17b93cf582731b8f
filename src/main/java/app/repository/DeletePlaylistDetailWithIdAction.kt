/*
 * Removes the cached detail of one playlist, by id, through the repository's cache DAO.
 */
package app.repository

class DeletePlaylistDetailWithIdAction(private val repository: PlaylistRepository, private val playlistId: String) {
    suspend operator fun invoke() {
        repository.cacheDao.deletePlaylistDetailWithId(playlistId)
    }
}
