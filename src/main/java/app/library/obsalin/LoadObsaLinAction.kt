/*
 * Reads saved videos from the database, syncs their library status and sorts them, then publishes
 * the result into the view model's UI state.
 */
package app.library.obsalin

import kotlinx.coroutines.flow.update
import com.valnodex.data.local.models.music_video.MusicVideoEntity as AppVideoData

internal suspend fun loadObsaLinAction(viewModel: LibraryObsaLinViewModel, isFromRemote: Boolean) {
    val musicVideoEntities = viewModel.appDatabase.obsaLinDao().getObsaLin()

    val videos =
        if (musicVideoEntities.isNotEmpty()) {
            // Status sync runs first, so sorting works on the synced entities.
            val syncList = viewModel.videoUseCases.libraryStatusSync.syncLibraryStatus(musicVideoEntities)
            viewModel.sortVideos(syncList)
        } else {
            // An empty table still publishes an empty list below, so isLoading is cleared either
            // way.
            viewModel.checkIfEmpty()
            emptyList<AppVideoData>()
        }

    viewModel._uiState.update { uiState ->
        uiState.copy(
            isLoading = false,
            itemsLoaded = videos,
            isFromRemote = isFromRemote,
        )
    }
}
