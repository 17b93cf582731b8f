/*
 * Applies each Resource emitted while a list page loads to the view model's state. An error ends
 * loading and records its message. A success ends loading, advances the page number and appends
 * the videos. Other variants change nothing.
 */
package app.musicvideo.ui

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ObsaLinResourceCollector(
    private val viewModel: ObsaLinViewModel,
    private val page: Int,
) : FlowCollector<Resource<List<MusicVideoEntity>>> {
    override suspend fun emit(value: Resource<List<MusicVideoEntity>>) {
        viewModel.uiState.apply {
            if (value is Resource.Error) {
                // Clearing isInFetchMode on error lets getObsaLin retry later.
                update { state ->
                    state.copy(
                        isLoading = false,
                        isInFetchMode = false,
                        messageId = value.msgId,
                        snackBarMsg = value.message,
                        errorWhileLoadingPage = true,
                    )
                }
            } else if (value is Resource.Success) {
                // For page 2 this stores pageNumber 3, which getObsaLin reads as the next page to
                // fetch.
                update{ state ->
                    state.copy(
                        isLoading = false,
                        isInFetchMode = false,
                        pageNumber = page + 1,
                        items = state.items.let {
                            // Appends to the existing list object in place and keeps that same
                            // list in the copy; data is asserted non-null, so a Success without
                            // data throws.
                            it.addAll(value.data!!)
                            it
                        },
                    )
                }
            }
        }
    }
}
