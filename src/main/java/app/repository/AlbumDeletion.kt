/*
 * Deletes the stored album with the given id, doing nothing when none exists.
 */
package app.repository

internal class AlbumDeletion(
    private val repository: AlbumRepository,
    private val albumId: String,
) {
    suspend operator fun invoke() = repository.albumDao.getAlbum(albumId)?.let { repository.albumDao.deleteAlbum(it) }
}
