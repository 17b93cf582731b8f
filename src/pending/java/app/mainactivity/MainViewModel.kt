package app.mainactivity

import android.content.ContentResolver
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.R
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.song.Song
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.core.AuthManager
import app.data.song.SongUseCases
import app.media2.CoroutineErrors
import app.media2.NetworkHelper
import app.media2.MediaStoreHelper
import app.playback.events.PlayerAction
import app.assistant.AudioListeningTracker
import app.assistant.EventEmitter
import app.assistant.SongIdListener
import app.playlist2.PlaylistUseCases
import app.core.AppExecutors
import app.repository.AuthRepository
import app.repository.HomeRepository
import app.repository.SongRepository
import app.repository.PlaylistRepository
import app.repository.DownloadRepository
import app.repository.ProfileRepository
import net.ellazo.GeneralError
import app.util.Failure
import app.util.Success
import app.download.DownloadItem
import com.tonyodev.fetch2.Fetch
import usecase.download.DownloadManagerUseCases
import usecase.musicvideo.VideoUseCases
import app.report.ui.VideoType
import screentime.AnalyticsEvent

class MainViewModel(
    private val authRepository: AuthRepository,
    private val homeRepository: HomeRepository,
    private val songRepository: SongRepository,
    private val playlistRepository: PlaylistRepository,
    private val downloadRepository: DownloadRepository,
    private val sessionManager: AuthManager,
    private val appPreference: AppPreference,
    val profileRepository: ProfileRepository,
    val fetch: Fetch,
    networkHelper: NetworkHelper,
    private val songUseCases: SongUseCases,
    private val videoUseCases: VideoUseCases,
    private val playlistUseCases: PlaylistUseCases,
    private val downloadManagerUseCases: DownloadManagerUseCases,
    private val appDatabase: AppDatabase,
    private val playbackEventBus: EventEmitter,
    private val audioListeningTracker: AudioListeningTracker
) : ViewModel() {

    private var isBusy = false
    var pendingId: String? = null
    private val listeners = hashMapOf<String, SongIdListener>()
    val playbackState = playbackEventBus.sharedFlow

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val mainHandler = Handler(Looper.getMainLooper())

    val downloadState = downloadRepository.progressState.asStateFlow()

    val eventsFlow = MutableSharedFlow<Pair<String, Int>>()
    val messagesFlow = MutableSharedFlow<Pair<String, Int>>()
    private val uiEventsFlow = MutableSharedFlow<PlayerAction>()
    val uiEvents = uiEventsFlow.asSharedFlow()

    // Hands every tracked download to the action on the main thread; entries without a download are dropped.
    private fun forEachDownload(action: (DownloadItem) -> Unit) {
        // Callers that touch activeDownloads elsewhere must lock the same map object for this walk
        // to see a consistent set of keys.
        synchronized(downloadRepository.activeDownloads) {
            for (key in downloadRepository.activeDownloads.keys) {
                val download = downloadRepository.activeDownloads[key]
                if (download != null) {
                    // The action runs later on the main looper, after the lock is released, so it
                    // sees the item as captured here even if the map has since changed.
                    mainHandler.post { action(download) }
                    continue
                }
                // Entries whose download is null are removed while iterating the key set under the
                // same lock; a HashMap-style key iterator can throw
                // ConcurrentModificationException on the next step, so removal here is only safe
                // if the map tolerates it.
                downloadRepository.activeDownloads.remove(key)
            }
        }
    }

    fun addSongsToPlaylist(playlistId: String, list: List<Song>?) = viewModelScope.launch(Dispatchers.IO) {
        val useCase = playlistUseCases.addSongToPlaylist
        // Each pair from the use case carries a resource id first and a message second; each is
        // forwarded to the UI as it arrives.
        useCase(list, playlistId).collect { p0 ->
            val resId = p0.first
            val message = p0.second
            emitEvent(
                PlayerAction.OnSetItemRef(message, resId)
            )
        }
    }

    suspend fun fetchSongById(id: String?) = songRepository.getSong(id)

    fun exportSongs(context: Context?, inputSongs: List<Song>) {
        // Nothing is scheduled for an empty list.
        if (inputSongs.isEmpty()) return

        // A copy is handed to the background task so later changes to the caller's list cannot
        // reach it.
        val taskSongs = inputSongs.toList()

        AppExecutors().runOnBackground(
            ArtworkLoadTask(
                taskSongs,
                context,
                this
            )
        )
    }

    fun copySingleVideoToInternal(videoId: String) {
        viewModelScope.launch {
            downloadRepository.getDownloadedVideo(videoId)?.let {
                // The lookup runs on the main dispatcher; only the copy itself is moved to IO, and
                // only when a downloaded video exists for the id.
                viewModelScope.launch(Dispatchers.IO) {
                    CopySingleVideoCoroutine(null, this@MainViewModel, it.path, it.fileName, videoId)
                }
            }
        }
    }

    fun deleteSong(
        songEntity: Song,
        resolver: ContentResolver?,
        intentLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Songs without a stored path have nothing to copy or delete, so the whole removal is
        // skipped.
        if (songEntity.songPath.isNotEmpty().not()) return@launch

        // This only launches a new coroutine and returns at once, so the copy is not finished
        // before the download record and files below are deleted.
        copyFileToInternal(songEntity.songPath, resolver, intentLauncher)

        // The download record is deleted only when the repository still knows the song; the files
        // are deleted either way.
        songRepository.fetchSong(songEntity.songId)?.let {
            downloadRepository.deleteDownloadWithId(it.songId)
        }
        downloadRepository.deleteSongFiles(songEntity.songId)
    }

    fun processVideo(entity: MusicVideoEntity?) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
            UpdateVideoPathCoroutine(this@MainViewModel, entity)
        }
    }

    fun processSong(song: Song) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
            SongDownloadCoroutine(null, song, this@MainViewModel)
        }
    }

    fun processSongs(list: List<Song>?) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
            ProcessSongsCoroutine(null, this@MainViewModel, list)
        }
    }

    private fun emitEvent(
        event: PlayerAction
    ) = viewModelScope.launch {
        uiEventsFlow.emit(event)
    }

    suspend fun refreshProfile(deviceId: String?, profileId: String?): Any? {
        // Success returns the profile data; every failure emits a UI event and returns null, so
        // callers cannot tell the error kind from the return value.
        when (val result = profileRepository.refreshProfileData(deviceId, profileId)) {
            is Success -> {
                return result.value
            }
            is Failure -> {
                result.value.run {
                    when (this) {
                        is GeneralError.ApiError -> {
                            // API errors pass the server's errorId with no string resource; the
                            // other two cases pass a resource and no id.
                            emitEvent(
                                PlayerAction.OnSetItemRef(
                                    1, null, errorId
                                )
                            )
                        }
                        GeneralError.NetworkError -> {
                            emitEvent(
                                PlayerAction.OnSetItemRef(
                                    2, R.string.check_network_connection, null
                                )
                            )
                        }
                        is GeneralError.UnknownError -> {
                            emitEvent(
                                PlayerAction.OnSetItemRef(
                                    2, R.string.failed_to_load, null
                                )
                            )
                        }
                    }
                }
            }
        }
        return null
    }

    fun savePlaylistInfo(
        id: String,
        type: VideoType?,
        title: String,
        subtitle: String,
        cover: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            SavePlaylistInfoCoroutine(this@MainViewModel, type, id, title, subtitle, cover)
        }
    }

    fun processSongList(
        list: List<Song>,
        onResult: ((Boolean) -> Unit)?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            ProcessSongListCoroutine(this@MainViewModel, list, onResult)
        }
    }

    var isActive = false

    fun downloadVideo(videoId: String, title: String, artists: String, outputPath: String?) {
        // The result callback stores the new path and file name for the video through
        // copyVideoFile.
        MediaStoreHelper.copyToMovies(
            temp = downloadRepository.downloadDir,
            output = downloadRepository.tempDir,
            fileName = outputPath,
            cover = title,
            input = artists,
            onResult = { path, fileName ->
                copyVideoFile(videoId, path, fileName)
            }
        )
    }

    fun playSongs(mList: List<Song>, i: Int, eventContext: AnalyticsEvent, b: Boolean) {
        // The analytics context is set before the queue event is emitted so the tracker can
        // attribute the playback that follows.
        audioListeningTracker.setPendingContext(eventContext)
        emitEvent(
            PlayerAction.OnSetQueueWithIndex(mList, i, b)
        )
    }


    fun addSongListener(tag: String, listener: SongRepository.SongListener) {
        songRepository.registerListener(tag, listener)
    }

    fun addListener(tag: String, listener: SongIdListener) {
        // A second listener with the same tag replaces the first.
        listeners[tag] = listener
    }

    fun removeListener(tag: String) {
        listeners.remove(tag)
    }

    /**
     * Only the listener registered under this tag is removed from the song repository.
     */
    fun cancelSongDownload(tag: String) {
        songRepository.unregisterListener(tag)
    }

    fun copyFileToInternal(
        uri: String,
        resolver: ContentResolver?,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        viewModelScope.launch {
            CopyFileCoroutine(uri, resolver, launcher)
        }
    }

    fun selectPlayer(playerId: String) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
            SendBeaconPlayerIdCoroutine(null, this@MainViewModel, playerId)
        }
    }

    fun deleteSongFiles(songId: String) {
        viewModelScope.launch {
            StopDownloadTask(null, this@MainViewModel, songId)
        }
    }

    /**
     * The song download table and the repository's cached path are both updated so readers of
     * either agree on the file location.
     */
    fun updateSongPathAfterCopy(songId: String, path: String?, fileName: String) =
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.songDownloadInfoDao().updatePath(songId, path, fileName)
            downloadRepository.updateSongPath(songId, path)
        }

    /**
     * Same updates as after a copy, but here the path is never null.
     */
    fun updateSongPathAfterMove(songId: String, path: String, fileName: String) =
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.songDownloadInfoDao().updatePath(songId, path, fileName)
            downloadRepository.updateSongPath(songId, path)
        }

    fun copyVideoFile(videoId: String, path: String?, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            UpdateVideoPathAfterCopyJob(null, this@MainViewModel, videoId, path, fileName)
        }
    }

    fun moveVideoFile(videoId: String, path: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            UpdateVideoPathAfterMoveJob(null, this@MainViewModel, videoId, path, fileName)
        }
    }
}
