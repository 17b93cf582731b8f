/*
 * Fetches all playlists in the caller's coroutine context, then shows a playlist picker whose
 * listener receives the captured activity and songs. The inner class reads those from its outer
 * instance, so it is only reached through invoke.
 */
package app.mainactivity

import app.ui.dialog.PlaylistPickerDialog
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddToPlaylistCoroutine2(
    private val activity: MainActivity,
    private val songs : List<Song>
) {
    suspend operator fun invoke() {
        val playlists = activity.mainViewModel.playlistUseCases.getPlaylists()
        // Only the dialog step switches to the main thread, because fragments must be shown there;
        // the playlist query stays on the caller's dispatcher.
        withContext(Dispatchers.Main) { PlaylistDialogCoroutine(playlists)() }
    }

    private inner class PlaylistDialogCoroutine(private val playlists : List<Playlist>) {
        suspend operator fun invoke() {
            val simpleCardDialog = PlaylistPickerDialog(
                playlists,
                AddSongsListener(1, activity, songs)
            )
            simpleCardDialog.showSafely(activity.supportFragmentManager)
        }
    }
}
