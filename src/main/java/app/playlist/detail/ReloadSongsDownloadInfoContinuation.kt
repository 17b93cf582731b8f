/*
 * Recomputes download info for the given detail's songs and publishes that detail into the UI
 * state, retrying until the compare-and-set succeeds.
 */
package app.playlist.detail

import com.valnodex.data.local.models.playlist.PlaylistDetail

class ReloadSongsDownloadInfoContinuation(
    private val viewModel: PlaylistDetailViewModel,
    private val detail: PlaylistDetail
) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.let { uiStateFlow ->
            // Repeats until the state is replaced without a concurrent change in between.
            while (true) {
                val current = uiStateFlow.value
                val updatedSongs = viewModel.songUseCases.setSongDownloadInfo(
                    detail.songsList, false
                )
                // The detail's own song list is replaced in place, dropping null results. On a
                // retry, download info is therefore recomputed from the already-updated list.
                detail.songsList.apply {
                    clear()
                    addAll(updatedSongs.filterNotNull())
                }
                // This fails when another update changed the state after current was read, and the
                // loop then starts again from the new value.
                val success = uiStateFlow.compareAndSet(
                    expect = current,
                    update = current.copy(
                        detail = detail
                    )
                )
                if (success) break
            }
        }
    }
}
