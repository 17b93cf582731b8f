/*
 * Feeds the user's songs into the adapter, collecting only while the fragment is at least STARTED.
 */
package app.mylibrary.mysongs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

private suspend fun MySongsFragment.observeUserSongs() {
    libraryViewModel.userSongs.flowWithLifecycle(
        lifecycle, Lifecycle.State.STARTED
    ).collect {
        // An empty list skips the refresh but is still handed to the adapter.
        if (it.isNotEmpty()) {
            refreshStateViews()
        }
        songAdapter.setSongList(it, false)
        // The user id is applied only when one is cached.
        songsViewModel.cachedUserId?.let { userId ->
            songAdapter.setUserId(userId)
        }
    }
}
