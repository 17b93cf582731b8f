package usecase.musicvideo

import app.repository.FetchVideoStreamUrlContinuation
import app.repository.VideoRepository

/**
 * Fetches the stream link of one music video.
 */
class LoadMusicVideo(private val videoRepository: VideoRepository) {

    /**
     * Each call builds a new FetchVideoStreamUrlContinuation and executes it once.
     */
    suspend fun fetch(videoId: String) = FetchVideoStreamUrlContinuation(videoRepository, videoId).execute()
}
