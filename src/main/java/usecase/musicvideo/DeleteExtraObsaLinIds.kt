package usecase.musicvideo

import com.valnodex.data.local.dao.MusicVideoDao

/**
 * Deletes the library music videos whose ids are not in the given (server) list.
 */
class DeleteExtraObsaLinIds(val musicVideoDao: MusicVideoDao) {

    /**
     * Per the class comment, any stored id missing from videoIds is deleted, so pass the complete
     * server list.
     */
    suspend operator fun invoke(videoIds: List<String>) = musicVideoDao.deleteExtraIds(videoIds)
}
