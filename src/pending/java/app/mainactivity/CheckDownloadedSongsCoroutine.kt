/*
 * Walks every downloaded song and asks MediaStoreHelper to resolve its file from the cache
 * directory, its path and its file name; a null result deletes that song's download record by
 * songId.
 */
package app.mainactivity

import android.content.ContentResolver
import app.media2.MediaStoreHelper

internal suspend fun MainViewModel.checkDownloadedSongsExist(contentResolver: ContentResolver) {
    val songs = downloadRepository.getSimpleDownloadedSongs()

    for (song in songs) {
        val filePath = downloadRepository.cacheDir.absolutePath
        val uri = MediaStoreHelper.resolveFilePath(
            resolver = contentResolver,
            cacheDirAbsolutePath = filePath,
            path = song.path,
            fileName = song.fileName
        )

        // The file is gone, so drop its download record
        if (uri == null) {
            downloadRepository.deleteSongDownloadInfo(song.songId)
        }
    }
}
