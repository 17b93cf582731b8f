/*
 * Writes an updated album detail into cacheDao on the IO dispatcher and returns the DAO call's
 * result.
 */
package app.repository

import com.valnodex.data.local.models.album.AlbumDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlbumRepository.updateAlbumsDetail(
    albumDetail: AlbumDetail
) = withContext(Dispatchers.IO) {
    cacheDao.updateAlbumDetail(albumDetail)
}
