package app.mainactivity

import com.valnodex.data.local.models.song.Song

// The selection mode's jobs that existed nowhere (MainViewModel's selection members call them).

/**
 * Download and add to library (ProcessSongsCoroutine, the coroutine of
 * MainViewModel.processSongs): the songs not in the library yet go into it, then each song is
 * downloaded as the player panel's download does (its errors come back as events).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal suspend fun ProcessSongsCoroutine(completion: Any?, viewModel: MainViewModel, list: List<Song>?) {
    // A null list does nothing. An empty one adds and downloads nothing.
    val songs = list ?: return
    // This library add finishes before any download starts, because the calls run in sequence.
    viewModel.songUseCases.toggleSongInLibrary.dispatchListSync(songs, true)
    songs.forEach { viewModel.downloadTheSong(it) }
}
