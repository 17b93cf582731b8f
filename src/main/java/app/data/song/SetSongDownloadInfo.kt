/*
 * Fills each song in a list with its download state, file path, artwork path and a unique id, then
 * writes collection flags and new cache rows back through the DAOs. Download info and artwork are
 * fetched in batches keyed by distinct song id, and each song is then updated in place. Ids for
 * the two DAO updates and the songs for the cache insert are gathered during the loop and sent
 * after it.
 */
package app.data.song

import com.valnodex.data.local.dao.ArtworkDao
import com.valnodex.data.local.dao.CacheDao
import com.valnodex.data.local.dao.SongDao
import com.valnodex.data.local.dao.SongDownloadInfoDao
import com.valnodex.data.local.models.Artwork
import com.valnodex.data.local.models.song.CacheSong
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongSimpleDownloadInfo
import app.repository.DownloadRepository
import app.repository.getSimpleDownloadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class SetSongDownloadInfo constructor(private val dataSource: DownloadRepository, private val artworkDao: ArtworkDao, private val songDao: SongDao, private val songDownloadInfoDao: SongDownloadInfoDao, private val cacheDao: CacheDao)  {
    /**
     * Cleared at the start of every call, so these ids only hold within one call, while
     * collectionUniqueIds keeps its ids for the life of the instance.
     */
    private val uniqueIds = HashMap<String, Long>()
    private val collectionUniqueIds = HashMap<String, Long>()

    suspend operator fun invoke(songs: List<Song>, fromStaticCollection: Boolean): List<Song> = withContext(Dispatchers.IO) {
        uniqueIds.clear()
        val ids = if (fromStaticCollection) collectionUniqueIds else uniqueIds

        val list = songs.toMutableList()

        val map = mutableMapOf<String, SongSimpleDownloadInfo>()
        val artworkMap = mutableMapOf<String, Artwork>()
        val songIdsInCollection = songDao.getAllSongIds().toHashSet()
        val songIdsInCache = cacheDao.getAllCachedSongIds().toHashSet()

        // Duplicate song ids are removed first, and each lookup gets at most 900 ids.
        for (songIds in list.map(Song::songId).distinct().chunked(900)) {
            dataSource.getSimpleDownloadInfo(songIds).forEach { map[it.songId] = it }
            artworkDao.getArtwork(songIds).forEach { artworkMap[it.songId] = it }
        }

        val idsInCollection = mutableListOf<String>()
        val idsNotInCollection = mutableListOf<String>()
        val songsNoCollection = mutableListOf<CacheSong>()

        // Assigns a random positive id that is not yet used by another song
        fun Song.setUniqueId()
        {
            if (itemUniqueId == -1L)
            {
                // A missing or zero entry means no id has been assigned to this songId, so every
                // copy of the same song gets the same id.
                var uniqueId = ids[songId] ?: 0L
                if (uniqueId == 0L)
                {
                    // Masking with Long.MAX_VALUE clears the sign bit so the id is never negative;
                    // the loop repeats while another songId already holds that value.
                    do { uniqueId = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE }
                    while (ids.containsValue(uniqueId))
                    ids[songId] = uniqueId
                }
                itemUniqueId = uniqueId
            }
        }

        for (i in list.indices)
        {
            val song = list[i]

            song.setUniqueId()

            artworkMap[song.songId]?.let { song.artworkPath = it.path }

            map[song.songId]?.let {
                song.isDownloaded = it.isDownloaded
                song.songPath = it.path
                val inCollection = songIdsInCollection.contains(it.songId)
                // Only songs whose flag flips to true are queued, but every song outside the
                // collection is queued as not-in-collection, whatever its previous flag.
                if (inCollection && !it.isInCollection)
                {
                    it.isInCollection = true
                    idsInCollection.add(it.songId)
                } else if (!inCollection)
                {
                    it.isInCollection = false
                    idsNotInCollection.add(it.songId)
                }

                // Songs outside the collection that have no cache row yet are queued for a new
                // cache entry.
                if (!songIdsInCache.contains(it.songId) && !inCollection)
                    songsNoCollection.add(song.toCacheSong())
            }

            song.setUniqueId()

            list[i] = song
        }

        // Each DAO is called once, after the loop, with the full lists, which may be empty.
        songDownloadInfoDao.updateAsInCollection(idsInCollection)
        songDownloadInfoDao.updateAsNotInCollection(idsNotInCollection)
        cacheDao.insertCacheSong(songsNoCollection)

        list
    }
}
