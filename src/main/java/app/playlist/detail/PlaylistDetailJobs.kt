package app.playlist.detail

import android.net.Uri
import app.mainactivity.MainViewModel
import app.playback.events.PlayerAction
import app.repository.PlaylistOrderChange
import app.ui.binding.PlayListDetailFragmentBinding
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment
import app.repository.PlaylistRepository
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.SongsInPlaylistRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The names the playlist-detail jobs and their Java launchers use: the state type,
 * the order request, and the coroutine bodies the launchers start in the view model's scope (the
 * compiler's lambda classes, by the names the launchers call them).
 */

typealias PlaylistDetailUiState = PlaylistDetailState

/** Sends the playlist's new song list to the server; its answer is the playlists' updatedAt. */
suspend fun PlaylistRepository.playlistOrderChange(request: SongsInPlaylistRequest) = PlaylistOrderChange(this, request).change()

/**
 * The completion is not kept. Each job only forwards to one view model call.
 */
class ClonePlaylistJob(private val viewModel: PlaylistDetailViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clonePlaylist()
}

class DeletePlaylistJob(private val viewModel: PlaylistDetailViewModel, private val playlistId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deletePlaylist(playlistId)
}

/**
 * The songs are passed in their new order. The function called here sends them, and the playlist
 * id picks the list.
 */
class UpdatePlaylistSongsOrderCoroutine(
    private val songs: List<Song>,
    private val playlistId: String,
    private val viewModel: PlaylistDetailViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updatePlaylistSongsOrderCoroutine(songs, playlistId, viewModel)
}

/**
 * The uri is held until the job runs and is then handed to changeCover unchanged.
 */
class ChangeCoverJob(private val viewModel: PlaylistDetailViewModel, private val uri: Uri, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changeCover(uri)
}

/** The player's events to the screens (a song started, or its start failed), by the name ObservePlaybackEventsJob reads. */
val MainViewModel.playerActions get() = playbackState

/** The screen's root, which ObservePlaybackEventsJob posts its rows' updates to. */
val PlayListDetailFragmentBinding.contentView get() = rootLayout

/** A song of the list started playing: its row stops loading and other songs may be played (as ItemUpdateRunnable on a failed start). */
class ItemActionRunnable(private val playbackEvent: PlayerAction, private val fragment: PlayListDetailFragment) : Runnable {
    override fun run() {
        // songId!! throws on an event without a song id, and editing then stays set.
        fragment.songsAdapter.onDownloadResult(playbackEvent.songId!!, false)
        // Cleared after the row update, in the same run.
        fragment.playlistViewModel.editing = false
    }
}
