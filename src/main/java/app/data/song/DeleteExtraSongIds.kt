package app.data.song

import com.valnodex.data.local.dao.SongDao

/**
 * Deletes the library songs whose ids are not in the given (server) list.
 */
class DeleteExtraSongIds(val songDao: SongDao) {

    /**
     * Returns the DAO's own result; the ids are passed on unchanged.
     */
    suspend operator fun invoke(songIds: List<String>) = songDao.deleteExtraIds(songIds)
}
