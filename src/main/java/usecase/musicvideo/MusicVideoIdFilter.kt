/*
 * Returns the given ids minus those already stored, keeping input order and repeats of missing
 * ids.
 */
package usecase.musicvideo

import com.valnodex.data.local.dao.MusicVideoDao

class MusicVideoIdFilter(private val musicVideoDao: MusicVideoDao) {

    suspend fun filterMissingIds(ids: List<String>): List<String> {
        val existingIds = musicVideoDao.getAllMusicVideoIds()

        return ids.toMutableList().apply {
            removeAll(existingIds)
        }
    }
}
