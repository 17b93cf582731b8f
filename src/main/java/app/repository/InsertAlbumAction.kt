/*
 * Turns an album detail into an Album row, copying its fields in order with the last flag set to
 * false, and inserts that row.
 */
package app.repository

import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.album.AlbumDetail

class InsertAlbumAction(private val albumDetail: AlbumDetail, private val repository: AlbumRepository) {
    suspend operator fun invoke() {
        with(albumDetail) {
            Album(id, albumTitle, albumArtist, albumArtistId, photo, thumbnail, releaseAt, updatedAt, false)
        }.let { repository.albumDao.insertAlbum(it) }
    }
}
