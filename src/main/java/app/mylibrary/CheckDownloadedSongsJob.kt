package app.mylibrary

import android.content.ContentResolver
import app.repository.DownloadRepository
import app.media2.MediaStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Compares downloaded songs with the files on disk and clears the download state of any that are
 * missing.
 */
private class CheckDownloadedSongsJob(
    private val viewModel: MyLibraryViewModel,
    private val resolver: ContentResolver
) {
    suspend operator fun invoke() {
        val downloadRepository = viewModel.downloadRepository
        val downloadedSongs = withContext(Dispatchers.IO) {
            downloadRepository.getSimpleDownloadedSongs()
        }
        // Clears the download state of songs whose file can no longer be found
        downloadedSongs.forEach { info ->
            val baseDir = downloadRepository.cacheDir.absolutePath
            // A null path means the file was not found under the cache directory.
            val actualPath = MediaStoreHelper.resolveFilePath(resolver, baseDir, info.path, info.fileName)
            if (actualPath == null) {
                // Only the download state is cleared; nothing is deleted from disk.
                downloadRepository.clearDownloadState(info.songId)
            }
        }
    }
}

internal suspend fun MyLibraryViewModel.checkDownloadedSongsJob(contentResolver: ContentResolver) =
    CheckDownloadedSongsJob(this, contentResolver)()

/** The download records of the songs marked downloaded, with their files' path and name. */
internal suspend fun DownloadRepository.getSimpleDownloadedSongs() =
    songDownloadInfoDao.getSimpleDownloads().filter { it.isDownloaded }
