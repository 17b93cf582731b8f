/*
 * Looks up a download URL for a music video entity on the IO dispatcher, then either starts a file
 * download or emits a string resource id describing the failure. On success it builds a file name
 * and a unique path, stores the URL and the path on the entity, and registers a continuation for
 * the request. Only after that does it enqueue the request with Fetch. Any exception thrown inside
 * the flow becomes a single failed_to_load emission. A successful start emits nothing.
 */
package usecase.musicvideo

import app.download.DownloadRequests
import com.tonyodev.fetch2.Fetch
import net.ellazo.GeneralError
import app.util.FileNameUtils
import storage.StorageLocation
import app.repository.DownloadRepository
import app.repository.DownloadVideoContinuation
import app.repository.fetchVideoDownloadUrl
import app.repository.VideoRepository
import app.util.Failure
import app.util.Success
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.utils.AppPreference
import com.valnodex.utils.helpers.StorageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class FetchVideoUrlAndDownload(
    private val storage: DownloadRepository,
    private val videoSource: VideoRepository,
    private val downloadManager: Fetch,
    private val preferences: AppPreference,
) {

    /**
     * The flow is cold, so nothing is fetched until it is collected. The returned Int values are
     * message resource ids, not progress.
     */
    operator fun invoke(entity: MusicVideoEntity, onForbidden: () -> Unit): Flow<Int> = flow {
        val result = withContext(Dispatchers.IO) {
            fetchVideoDownloadUrl(videoSource, entity.videoId)
        }

        when (result) {
            is Success<String> -> {
                // downloadVideo reads downloadUrl with !!, so the URL must be set first. If it
                // were null there, the throw would be caught and surface as failed_to_load.
                entity.downloadUrl = result.value
                downloadVideo(entity)
            }

            is Failure -> {
                when (val err = result.error) {
                    is GeneralError.ApiError -> if (err.errorId == 403) {
                        onForbidden()
                    } else emit(R.string.cant_download_video)

                    is GeneralError.NetworkError -> emit(R.string.no_internet_connection)

                    is GeneralError.UnknownError -> emit(R.string.failed_to_load)
                }
            }
        }
    }.catch { cause ->
        emit(R.string.failed_to_load)
    }.flowOn(Dispatchers.IO)


    private suspend fun downloadVideo(entity: MusicVideoEntity) {
        // Both the artists text and the title are passed through sanitizeFileName.
        val fileName = "${FileNameUtils.sanitizeFileName(entity.artists)} - ${FileNameUtils.sanitizeFileName(entity.title)}"
        // True only when the preferred storage type is External. It is passed unchanged as the
        // last argument of uniqueFilePath.
        val include = preferences.storageType == StorageLocation.External
        val videoPath = StorageHelper.uniqueFilePath(
            storage.cacheDir,
            fileName,
            entity.downloadUrl!!.substringBefore("?").substringAfterLast('/').substringAfterLast('.', ""),
            include
        )

        // The path is set before the continuation is built, so the entity passed to it already
        // carries the path.
        entity.videoPath = videoPath

        val request = DownloadRequests.create(
            entity.downloadUrl!!,
            videoPath,
            entity.videoId,
            false
        )

        withContext(Dispatchers.IO) {
            // The continuation is bound to the request id before enqueue is called on the next
            // step.
            DownloadVideoContinuation(entity, storage, request.id)
        }

        downloadManager.enqueue(request)
    }

}
