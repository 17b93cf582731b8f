package album.usecases

import com.valnodex.data.local.dao.AlbumDao

/**
 * Deletes the library albums whose ids are not in the given (server) list.
 */
class DeleteExtraAlbumIds(val albumDao: AlbumDao) {

    /**
     * Returns whatever the DAO's delete returns; the ids are passed on unchanged.
     */
    suspend operator fun invoke(albumIds: List<String>) = albumDao.deleteExtraIds(albumIds)
}
