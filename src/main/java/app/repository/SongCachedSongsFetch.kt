/*
 * Loads all cached entries from the cache DAO, converting each to a Song.
 */
package app.repository

import com.valnodex.data.local.models.song.Song

class SongCachedSongsFetch(
    private val repository: SongRepository
) {
    suspend operator fun invoke(): List<Song> {
        return repository.cacheDao.getCachedSongs().map { it.toSong() }
    }
}
