package app.musicvideo.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.utils.AppPreference
import com.tonyodev.fetch2.Fetch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.DownloadRepository
import repository.HomeRepository
import repository.VideoRepository
import usecase.musicvideo.VideoUseCases

class ObsaLinViewModel(
    val mHomeRepository: HomeRepository,
    val downloadRepository: DownloadRepository,
    val videoRepository: VideoRepository,
    val fetch: Fetch,
    val videoUseCases: VideoUseCases,
    val appPreference: AppPreference,
) : ViewModel() {
    val uiState = MutableStateFlow(ObsaLinState(homeType = appPreference.getHomeType()))
    val uiStateFlow: StateFlow<ObsaLinState> = this.uiState.asStateFlow()

    fun getObsaLin(forceRefresh: Boolean) {
        // Because && binds tighter than ||, an in-flight fetch always blocks; otherwise loading is
        // skipped only once a page exists, no refresh is forced and the home type is unchanged.
        if (uiState.value.pageNumber != 0 && !forceRefresh && uiState.value.homeType == appPreference.getHomeType() || uiState.value.isInFetchMode) {
            return
        }
        if (uiState.value.homeType != appPreference.getHomeType()) {
            // The home type changed, so paging restarts from an empty list
            uiState.update { state ->
                state.items.clear()
                // The list is cleared in place, so anything holding the same list instance sees it
                // emptied too.
                state.copy(
                    isInFetchMode = true,
                    homeType = appPreference.getHomeType(),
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
            mHomeRepository.getObsaLin(currentPage)
                .collect(ObsaLinResourceCollector(this@ObsaLinViewModel, currentPage))
        }
    }
}
