/*
 * Fetches the home feed for the preferred country, flattens its items' songs into one list without
 * duplicate song ids, and sets download info only when songs were found.
 */
package app.assistant

import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.flow.firstOrNull

internal class TodaySongsLoader(private val repository: MediaAssistant) {
    suspend fun load(): List<Song> {
        val result = repository.homeRepository
            .fetchHome(repository.appPreference.country)
            .firstOrNull { it.data != null }
            ?.data

        val songs = result?.items.orEmpty()
            .flatMap { it.songs.orEmpty() }
            .distinctBy { it.songId }

        if (songs.isNotEmpty()) {
            repository.songUseCases.setSongDownloadInfo(songs, false)
        }
        return songs
    }
}
