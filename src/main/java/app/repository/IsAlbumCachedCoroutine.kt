/*
 * Checks the album cache by id, delegating straight to cacheDao.
 */
package app.repository

suspend fun AlbumRepository.isAlbumCached(albumId: String) = cacheDao.isAlbumCached(albumId)
