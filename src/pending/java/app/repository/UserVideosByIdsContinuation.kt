/*
 * Requests videos for several IDs, converts each to an entity, saves them and flags whether none
 * came back.
 */
package app.repository

import util.processBody
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.data.remote.responses.music_video.MusicVideoResponse
import api.ApiResponse

suspend fun VideoRepository.userVideosRequestByIds(request: MultipleIDsRequest): ApiResponse<Boolean> {
        return processBody(videoApi.getVideosByIds(request)) { dto ->
            if (dto.error != 0) {
                ApiResponse(true, msg = dto.msg)
            } else {
                val videos = (dto.result!! as MusicVideoResponse).videos.map { it.asEntity() }
                videoDao.insertObsaLin(videos)

                // True means no videos were returned; an empty list is still passed to the DAO
                // first.
                val data = videos.isEmpty()
                ApiResponse(false, data = data)
            }
        }
    }
