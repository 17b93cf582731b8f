package app.repository

import storage.StorageLocation
import app.util.FileNameUtils
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.utils.helpers.StorageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddEmptyDownloadedInfoCoroutine(
    private val repository: DownloadRepository,
    private val song: Song
) {
    /**
     * Records a placeholder download entry with an empty URL and returns the chosen file path.
     */
    suspend operator fun invoke(): String {
        val isExternal = repository.preferences.getStorageType() == StorageLocation.External

        // The artists string and the title are both sanitized for the file name.
        val filePath = StorageHelper.uniqueFilePath(
            repository.cacheDir,
            "${FileNameUtils.sanitizeFileName(song.artists)} - ${FileNameUtils.sanitizeFileName(song.title)}",
            "mp3",
            isExternal
        )

        // The row is written before any file exists (isDownloaded stays false until the download
        // completes); callers must write to the returned path.
        val songDownloadInfo = song.run {
            SongDownloadInfo(
                songId = songId,
                path = filePath,
                fileName = "",
                artistId = artistId,
                albumId = albumId,
                thumbnail = thumbnail,
                photo = photo,
                duration = duration,
                title = title,
                artists = artists,
                stream = stream,
                isInCollection = true,
                rowId = 0L
            )
        }
        // The insert runs on the IO dispatcher; the path is returned only after it completes.
        withContext(Dispatchers.IO) {
            InsertSongDownloadInfoCoroutine(repository, songDownloadInfo).run()
        }
        return filePath
    }
}
