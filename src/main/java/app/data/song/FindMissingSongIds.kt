package app.data.song

import com.valnodex.data.local.dao.SongDao

/**
 * Returns the given ids that are not stored locally yet.
 */
class FindMissingSongIds(private val songDao: SongDao) {

    suspend operator fun invoke(songIds: List<String>): List<String> {
        val existingIds = songDao.getAllSongIds()
        // Works on a copy, so the caller's list is left unchanged and the input order is kept.
        return songIds.toMutableList().apply { removeAll(existingIds) }
    }
}
