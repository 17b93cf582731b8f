/*
 * Downloads every song of the loaded playlist that is not yet downloaded, and reflects the
 * download's progress and errors in the view model's UI state. It reads the current detail from
 * mutableUiState, may follow the playlist first, then collects the download flow from
 * songUseCases. DownloadStateCollector turns each emitted pair into a state update. Nothing
 * happens while no detail is loaded.
 */
package app.playlist.detail

import com.valnodex.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import net.ellazo.GeneralError

class DownloadPlaylistSongsContinuation(
    private val viewModel: PlaylistDetailViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.let { uiStateFlow ->
            uiStateFlow.value.detail?.let { playlistDetail ->
                val songs = playlistDetail.songsList
                if (songs.isNotEmpty()) {
                    // The follow toggle is skipped while a refresh is running, so a playlist that
                    // is not followed may be downloaded without being followed.
                    if (!playlistDetail.isFollowing && !viewModel.isRefreshing) viewModel.toggleFollow()
                    // When every song is already downloaded the filtered list is empty, so no
                    // download is requested and the state is left untouched.
                    songs.filterNot { it.isDownloaded }.takeIf {
                        it.isNotEmpty()
                    }?.let { songs ->
                        val collector = DownloadStateCollector(viewModel)
                        viewModel.songUseCases.fetchSongUrlAndDownload(
                            songs,
                            viewModel.sortIndex
                        ).collect(collector)
                    }
                } else {
                    // An empty playlist never starts a download. It refreshes the downloads and
                    // shows a "no song" message instead.
                    viewModel.refreshDownloads()
                    uiStateFlow.update {
                        it.copy(
                            localError = R.string.no_song_for_download
                        )
                    }
                }
            }
        }
    }

    private class DownloadStateCollector(
        private val viewModel: PlaylistDetailViewModel
    ) : FlowCollector<Pair<GeneralError?, Boolean>> {
        /**
         * A true second value only sets isRefreshing and ignores any error. A false value with a
         * null error leaves the state unchanged. For an ApiError, isPremium becomes true only when
         * errorId is 403. Every error case sets isDownloadError.
         */
        override suspend fun emit(value: Pair<GeneralError?, Boolean>) {
            viewModel.mutableUiState.update {
                if (value.second) it.copy(isRefreshing = true)
                else value.first?.let { error ->
                    when (error) {
                        is GeneralError.ApiError -> it.copy(
                            error = error.message,
                            isDownloadError = true,
                            isPremium = error.errorId == 403
                        )

                        is GeneralError.NetworkError -> it.copy(
                            localError = R.string.check_network_connection,
                            isDownloadError = true
                        )

                        else -> it.copy(
                            localError = R.string.song_download_failed,
                            isDownloadError = true
                        )
                    }
                } ?: it
            }
        }
    }
}
