/*
 * Sends the given song through the view model's library toggle use case, passing true as the sync
 * flag.
 */
package app.mainactivity

import com.valnodex.data.local.models.song.Song

class AddSongToLibraryCoroutine(
    private val viewModel: MainViewModel,
    private val song: Song
) {
    suspend operator fun invoke() {
        val songSyncManager = viewModel.songUseCases.toggleSongInLibrary
        songSyncManager.dispatchSongSync(song, true)
    }
}
