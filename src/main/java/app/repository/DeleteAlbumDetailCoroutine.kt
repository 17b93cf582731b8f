/*
 * Removes one cached album detail record through the album repository's cache DAO when execute
 * runs.
 */
package app.repository

import com.valnodex.data.local.models.album.AlbumDetail

class DeleteAlbumDetailCoroutine(
    private val repository: AlbumRepository,
    private val albumDetail: AlbumDetail
) {
    suspend fun execute() {
        repository.cacheDao.deleteAlbumDetail(albumDetail)
    }
}
