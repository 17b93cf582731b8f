/*
 * Decides whether the user's artists need syncing. When offline or when no server timestamp comes
 * back, it only runs checkIfEmpty; otherwise it syncs when the stored timestamp differs or no
 * artists are stored.
 */
package ui.library.artists

import kotlinx.coroutines.flow.update

/**
 * Executed in coroutine scope
 * */
internal suspend fun UserArtistsViewModel.checkUpdatedAndLoadData() {
    // The loading state is raised only on the first call.
    if (isFirstLoad) {
        uiState.update { it.copy(isLoading = true) }
        isFirstLoad = false
    }

    val totalArtists = appDatabase.artistDao().getUserArtistsCount()

    if (!networkHelper.isNetworkAvailable()) {
        checkIfEmpty()
        return
    }

    val updateAt = appPreference.prefs.getString("user_artist_updated_at", "")!!
    val updatedAtResponse = artistRepository.fetchArtistsUpdatedAt()

    if (updatedAtResponse != null) {
        if (updateAt != updatedAtResponse || totalArtists == 0) {
            syncUserArtists(newUpdatedAt = updatedAtResponse)
        } else checkIfEmpty()
    } else {
        checkIfEmpty()
    }
}
