package app.repository

import com.valnodex.data.local.dao.LyricDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SongRepository(private val lyricDao: LyricDao) {

    /**
     * Reads the cached lyric on the IO dispatcher; the result is whatever the DAO returns for this
     * id.
     */
    suspend fun getCachedLyric(songId: String) = withContext(Dispatchers.IO) {
        lyricDao.getSongLyric(songId)
    }

}
