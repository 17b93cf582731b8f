/*
 * Hands the whole song list, with the flag true, to the library toggle use case in one call.
 */
package app.mainactivity

import com.valnodex.data.local.models.song.Song

class AddSongsToLibraryCoroutine(
    private val viewModel: MainViewModel, 
    private val songs: List<Song>
) {
    suspend operator fun invoke() {
        viewModel.songUseCases.toggleSongInLibrary.dispatchListSync(songs, true)
    }
}
