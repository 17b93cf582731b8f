/*
 * Shows a picker for adding one song to a playlist, listing the repository's playlists after a
 * leading new-playlist entry. The outer invoke loads the playlists on the caller's dispatcher,
 * then switches to the main dispatcher to build and show the dialog. The picker's choice goes to a
 * SongSelectionCallback for the same song.
 */
package app.mainactivity

import app.ui.dialog.PlaylistPickerDialog
import com.valnodex.R
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddToPlaylistCoroutine(
    private val activity: MainActivity,
    private val song: Song
) {

    suspend operator fun invoke() {
        val repository = activity.mainViewModel.playlistRepository
        val result = repository.getPlaylists()
        withContext(Dispatchers.Main) {
            AddToPlaylistDialogCoroutine(result, activity, song).invoke()
        }
    }

    /**
     * Shows the playlist picker with a leading "new playlist" entry.
     */
    class AddToPlaylistDialogCoroutine(
        private val playlists: List<Playlist>,
        private val activity: MainActivity,
        private val song: Song
    ) {
        operator fun invoke() {
            // The list is copied, so inserting the new-playlist entry at index 0 leaves the loaded
            // list untouched.
            val updatedPlaylists = ArrayList(playlists)
            val newPlaylistTitle = activity.getString(R.string.new_playlist)
            updatedPlaylists.add(0, Playlist.addNewPlaylist(newPlaylistTitle))
            
            PlaylistPickerDialog(updatedPlaylists, SongSelectionCallback(activity, song))
                .showSafely(activity.supportFragmentManager)
        }
    }
}
