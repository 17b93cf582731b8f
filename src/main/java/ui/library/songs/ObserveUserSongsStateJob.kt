/*
 * Applies one-shot UI events from the songs view model while the fragment's view lifecycle, not
 * the fragment's own, is at least STARTED. Each event field in a state is handled separately, so
 * one emission can apply several events. Each field is set to null after it is applied, and a
 * loading flag can show the shimmer placeholder.
 */
package ui.library.songs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import views.ViewUtils.show

/**
 * Collects the user songs UI state while the fragment's view is started and applies each
 * one-shot event to the screen, clearing it afterwards.
 */
internal object ObserveUserSongsStateJob {

    suspend fun run(
        fragment: LibrarySongsFragment,
    ) {
        fragment.songsViewModel.uiState
            .flowWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
            ).collect { state ->
                state.newListOfSongs?.let {
                    if (it.isNotEmpty()) {
                        restoreLayout(fragment)
                    }
                    fragment.songAdapter.setSongList(it, false)
                    // Nulling the field on the current value marks the event as used, so the same
                    // state object, if delivered again, no longer carries it.
                    fragment.songsViewModel.uiStateFlow.value.newListOfSongs = null
                }
                // The value itself is unused; any non-null value triggers the empty message.
                state.collectionEmpty?.let {
                    restoreLayout(fragment)
                    show(fragment.binding.noSongFounded)
                    fragment.songsViewModel.uiStateFlow.value.collectionEmpty = null
                }
                state.failedToUpdateCollection?.let {
                    restoreLayout(fragment)
                    fragment.songsViewModel.uiStateFlow.value.failedToUpdateCollection = null
                }
                if (state.isLoading) {
                    // The shimmer shows only when loading with an empty adapter, so a reload keeps
                    // the existing rows visible.
                    if (fragment.songAdapter.itemCount == 0) {
                        show(fragment.binding.shimmerLayout)
                    }
                }
            }
    }
}
