/*
 * Sends a request to add a list of songs to a named playlist and reports failures to the caller's
 * collector. The song ids are gathered into the request, and the repository call runs on the IO
 * dispatcher. Success only touches local storage, while each error kind becomes one emitted pair.
 */
package app.playlist2

import app.repository.addSongsToPlaylistCoroutine
import app.util.Failure
import app.util.Success
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.SongsInPlaylistRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError

/**
 * Coroutine class to handle adding songs to a playlist.
 * On success the local playlist gets the returned update time; failures are
 * emitted as a (string resource, message) pair.
 */
class AddSongToPlaylistCoroutine(
    private val songs: List<Song>,
    private val playlistName: String,
    private val playlistStore: AddSongToPlaylistHolder
) {
    /**
     * The collector receives at most one pair per call, and only on failure. Exactly one side of
     * the pair is set: the message for API errors, a string resource otherwise.
     */
    suspend operator fun invoke(collector: FlowCollector<Pair<Int?, String?>>) {
        val repository = playlistStore.addSongToPlaylist
        
        // The ids keep the order of the songs and duplicates are not removed, and an empty list
        // still produces a request.
        val songIds = ArrayList<String>(songs.size).apply {
            for (song in songs) {
                add(song.songId)
            }
        }
        
        val request = SongsInPlaylistRequest(playlistName, songIds)

        val result = withContext(Dispatchers.IO) { addSongsToPlaylistCoroutine(repository, request) }

        when (result) {
            is Success -> {
                val updatedAt = result.data as String
                // The playlist is looked up by name, not id. If no local copy exists, the returned
                // update time is dropped without saving.
                val localPlaylist = repository.playlistDao.getPlaylist(playlistName)
                if (localPlaylist != null) {
                    localPlaylist.updatedAt = updatedAt
                    repository.savePlaylist(localPlaylist)
                }
            }

            is Failure -> {
                when (val error = result.error) {
                    is GeneralError.ApiError -> {
                        collector.emit(Pair(null, error.message))
                    }
                    is GeneralError.NetworkError -> {
                        collector.emit(Pair(R.string.check_network_connection, null))
                    }
                    is GeneralError.UnknownError -> {
                        collector.emit(Pair(R.string.failed_to_load, null))
                    }
                }
            }
        }
    }
}
