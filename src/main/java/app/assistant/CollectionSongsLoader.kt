/*
 * Reads the library songs from the local database, sets their download info with the flag true,
 * and returns them sorted.
 */
package app.assistant

import com.valnodex.data.local.models.song.Song

internal class CollectionSongsLoader(private val repository: MediaAssistant) {
    suspend fun load(): List<Song> {
        val dbSongs = repository.appDatabase.songDao().getLibrarySongsList()
        repository.songUseCases.setSongDownloadInfo(dbSongs, true)
        return repository.sortSongs(dbSongs)
    }
}
