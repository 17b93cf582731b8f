/*
 * Asks the cache DAO to delete cached songs tied to the given album ID.
 */
package app.repository

class DeleteAlbumSongsCoroutine(
    private val repository: AlbumRepository,
    private val albumId: String
) {
    suspend fun execute() {
        repository.cacheDao.deleteCacheSongsWithAlbumId(albumId)
    }
}
