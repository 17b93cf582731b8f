/*
 * Removes the given songs from the library by dispatching the library toggle with shouldAdd set to
 * false.
 */
package app.mainactivity

import com.valnodex.data.local.models.song.Song

suspend fun MainViewModel.deleteFromLibrary(songs: List<Song>) {
    songUseCases.toggleSongInLibrary.dispatchListSync(songs = songs, shouldAdd = false)
}
