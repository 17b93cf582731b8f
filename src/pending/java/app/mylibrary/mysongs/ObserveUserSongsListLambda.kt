/*
 * Collects the library state each time the lifecycle reaches CREATED and reacts to one-shot flags.
 * Each flag triggers a refresh and is then cleared in the mutable state.
 */
package app.mylibrary.mysongs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun MySongsFragment.observeUserSongsList() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        libraryViewModel.state.k.collect {
            if (it.collectionEmpty != null) {
                // Nulling the flag afterwards keeps later emissions from refreshing again. The
                // cast throws if the state is not a MySongsState.
                refreshStateViews()
                (libraryViewModel.mutableState.value as MySongsState).collectionEmpty = null
            }
            if (it.failedToUpdateCollection != null) {
                refreshStateViews()
                (libraryViewModel.mutableState.value as MySongsState).failedToUpdateCollection = null
            }
            // Every emission stores this collecting scope under fragmentTag, overwriting any
            // earlier entry.
            songsViewModel.pendingDownloads[fragmentTag] = this@observeUserSongsList
        }
    }
}
