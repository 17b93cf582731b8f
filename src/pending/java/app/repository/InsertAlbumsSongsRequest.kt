package app.repository

/**
 * Writes the given songs into the cache table and returns nothing.
 */
class InsertAlbumsSongsRequest(
    private val repository: AlbumRepository,
    private val songs: ArrayList<Song>
){
    suspend fun execute() {
        repository.cacheDao.insertCacheSong(songs)
    }
}
