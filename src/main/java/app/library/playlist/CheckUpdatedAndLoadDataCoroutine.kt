/*
 * Decides whether to reload playlists from the server. It falls back to checkEmptyPlaylists when
 * offline, when no server timestamp comes back, or when the stored timestamp matches and rows
 * exist; otherwise it calls refreshPlaylists with the server timestamp.
 */
package app.library.playlist

import kotlinx.coroutines.flow.update

internal suspend fun UserPlaylistsViewModel.checkUpdatedAndLoadData() = kotlin.run {
    // Loading is shown only on the first call, and clearing firstLoad stops later checks from
    // showing it again.
    if (firstLoad) {
        stateFlow.update { it.copy(isLoading = true) }
        firstLoad = false
    }
    val playlistCounts = appDatabase.playlistDao().getPlaylistsCount()

    if (!networkHelper.isConnected()) {
        return@run checkEmptyPlaylists()
    }

    val updatedAt =
        appPreference.prefs.getString("user_playlist_updated_at", "")!!
    val serverUpdatedAt = playlistRepository.fetchPlaylistsUpdatedAt()
    if (serverUpdatedAt != null) {
        // Reload from the server only when its timestamp differs or nothing is stored locally
        if (updatedAt == serverUpdatedAt && playlistCounts != 0) {
            checkEmptyPlaylists()
        } else {
            refreshPlaylists(serverUpdatedAt)
        }
    } else {
        checkEmptyPlaylists()
    }
}
