/*
 * Removes a single song from the library by dispatching the toggle with shouldAdd false.
 */
package app.mainactivity

import com.valnodex.data.local.models.song.Song

suspend fun MainViewModel.deleteFromLibrary(song: Song) {
    songUseCases.toggleSongInLibrary.dispatchSongSync(song = song, shouldAdd = false)
}
