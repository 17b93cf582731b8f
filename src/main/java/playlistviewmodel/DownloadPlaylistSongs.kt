package playlistviewmodel

import app.playlist.detail.DownloadPlaylistSongsContinuation
import app.playlist.detail.PlaylistDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The playlist's songs not downloaded yet are fetched in this scope (DownloadPlaylistSongsContinuation). */
fun CoroutineScope.downloadPlaylistSongs(viewModel: PlaylistDetailViewModel) = launch { DownloadPlaylistSongsContinuation(viewModel)() }
