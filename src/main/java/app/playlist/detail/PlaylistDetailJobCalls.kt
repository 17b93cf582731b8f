package app.playlist.detail

import app.data.song.SongUseCases
import app.repository.ClonePlaylistCoroutine
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.ellazo.GeneralError

/** The name ClonePlaylistJob calls the clone request by. */
suspend operator fun ClonePlaylistCoroutine.invoke() = execute()

/**
 * The playlist download DownloadPlaylistSongsContinuation collects: the songs' links in one
 * request, their downloads enqueued in the playlist's Fetch group; one (error, started) pair.
 */
fun SongUseCases.fetchSongUrlAndDownload(songs: List<Song>, group: Int): Flow<Pair<GeneralError?, Boolean>> =
    flow { emit(fetchAndDownloadSong.downloadSongsBatch(ArrayList(songs), group)) }

/** Set while the detail is loading (the download job waits for it before following). */
val PlaylistDetailViewModel.isRefreshing: Boolean get() = mutableUiState.value.isLoading

/** The downloads changed: the songs' download info is read again. */
fun PlaylistDetailViewModel.refreshDownloads() = onDownloadsRefreshed()
