package app.playlist.detail

import android.net.Uri
import app.repository.PlaylistOrderChange
import app.repository.PlaylistRepository
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.SongsInPlaylistRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The names the first commit's playlist-detail jobs and their Java launchers use: the state type,
 * the order request, and the coroutine bodies the launchers start in the view model's scope (the
 * compiler's lambda classes, by the names the launchers call them).
 */

typealias PlaylistDetailUiState = PlaylistDetailState

/** Sends the playlist's new song list to the server; its answer is the playlists' updatedAt. */
suspend fun PlaylistRepository.playlistOrderChange(request: SongsInPlaylistRequest) = PlaylistOrderChange(this, request).change()

class ClonePlaylistJob(private val viewModel: PlaylistDetailViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clonePlaylist()
}

class DeletePlaylistJob(private val viewModel: PlaylistDetailViewModel, private val playlistId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deletePlaylist(playlistId)
}

class UpdatePlaylistSongsOrderCoroutine(
    private val songs: List<Song>,
    private val playlistId: String,
    private val viewModel: PlaylistDetailViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updatePlaylistSongsOrderCoroutine(songs, playlistId, viewModel)
}

class ChangeCoverJob(private val viewModel: PlaylistDetailViewModel, private val uri: Uri, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changeCover(uri)
}
