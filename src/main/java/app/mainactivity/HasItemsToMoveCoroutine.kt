/*
 * Mirrors the copy check but keeps downloads whose path starts with the cache directory path, and
 * passes those lists as they are to the callback on the main thread, only when at least one is
 * non-empty.
 */
package app.mainactivity

import app.settings.storage.ShowFilesCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.hasItemsToMove(onResult: ShowFilesCallback) {
    val songs = appDatabase.songDownloadInfoDao().getAllDownloadsSimple()
        .filter { it.path.startsWith(downloadRepository.cacheDir.absolutePath) }

    val videos = appDatabase.obsaLinDao().getListOfDownloadedVideosSimple()
        .filter { it.path.startsWith(downloadRepository.cacheDir.absolutePath) }

    if (songs.isNotEmpty() || videos.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            onResult(songs, videos)
        }
    }
}
