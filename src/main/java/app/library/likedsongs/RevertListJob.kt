/*
 * Flips the liked-songs order flag and persists it. It then reloads liked songs from the database
 * with download info and publishes them as a one-shot listOfSongs with loading off, reversed when
 * the flag is now set.
 */
package app.library.likedsongs

import com.valnodex.data.local.models.song.LikedSong
import androidx.core.content.edit
import kotlinx.coroutines.flow.getAndUpdate

class RevertListJob(
    private val viewModel: UserLikedSongsViewModel
) {
    suspend fun run() {
        val isSongsReversed = !viewModel.isReversed
        viewModel.appPreference.prefs.edit {
            putBoolean("user_liked_songs_reversed", isSongsReversed)
        }
        // Toggled after the write, so the in-memory flag matches the value just stored.
        viewModel.isReversed = viewModel.isReversed.not()

        val songs = viewModel.database.likedSongsDao()
                .getLikedSongs().map(LikedSong::toSong)

        var requestedSongs = viewModel.songUseCases.setSongDownloadInfo(songs, false)
        if(viewModel.isReversed) requestedSongs = requestedSongs.reversed()
        viewModel.mutableUiState.getAndUpdate {
            it.copy(isLoading = false, listOfSongs = requestedSongs)
        }
    }
}
