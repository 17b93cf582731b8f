package app.musicvideo.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.utils.AppPreference
import com.tonyodev.fetch2.Fetch
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.repository.DownloadRepository
import repositories.HomeRepository
import app.repository.VideoRepository
import app.repository.fetchObsaLin
import usecase.musicvideo.VideoUseCases

class ObsaLinViewModel(
    val mHomeRepository: HomeRepository,
    val downloadRepository: DownloadRepository,
    val videoRepository: VideoRepository,
    val fetch: Fetch,
    val videoUseCases: VideoUseCases,
    val appPreference: AppPreference,
) : ViewModel() {
    val uiState = MutableStateFlow(ObsaLinState(appPreference.country))
    val uiStateFlow: StateFlow<ObsaLinState> = this.uiState.asStateFlow()

    fun getObsaLin(forceRefresh: Boolean) {
        // Because && binds tighter than ||, an in-flight fetch always blocks; otherwise loading is
        // skipped only once a page exists, no refresh is forced and the home type is unchanged.
        if (uiState.value.pageNumber != 0 && !forceRefresh && uiState.value.homeType == appPreference.country || uiState.value.isInFetchMode) {
            return
        }
        if (uiState.value.homeType != appPreference.country) {
            // The home type changed, so paging restarts from an empty list
            uiState.update { state ->
                state.items.clear()
                // The list is cleared in place, so anything holding the same list instance sees it
                // emptied too.
                state.copy(
                    isInFetchMode = true,
                    homeType = appPreference.country,
                    pageNumber = 0,
                )
            }
        }

        viewModelScope.launch {
            // copy with no arguments keeps an equal value, and StateFlow skips equal values, so no
            // new emission follows.
            uiState.update { state ->
                state.copy()
            }
            // The page is read inside the coroutine, after any reset above, so a changed home type
            // starts again at page 0.
            val currentPage = uiState.value.pageNumber
            mHomeRepository.fetchObsaLin(currentPage)
                .collect(ObsaLinResourceCollector(this@ObsaLinViewModel, currentPage))
        }
    }

    // The members MusicVideoFragment calls.
    /** The next page, asked for when the list is scrolled near its end. */
    fun loadNextPage() = getObsaLin(true)

    /** Fetches the stream url of a video; the state then carries it as itemToStream. */
    fun fetchStreamUrl(entity: MusicVideoEntity) {
        viewModelScope.launch { FetchStreamUrlAction(this@ObsaLinViewModel, entity).run() }
    }

    /** Fetches the download url of a video and starts its download. */
    fun fetchDownloadUrl(entity: MusicVideoEntity, videoId: String) {
        viewModelScope.launch { FetchDownloadUrlAction(this@ObsaLinViewModel, entity, videoId).run() }
    }

    /** A failed download: the video is no longer downloading. */
    fun updateVideoDataState(videoId: String) {
        uiState.value.items.firstOrNull { it.videoId == videoId }?.let {
            it.isDownloading = false
            it.progress = 0
        }
    }

    /** A removed download: the video is no longer downloaded. */
    fun removeVideoById(videoId: String) {
        uiState.value.items.firstOrNull { it.videoId == videoId }?.let {
            it.isDownloaded = false
            it.videoPath = null
        }
    }
}
