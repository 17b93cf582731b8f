/*
 * Holds the library screen's dependencies, sends one-off UI events through a channel and keeps the
 * local playlists in line with the server. fireEvent sends into eventChannel from viewModelScope,
 * and the UI reads those events through eventFlow. getOwnedPlaylists reads the stored playlists
 * and runs syncUserPlaylists only when none are stored and the network is up. The sync compares a
 * saved timestamp with the server's and saves the new one only after the local set has been
 * reconciled.
 */
package app.mylibrary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AuthManager
import app.data.song.SongUseCases
import app.downloads.DownloadManagerUseCases
import app.media2.NetworkHelper
import app.playlist2.PlaylistUseCases
import app.repository.AuthRepository as AccountRepository
import app.repository.DownloadRepository
import app.repository.PlaylistRepository
import app.repository.SongRepository
import app.assistant.AudioListeningTracker
import app.assistant.SongIdListener
import app.util.ApiResult
import app.util.Failure
import app.util.Success
import app.repository.getUserUpdatedPlaylists
import app.repository.userPlaylistsRequestByIds
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyLibraryViewModel(
    val sessionManager: AuthManager,
    val authRepository: AccountRepository,
    val songRepository: SongRepository,
    private val playlistRepository: PlaylistRepository,
    val songUseCases: SongUseCases,
    internal val playlistUseCases: PlaylistUseCases,
    val networkHelper: NetworkHelper,
    val downloadRepository: DownloadRepository,
    val downloadManagerUseCases: DownloadManagerUseCases,
    val appPreference: AppPreference,
    val appDatabase: AppDatabase,
    val audioListeningTracker: AudioListeningTracker

) : ViewModel() {
    /**
     * A rendezvous channel: each send suspends until a collector of eventFlow takes the event.
     */
    internal val eventChannel = Channel<MyLibraryEvent>()
    /**
     * receiveAsFlow gives each event to only one collector, so concurrent collectors split the
     * events between them.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    val pendingDownloads =
        HashMap<String, SongIdListener>()


    fun launchWithList(
        mList: List<Song>,
        startSongIndex: Int,
        isRandom: Boolean = false,
        onSongLaunched: (() -> Unit)? = null,
        onSongLaunchFailed: (() -> Unit)? = null
    ) {
        // Runs on the IO dispatcher inside viewModelScope, so the job is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            playSongsListJob(
                startSongIndex,
                mList,
                this@MyLibraryViewModel,
                onSongLaunched,
                isRandom,
                onSongLaunchFailed
            )
        }
    }

    fun fireEvent(event: MyLibraryEvent) {
        // Launching keeps the caller from suspending on the rendezvous send.
        viewModelScope.launch { eventChannel.send(event) }
    }


    suspend fun getOwnedPlaylists(): List<Playlist> {
        val ownedPlaylists = playlistRepository.getAllPlaylists()

        // With an offline device or any stored playlist, the local list is returned as is.
        if (ownedPlaylists.isEmpty() && networkHelper.isConnected()) {
            syncUserPlaylists()
            return playlistRepository.getAllPlaylists()
        }

        return ownedPlaylists
    }


    var isSyncing = false
    var cachedUserId: String? = null

    internal suspend fun syncUserPlaylists() {
        // getString returns the given default when the key was never saved, which the !! relies
        // on.
        val savedUserUpdatedAt = appPreference.prefs.getString(
            "user_playlist_updated_at",
            ""
        )!!

        val latestUserUpdatedAtResponse = playlistRepository.fetchPlaylistsUpdatedAt()

        // With no server timestamp, the sync stops and leaves local data and the saved timestamp
        // unchanged.
        latestUserUpdatedAtResponse ?: return

        // Nothing to sync when the server timestamp is unchanged and playlists are stored locally
        if (savedUserUpdatedAt == latestUserUpdatedAtResponse &&
            appDatabase.playlistDao().getPlaylistsCount() != 0
        ) {
            return
        }

        // A Failure falls into the empty branch, so the saved timestamp stays old and the next
        // call tries again.
        when (val latestPlaylistsResponse = withContext(Dispatchers.IO) {
            playlistRepository.getUserUpdatedPlaylists()
        }) {
            is Success -> {
                val latestPlaylists = latestPlaylistsResponse.data

                // Returning here keeps the local playlists and leaves the saved timestamp
                // unchanged.
                if (latestPlaylists.isEmpty())
                    return

                // Deletion runs before the missing ids are worked out, so removals remain even if
                // a later batch fails.
                playlistUseCases.deleteExtraPlaylistIds(latestPlaylists)

                val missingPlaylistIds = playlistUseCases.findMissingPlaylistIds(latestPlaylists)
                if (missingPlaylistIds.isEmpty()) {
                    appPreference.setUserPlaylistUpdatedAt(latestUserUpdatedAtResponse)
                    return
                }

                // Fetch the missing playlists in batches of 100 ids
                var allBatchesSucceeded = true
                missingPlaylistIds.chunked(100).forEach { chunkedList ->
                    val requestBody = MultipleIDsRequest(chunkedList)
                    val batchResult = withContext(Dispatchers.IO) {
                        playlistRepository.userPlaylistsRequestByIds(requestBody)
                    }
                    // A failed batch does not stop the loop, so the remaining batches are still
                    // requested.
                    if (batchResult is Failure) allBatchesSucceeded = false
                }

                if (!allBatchesSucceeded)
                    return

                // Reached only after every batch request has succeeded; 250 missing ids make
                // three requests of 100, 100 and 50.
                appPreference.setUserPlaylistUpdatedAt(latestUserUpdatedAtResponse)
            }

            is Failure -> {
            }
        }
    }


}
