package app.mainactivity

import android.content.ContentResolver
import android.os.Build
import com.valnodex.data.local.models.music_video.SimpleDownloadedVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Checks the downloaded videos against the files on disk and passes the id of each video whose
 * file can no longer be found to the repository.
 */
suspend fun MainViewModel.checkDownloadedVideos(resolver: ContentResolver) {
    val list = withContext(Dispatchers.IO) {
        downloadedVideosQuery(downloadRepository = downloadRepository)
    }

    val path = downloadRepository.cacheDir.absolutePath

    for (videos in list) {
        val filePath = videos.path

        val videoName = videos.fileName

        val file = try {
            // From Android Q, files outside the app cache are looked up by file name through
            // MediaStore instead of by path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                !filePath.startsWith(path)
            ) {
                MediaStoreHelper.findVideoUri(resolver, fileName = videoName)
            } else {
                val file = File(filePath)
                if (file.exists()) file.absolutePath else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (file == null) {
            downloadRepository.deleteSongFile(videos.videoId)
        }
    }
}
