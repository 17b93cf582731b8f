package app.albumdetail

import app.data.song.FetchSongUrlAndDownload
import com.valnodex.R
import kotlinx.coroutines.flow.update
import net.ellazo.GeneralError

/**
 * DownloadAlbumSongsJob, which the album's download-all row of PrivacyOrPlayClickListener launches
 * (that merged listener stays pending; the job exists nowhere): the album's songs not downloaded
 * yet go to the download manager through the batch download, in the album's download group (the
 * view model's retryCount, which the stop tap cancels). songsDownloadStart tells the screen they
 * started; a failure ends the download mode with its message.
 */
suspend fun AlbumDetailViewModel.downloadAlbumSongs(download: FetchSongUrlAndDownload) {
    // With no detail or no songs list, the job ends without touching the state.
    val songs = uiState.value.detail?.songsList?.filter { !it.isDownloaded } ?: return
    // With nothing left to download, the state stays as it is, so no failure message shows.
    if (songs.isEmpty()) return
    val (error, started) = download.downloadSongsBatch(ArrayList(songs), retryCount)
    // A batch that did not start leaves download mode.
    if (!started) isDownloadOnly = false
    uiState.update {
        // message carries only an ApiError's text. messageId is set only when nothing started.
        it.copy(songsDownloadStart = started, message = (error as? GeneralError.ApiError)?.message,
            messageId = if (started) null else R.string.song_download_failed)
    }
}
