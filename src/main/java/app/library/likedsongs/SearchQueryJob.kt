/*
 * Filters every liked song from the database by a case-insensitive title substring match. It
 * publishes a searchResult, or for an empty query the full list as listOfSongs in the saved order.
 */
package app.library.likedsongs

import com.valnodex.data.local.models.song.LikedSong
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.flow.getAndUpdate

class SearchQueryJob(
    private val query: String,
    private val viewModel: UserLikedSongsViewModel
) {
    suspend fun run() {
        val flow = viewModel.mutableUiState
        val songs =
            viewModel.database.likedSongsDao()
                .getLikedSongs().map(LikedSong::toSong)
                .let { viewModel.songUseCases.setSongDownloadInfo(it, false) }

        val requestedSongs = ArrayList<Song>()

        for (song in songs) {
            // Both sides are lowercased, so the query "ro" keeps the titles "Rock" and "Hero".
            if(song.title.lowercase()
                    .contains(query.lowercase())
            ) {
                requestedSongs.add(song)
            }
        }
        if (query.isNotEmpty()) {
            flow.getAndUpdate {
                it.copy(isLoading = false, searchResult = requestedSongs)
            }
        } else {
            // An empty query restores the full list in the saved order
            var orderedSongs: List<Song> = requestedSongs
            // In this branch the filter kept every song, because any title contains an empty
            // query.
            if (viewModel.isReversed) orderedSongs = orderedSongs.reversed()
            flow.getAndUpdate {
                // Clearing searchResult lets the liked-songs collector show full lists again.
                it.copy(isLoading = false, listOfSongs = orderedSongs, searchResult = null)
            }
        }
    }
}
