/*
 * Keeps the song adapter in step with the view model's song flow, collecting only while the
 * fragment's own lifecycle is at least STARTED. Each emission may restore the layout, use up a
 * one-time settings flag from preferences, push the list into the adapter and register the
 * fragment as a playback listener.
 */
package ui.library.songs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

/**
 * Collects the user's songs while the fragment is started and shows them in the song adapter,
 * unless a search is active.
 */
internal object ObserveUserSongsJob {

    suspend fun run(
        fragment: LibrarySongsFragment,
    ) {
        fragment.songsViewModel.songsFlow
            .flowWithLifecycle(
                fragment.lifecycle,
                Lifecycle.State.STARTED,
            ).collect { songs ->
                if (!fragment.songsViewModel.isSyncing) {
                    // An empty list leaves the layout as it is, so the empty or loading views are
                    // not hidden for it.
                    if (songs.isNotEmpty()) {
                        restoreLayout(fragment)
                    }
                    // The flag is read and then reset to false, so only the first emission after
                    // it is set passes true to setSongList.
                    val shouldUpdateSettingsValue = fragment.appPreference.prefs
                        .getBoolean("user_song_should_update_settings", false)
                    if (shouldUpdateSettingsValue) {
                        fragment.appPreference.prefs
                            .saveBoolean("user_song_should_update_settings", false)
                    }
                    fragment.songAdapter.setSongList(songs, shouldUpdateSettingsValue)
                    fragment.playbackViewModel.currentSongId?.let {
                        fragment.songAdapter.onDownloadCancelled(it)
                    }
                }
                // Runs on every emission, including those skipped while isSyncing is true.
                fragment.playbackViewModel.addListener(fragment.fragmentTag, fragment)
            }
    }
}
