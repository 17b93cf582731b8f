/*
 * Loads the library song list from the database and returns it with download info attached,
 * passing forceList true.
 */
package ui.library.songs

import com.valnodex.data.local.models.song.Song

class UserSongsSortCoroutine(
    private val viewModel: UserSongsViewModel
) {
    suspend fun run(): List<Song> {
        val songs = viewModel.database.songDao().getLibrarySongsList()
        return viewModel.songUseCases.songDownloadInfo.setSongDownloadInfo(songs, forceList = true)
    }
}
