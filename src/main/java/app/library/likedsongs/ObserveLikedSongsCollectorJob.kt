/*
 * Collects the view model's liked-songs flow for as long as run stays suspended. Each emitted list
 * goes into the fragment's adapter and hides the progress bar, unless the UI state currently holds
 * a search result.
 */
package app.library.likedsongs

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.flow.FlowCollector
import android.view.View

class ObserveLikedSongsCollectorJob(
    private val fragment: UserLikedSongsFragment
) {
    class LikedSongsCollector(
        private val fragment: UserLikedSongsFragment
    ) : FlowCollector<List<Song>> {
        override suspend fun emit(value: List<Song>) {
            val songs = value
            // The full list is only shown while no search result is displayed
            if(fragment.viewModel.uiState.value.searchResult == null) {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.songsAdapter!!.setSongList(songs, false)
                // After the list is replaced, the adapter gets onDownloadCancelled for the
                // player's current song uid. Nothing more happens when no uid is set.
                fragment.playerViewModel.currentSongUid?.let { currentSongUid ->
                    fragment.songsAdapter!!.onDownloadCancelled(currentSongUid)
                }
            }
        }
    }

    suspend fun run() {
        fragment.viewModel.likedSongs.collect(
            LikedSongsCollector(fragment)
        )
    }
}
