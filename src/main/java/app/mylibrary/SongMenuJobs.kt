package app.mylibrary

import app.mainactivity.getPlaylists
import app.ui.dialog.PlaylistPickerDialog
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.my_library.MyLibraryActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The song menu's jobs of MyLibraryActivity (app/mylibrary/SongActionHandler), which exist nowhere:
 * written from its calls, as MainActivity's menu (app/mainactivity/SongMenuCoroutines.kt) does the
 * same rows.
 */

/**
 * The menu's first row (add to playlist, as SongMenuCoroutines reads MainActivity's): the user's own
 * playlists in the picker; AddSongsToPlaylistAction adds the song to the one picked.
 */
class ObserveStatusAction(
    private val activity: MyLibraryActivity,
    private val song: Song,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * At the cast only the function arity is checked; a wrong argument type fails later, when the
     * picker calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The read runs on the job's dispatcher; the dialog is shown on Main, as fragment
        // transactions require.
        val playlists = activity.viewModel.playlistUseCases.getPlaylists()
        withContext(Dispatchers.Main) {
            PlaylistPickerDialog(playlists, AddSongsToPlaylistAction(activity, song) as (String) -> Unit)
                .showSafely(activity.supportFragmentManager)
        }
    }
}

/** The delete-from-my-songs row: the song leaves the user's library (on the server too). */
class SongIdJob(
    private val viewModel: MyLibraryViewModel,
    private val songId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An id missing from the local songs ends the job with no sync.
        val song = viewModel.songRepository.songDao.getSong(songId) ?: return
        // shouldAdd = false removes the song.
        viewModel.songUseCases.toggleSongInLibrary.dispatchSongSync(song = song, shouldAdd = false)
    }
}
