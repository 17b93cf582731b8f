package app.repository

import com.valnodex.data.local.dao.CacheDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlaylistRepository(private val cacheDao: CacheDao) {

    /**
     * Runs the cache insert on the IO dispatcher so callers may invoke it from the main thread.
     */
    suspend fun insertPlaylistSongs(songs: ArrayList<PlaylistSong>) = withContext<Unit>(Dispatchers.IO) {
        cacheDao.insertCacheSong(songs)
    }

}
