/*
 * Records whether the playlist is cached in the database and on disk, then reports true if either
 * holds.
 */
package app.playlist.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.PlaylistCachedCheck

internal suspend fun PlayListDetailViewModel.checkForIsPlaylistCached(callback: (Boolean) -> Unit) {
    val detail = playlistRepository.loadPlaylistDetail(playlistId)
    val isCachedDb = withContext(Dispatchers.IO) {
        PlaylistCachedCheck(
            repository = playlistRepository,
            playlistId = playlistId
        ).invoke()
    }
    // Both flags are assigned on the existing state object, not through update, so no new state is
    // emitted here.
    mutableUiState.value.isPlaylistCachedInDB = isCachedDb
    mutableUiState.value.isPlaylistCachedOnDisk = detail != null
    callback(isCachedDb || detail != null)
}
