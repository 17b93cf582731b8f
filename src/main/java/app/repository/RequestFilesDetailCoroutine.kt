package app.repository

import app.data.mapper.SongMapper
import app.model2.DeviceFile
import app.model2.RequestForDetailResult
import app.util.ApiResult
import app.util.processBody
import com.google.gson.JsonNull
import com.valnodex.data.remote.ping.BooleanPreferenceWriter
import com.valnodex.data.remote.requests.CheckFile
import com.valnodex.data.remote.requests.CheckFileRequest
import com.valnodex.data.remote.responses.CheckFileResponse
import kotlinx.coroutines.flow.FlowCollector
import net.ellazo.ApiResponse

class RequestFilesDetailCoroutine(
    private val requestedFiles: List<DeviceFile>,
    private val repository: DownloadRepository
) {

    suspend operator fun invoke(collector: FlowCollector<ApiResult<RequestForDetailResult>>) {
        val list = requestedFiles.map { CheckFile(filename = it.fileName, checksum = it.checksum) }
        val checkFileRequest = CheckFileRequest(files = list)

        // Fetch file details from the API
        val response = repository.songApi.getFilesDetail(checkFileRequest)

        // Process the response body and return an API response
        val reporter = response.processBody { body ->
            if (body.error != 0) {
                return@processBody ApiResponse<RequestForDetailResult>(true, body.msg, null, null, 12)
            }


            var processedItemCount = 0
            var lastSongId = ""

            // A missing result is treated as an empty list
            val result = body.result as List<CheckFileResponse>? ?: emptyList()

            // Transform every matching response into song information
            for (checkFileResponse in result) {
                // Match the response to the requested file by checksum
                val requestedFile = requestedFiles.find { it.checksum == checkFileResponse.checksum }
                val songInfo = checkFileResponse.song
                // Skip processing if song info is null
                if (requestedFile != null && songInfo != null && songInfo !is JsonNull) {
                    processedItemCount++

                    val jsonObject = songInfo.asJsonObject
                    val song = SongMapper.toSong(jsonObject)

                    // Only the last stored song is refreshed individually; the others rely on the
                    // general refresh below.
                    lastSongId = song.songId

                    val downloadInfo = song.mapToDownloadInfo(
                        path = requestedFile.uri,
                        fileName = requestedFile.fileName,
                        checksum = requestedFile.checksum
                    )

                    // Insert the download information into the repository database
                    repository.songDownloadInfoDao.insertDownloadInfo(downloadInfo)

                    // Insert the song into the repository cache
                    val cacheSong = song.toCacheSong()
                    repository.cacheDao.insertCacheSong(cacheSong)
                }
            }

            // Refresh the last song if available
            if (lastSongId != "") {
                repository.listenerHolder.refreshSong(lastSongId)
            }

            // Update user preferences and notify listeners
            BooleanPreferenceWriter.saveBoolean(repository.preferences.sharedPreferences, "user_song_should_update_settings", true)
            repository.listenerHolder.notifyListenersRefresh()

            // Return success response with processed item count
            return@processBody ApiResponse<RequestForDetailResult>(false, null, null, RequestForDetailResult(processedItemCount), 7)
        }

        // Emit the final response
        collector.emit(reporter)
    }
}
