/*
 * Writes the given songs into the local song cache through the album repository's cache DAO.
 */
package app.repository

import com.valnodex.data.local.models.song.CacheSong

class InsertAlbumsSongsRequest(
    private val repository: AlbumRepository,
    private val songs: ArrayList<CacheSong>
){
    suspend fun execute() {
        repository.cacheDao.insertCacheSong(songs)
    }
}
