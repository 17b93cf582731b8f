/*
 * Returns an album's cached detail by looking up its id in cacheDao.
 */
package app.repository

class AlbumDetailFetcher(
    private val repository: AlbumRepository,
    private val albumId: String
) {
    suspend operator fun invoke() = repository.cacheDao.getAlbumDetail(albumId)
}
