package app.mainactivity

import app.playlist2.AddSongToPlaylistCoroutine
import app.playlist2.AddSongToPlaylistHolder
import app.playlist2.PlaylistUseCases
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// The members the add-to-playlist path (AddToPlaylistCoroutine2, MainViewModel.addSongsToPlaylist) calls.

/** The view model's playlist use cases, for AddToPlaylistCoroutine2. */
internal val MainViewModel.playlistUseCases: PlaylistUseCases get() = userPlaylistUseCases

/** The picker lists the user's own playlists (canEdit), the ones songs can be added to. */
internal suspend fun PlaylistUseCases.getPlaylists(): List<Playlist> =
    addSongToPlaylist.addSongToPlaylist.playlistDao.getOwnedPlaylists()

/** Adds the songs to the playlist on the server; a failure comes out as (string resource, message). */
operator fun AddSongToPlaylistHolder.invoke(songs: List<Song>?, playlistId: String): Flow<Pair<Int?, String?>> =
    flow { AddSongToPlaylistCoroutine(songs.orEmpty(), playlistId, this@invoke)(this) }

/**
 * The picked playlist's id (com.valnodex.data.local.dao.SongDaoQueryOrQueueList, kind 1; that
 * class stays pending, merged with a SongDao lambda): the songs go to that playlist.
 */
class AddSongsListener(kind: Int, private val activity: MainActivity, private val songs: List<Song>) : (String) -> Unit {
    /**
     * The kind argument is not kept. The songs added are the list given at construction, not
     * whatever is selected when the id arrives.
     */
    override fun invoke(playlistId: String) {
        // The view model makes the server call, and this listener changes no UI itself.
        activity.mainViewModel.addSongsToPlaylist(playlistId, songs)
    }
}
