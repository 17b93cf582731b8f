package app.mainactivity

import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.SingleIDRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.LikeUnlikeSongCoroutine as like
import app.repository.addLikedSong
import app.repository.deleteLikedSong

// The song menu's jobs (MenuActionHandler launches them in the view model's scope), done through
// MainViewModel's repositories the way the player panel's like, the library add and the download do.

/** Like and Unlike rows: the server toggles the like; the liked songs table follows its answer. */
class ToggleLikeCoroutine(completion: Continuation<*>?, private val song: Song, private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val songRepository = viewModel.songRepo
        // The network call runs on IO, off the launcher's thread.
        val result = withContext(Dispatchers.IO) { songRepository.like(SingleIDRequest(song.songId)) }
        // A failed request changes nothing.
        if (result !is Resource.Success) return
        // A Success is expected to carry data; a null throws NullPointerException here.
        val liked = result.data!!
        withContext(Dispatchers.IO) {
            // The table follows the server's answer, not the row pressed: true adds the song,
            // false removes it.
            if (liked) songRepository.addLikedSong(song) else songRepository.deleteLikedSong(song.songId)
        }
        // The panel's like icon follows only when the menu's song is the one it shows.
        if (viewModel.currentSongId == song.songId) viewModel.emitEvent(OnVisibilityUpdate(isLiked = liked))
        // Runs after the table is written, so refreshed listeners read the new state, whichever
        // song is shown.
        songRepository.notifyListenersRefresh()
    }
}

/** Add to library row: the song is stored and added on the server (ToggleSongInLibrary). */
class AddToLibraryCoroutine(completion: Continuation<*>?, private val song: Song, private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AddSongToLibraryCoroutine(viewModel, song)()
    }
}

/** Delete from songs row: the stored song leaves the library here and on the server, with its download. */
class RemoveFromLibraryCoroutine(completion: Continuation<*>?, private val viewModel: MainViewModel, private val songId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An unknown id does nothing.
        val song = viewModel.fetchSongById(songId) ?: return
        viewModel.deleteFromLibrary(song)
    }
}

/** Copy to internal storage row: after the file is deleted, the song is downloaded again into the app's folder. */
class RedownloadSongCoroutine(completion: Continuation<*>?, private val song: Song, private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Goes through the same download path as the player panel, so its errors come back as
        // events.
        viewModel.downloadTheSong(song)
    }
}

/** Delete lyric from cache row: the song's stored lyrics (and synced lines) are deleted. */
class RemoveDownloadCoroutine(completion: Continuation<*>?, private val viewModel: MainViewModel, private val songId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteLyric(songId)
    }
}

/**
 * Add to playlist row (MenuActionHandler's first case; it has the shape of the pending
 * AddToPlaylistCoroutine(activity, song)): the user's playlists in the picker, the picked one gets the song.
 */
class DownloadSongCoroutine(
    private val activity: com.valnodex.ui.views.activity_main.MainActivity,
    private val song: Song,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A single-song list goes through the same path as multi-song adds.
        activity.addSongsToPlaylist(listOf(song))
    }
}
