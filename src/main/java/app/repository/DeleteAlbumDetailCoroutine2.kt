/*
 * Deletes the cached album detail stored under the given album id.
 */
package app.repository

suspend fun AlbumRepository.DeleteAlbumDetailCoroutine2(albumId: String) =
    cacheDao.deleteAlbumDetailWithId(albumId)
