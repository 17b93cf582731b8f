/*
 * Collects downloaded songs and videos whose path does not start with the download cache directory
 * path, and hands them as new ArrayLists to the callback on the main thread; with both lists empty
 * the callback is never called.
 */
package app.mainactivity

import app.settings.storage.ShowFilesGroupCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.hasItemsToCopy(onResult: ShowFilesGroupCallback) {
    val songs = appDatabase.songDownloadInfoDao().getAllDownloadsSimple()
        .filter { !it.path.startsWith(downloadRepository.cacheDir.absolutePath) }

    val videos = appDatabase.obsaLinDao().getListOfDownloadedVideosSimple()
        .filter { !it.path.startsWith(downloadRepository.cacheDir.absolutePath) }

    if (songs.isNotEmpty() || videos.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            onResult(ArrayList(songs), ArrayList(videos))
        }
    }
}
