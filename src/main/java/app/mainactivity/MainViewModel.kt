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
import com.valnodex.data.remote.Resource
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
import app.media2.CoroutineErrors.handler as CoroutineErrors
import app.media2.NetworkHelper
import app.media2.MediaStoreHelper
import app.playback.events.PlayerAction
import app.assistant.AudioListeningTracker
import app.assistant.EventEmitter
import app.assistant.SongIdListener
import app.playlist2.PlaylistUseCases
import app.repository.AuthRepository
import repositories.HomeRepository
import app.repository.SongRepository
import app.repository.PlaylistRepository
import app.repository.DownloadRepository
import app.repository.ProfileRepository
import net.ellazo.GeneralError
import app.util.Failure
import app.util.Success
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import app.downloads.DownloadManagerUseCases
import usecase.musicvideo.VideoUseCases
import screentime.AnalyticsEvent
import app.repository.getPaymentGateway
import com.valnodex.data.remote.responses.PaymentUrl

class MainViewModel(
    val authRepository: AuthRepository,
    val homeRepository: HomeRepository,
    val songRepository: SongRepository,
    private val playlistRepository: PlaylistRepository,
    val downloadRepository: DownloadRepository,
    val sessionManager: AuthManager,
    val appPreference: AppPreference,
    val profileRepository: ProfileRepository,
    val fetch: Fetch,
    networkHelper: NetworkHelper,
    val songUseCases: SongUseCases,
    internal val videoUseCases: VideoUseCases,
    private val playlistUseCases: PlaylistUseCases,
    val downloadManagerUseCases: DownloadManagerUseCases,
    val appDatabase: AppDatabase,
    private val playbackEventBus: EventEmitter,
    val audioListeningTracker: AudioListeningTracker
) : ViewModel() {

    var isBusy = false
    var pendingId: String? = null
    private val listeners = hashMapOf<String, SongIdListener>()
    val playbackState = playbackEventBus.sharedFlow

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val mainHandler = Handler(Looper.getMainLooper())

    val downloadState = downloadRepository.progressState.asStateFlow()

    val eventsFlow = MutableSharedFlow<app.model2.ReportItemsInfo>()
    val messagesFlow = MutableSharedFlow<Resource<*>>()
    private val uiEventsFlow = MutableSharedFlow<PlayerAction>()
    val uiEvents = uiEventsFlow.asSharedFlow()

    suspend fun fetchSongById(id: String) = songRepository.songDao.getSong(id)

    fun processSong(song: Song) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
            downloadTheSong(song)
        }
    }

    fun processSongList(
        list: List<Song>,
        onResult: (List<Song>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            SongsDownloadInfoCoroutine(this@MainViewModel, list, onResult)()
        }
    }

    fun emitEvent(
        event: PlayerAction
    ) = viewModelScope.launch {
        playbackEventBus.emitEvent(event)
    }

    var isActive = false

    /** True once the player panel has shown a song (MainActivity restores the panel after hiding it). */
    var isPlayerVisible = false

    fun playSongs(mList: List<Song>, i: Int, eventContext: AnalyticsEvent, b: Boolean) {
        // The analytics context is set before the queue event is emitted so the tracker can
        // attribute the playback that follows.
        audioListeningTracker.setPendingContext(eventContext)
        emitEvent(
            PlayerAction.OnSetQueueWithIndex(mList, i, b)
        )
    }


    fun addSongListener(tag: String, listener: SongRepository.Listener) {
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

    fun selectPlayer(playerId: String) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
            sendBeaconPlayerId(playerId)
        }
    }

    fun deleteSongFiles(songId: String) {
        viewModelScope.launch {
            stopDownloadTask(songId)
        }
    }

    /**
     * Same updates as after a copy, but here the path is never null.
     */
    fun updateSongPathAfterMove(songId: String, path: String, fileName: String) =
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.songDownloadInfoDao().updatePath(songId, path, fileName)
            downloadRepository.notifySongPathChanged(songId, path)
        }

    fun moveVideoFile(videoId: String, path: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            updateVideoPathAfterMove(videoId, path, fileName)
        }
    }

    // The names the screens read these members by.
    /** The id of the song now playing (set by MainActivity as the player moves to a song). */
    var currentTag: String?
        get() = pendingId
        set(value) { pendingId = value }
    val currentSongId: String? get() = pendingId
    val currentSongUid: String? get() = pendingId

    /** True while an import runs (the today screen shows its spinner). */
    val importProgress get() = isLoading

    /** The player's events (song started, song removed, ...), shared with PlaybackService. */
    val playbackEvents get() = playbackState
    val playerEvents get() = playbackState

    /** Sets the analytics context the next playback is counted under. */
    inner class PlaybackManager {
        fun setEventContext(eventContext: AnalyticsEvent) = audioListeningTracker.setPendingContext(eventContext)
    }
    val playbackManager = PlaybackManager()
    /** Starts the download of a video from the search results (a 403 offers the purchase, a failure its message). */
    fun playVideo(item: MusicVideoEntity) {
        viewModelScope.launch { downloadTheMusicVideo(item) }
    }
    /** Loads the song's lyrics; the player panel gets them as PlayerAction events. */
    fun loadLyrics(song: Song) {
        viewModelScope.launch { SongLyricsCoroutine(this@MainViewModel, song)() }
    }
    /** The song repository, for the like coroutines of app/mainactivity. */
    internal val songRepo get() = songRepository

    /** Likes or unlikes the song on the server (the panel's like button); the panel's icon follows. */
    fun likeUnlikeSong(song: Song) {
        viewModelScope.launch { LikeUnlikeSongCoroutine(song, this@MainViewModel).invokeSuspend() }
    }

    /** Fetch's events: each one's work (a finished song is marked downloaded), then the screens' listeners. */
    val downloadEvents: FetchListener = DownloadEventsRelay(this)

    init {
        fetch.addListener(downloadEvents)
        viewModelScope.launch(Dispatchers.IO) { InitDownloadManagerCoroutine(this@MainViewModel).invokeSuspend() }
    }

    override fun onCleared() {
        fetch.removeListener(downloadEvents)
    }

    /** Hands a Fetch event to every screen listening in downloadRepository.fetchListeners, on the main thread. */
    fun dispatchDownloads(stateNotifier: (FetchListener) -> Any?) {
        synchronized(downloadRepository.fetchListeners) {
            downloadRepository.fetchListeners.values.forEach { mainHandler.post { stateNotifier(it) } }
        }
    }

    companion object {
        /** The Java relays' (OnStartedCoroutine, ...) way in to dispatchDownloads. */
        @JvmStatic
        fun dispatchDownloads(viewModel: MainViewModel, stateNotifier: (FetchListener) -> Any?) =
            viewModel.dispatchDownloads(stateNotifier)
    }
    /** The storage screen's copies and moves: the song's or video's row takes the file's new place. */
    fun downloadSong(songId: String, path: String, fileName: String) = updateSongPathAfterMove(songId, path, fileName)
    fun moveSongFile(songId: String, path: String, fileName: String) = updateSongPathAfterMove(songId, path, fileName)
    fun copyVideoFile(videoId: String, path: String, fileName: String) = moveVideoFile(videoId, path, fileName)

    /** Looks for downloads outside the app's folder; the callback offers to copy them in. */
    fun checkItemsToCopy(onResult: app.settings.storage.ShowFilesGroupCallback) =
        viewModelScope.launch(Dispatchers.IO) { hasItemsToCopy(onResult) }

    /** Looks for downloads inside the app's folder; the callback offers to move them out. */
    fun checkItemsToMove(onResult: app.settings.storage.ShowFilesCallback) =
        viewModelScope.launch(Dispatchers.IO) { hasItemsToMove(onResult) }

    /** Measures free space, downloads, apps and covers into the preferences the storage screen shows. */
    @Suppress("UNCHECKED_CAST")
    fun storeStorageInformation(context: Context, onDone: (() -> Unit)? = null) =
        viewModelScope.launch(Dispatchers.IO, block = StorageInfoCoroutine(context, this, onDone, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    /** Asks the server for the payment page of the package (account/buy); null after an error event. */
    suspend fun refreshProfile(deviceId: String, profileId: String): PaymentUrl? {
        // Success returns the profile data; every failure emits a UI event and returns null, so
        // callers cannot tell the error kind from the return value.
        when (val result = profileRepository.getPaymentGateway(deviceId, profileId)) {
            is Success -> {
                return result.value
            }
            is Failure -> {
                result.value.run {
                    when (this) {
                        is GeneralError.ApiError -> {
                            // API errors pass the server's message with no string resource; the
                            // other two cases pass a resource and no id.
                            emitEvent(
                                PlayerAction.OnSetItemRef(
                                    1, null, message
                                )
                            )
                        }
                        is GeneralError.NetworkError -> {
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

    /**
     * Loads the issues the server offers for the item (the report option of the item menus);
     * MainActivity shows them in the report sheet (IssueReportCollector).
     */
    fun report(id: String, type: app.report.ui.VideoType, title: String, subtitle: String, cover: String) {
        viewModelScope.launch { ReportAvailableItemsCoroutine(this@MainViewModel, type, id, title, subtitle, cover)() }
    }

    // importfiles:
    /** True while the import screen asks the server about the files (ImportFilesStateObserver). */
    val loadingStateFlow = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** The playlist use cases, for the playlist picker (AddToPlaylistCalls.kt). */
    internal val userPlaylistUseCases get() = playlistUseCases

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

    /** The song menu's delete (MenuActionHandler): the file goes, and the song no longer counts as downloaded. */
    fun deleteSong(
        songEntity: Song,
        resolver: ContentResolver?,
        intentLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Songs without a stored path have nothing to copy or delete, so the whole removal is
        // skipped.
        if (songEntity.songPath.isNotEmpty().not()) return@launch

        // This only launches a new coroutine and returns at once, so the file may still be there
        // when the download record below is deleted.
        requestToDeleteFile(songEntity.songPath, resolver, intentLauncher)

        // The download record is deleted only when the repository still knows the song; the files
        // are deleted either way.
        songRepository.fetchSong(songEntity.songId)?.let {
            downloadRepository.deleteDownloadWithId(it.songId)
        }
        downloadRepository.deleteSongFiles(songEntity.songId)
    }

    fun requestToDeleteFile(
        uri: String,
        resolver: ContentResolver?,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = DeleteFileCoroutine(uri, resolver, launcher, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Copies the song's downloaded file into the app's own folder; its download info then points at the copy. */
    fun copySingleSongToInternal(songId: String) = viewModelScope.launch { copySongCoroutine(songId) }

    /**
     * The liked songs' download all (app/library/likedsongs/DownloadAllClickListener): the songs'
     * links in one request, their downloads enqueued (DownloadSongsLambda).
     */
    fun downloadSongs(songs: List<Song>) = viewModelScope.launch { DownloadSongsLambda(this@MainViewModel, songs)() }

    /** DownloadSongsLambda's events go where emitEvent's go (FireEventLambda). */
    fun fireEvent(event: PlayerAction) = viewModelScope.launch { FireEventLambda(this@MainViewModel, event)() }

    /** The player events' flow (FireEventLambda emits into it). */
    val events get() = playbackEventBus.events

    /** The video menus' copy row: a video moved out of the app's folder is copied back into it (its path follows). */
    fun copySingleVideoToInternal(videoId: String) {
        viewModelScope.launch {
            downloadRepository.getDownloadedVideo(videoId)?.let {
                // The lookup runs on the main dispatcher; only the copy itself is moved to IO, and
                // only when a downloaded video exists for the id.
                @Suppress("UNCHECKED_CAST")
                viewModelScope.launch(Dispatchers.IO, block = CopySingleVideoCoroutine(null, this@MainViewModel, it.path, it.fileName, videoId)
                    as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }

    /** The video menus' move row: the downloaded video goes to the shared Movies collection (its path follows). */
    fun downloadVideo(videoId: String, title: String, artists: String, outputPath: String?) {
        // The result callback stores the new path and file name for the video through
        // copyVideoFile.
        MediaStoreHelper.copyToMovies(
            downloadRepository.contentResolver,
            downloadRepository.tempDir,
            outputPath,
            title,
            artists,
        ) { path, fileName ->
            // A failed move reports (null, null): the stored path stays.
            if (path != null && fileName != null) copyVideoFile(videoId, path, fileName)
        }
    }

    /** The pending senders' name for emitEvent (app/albumdetail/SongActionHandler, app/playlist/detail). */
    fun dispatch(action: PlayerAction) = emitEvent(action)

    /** The selection sheet's add to library (OnSetQueue ADD_TO_LIBRARY): the songs not in the library yet are stored and added on the server. */
    fun addToLibrary(songs: List<Song>) = viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
        songUseCases.toggleSongInLibrary.dispatchListSync(songs, true)
    }

    /** The selection sheet's remove from library (OnSetQueue DELETE): the songs leave the library here and on the server, with their downloads. */
    fun removeSongs(songs: List<Song>) = viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
        deleteFromLibrary(songs)
    }

    /** The selection sheet's download and add to library (OnSetQueue PROCESS): SelectionCoroutines.kt. */
    fun processSongs(list: List<Song>?) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
            ProcessSongsCoroutine(null, this@MainViewModel, list)
        }
    }

    /** Whether the song is in the user's liked songs (CheckSongsForLike/UnlikeCoroutine). */
    suspend fun isSongLiked(songId: String) = songRepository.likedSongsDao.isSongExist(songId)

    /** OnSetQueue CHECK_LIKE: the songs not liked yet are liked on the server (the liked songs table follows). */
    fun likeSongs(songs: List<Song>) = viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
        CheckSongsForLikeCoroutine(this@MainViewModel, songs).invokeSuspend()
    }

    /** OnSetQueue CHECK_UNLIKE: the liked songs among them are unliked on the server. */
    fun unlikeSongs(songs: List<Song>) = viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
        CheckSongsForUnlikeCoroutine(this@MainViewModel, songs).invokeSuspend()
    }

    /** OnSetQueue DELETE_FROM_DEVICE: the songs' downloads and files go (DeleteSongsCoroutine). */
    fun deleteSongsFromDevice(
        songs: List<Song>,
        resolver: ContentResolver,
        intentLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) = viewModelScope.launch { deleteSongsCoroutine(songs, this@MainViewModel, resolver, intentLauncher) }

    // The names the video menus' handlers call for the copy and report rows.
    fun copyVideoToInternal(videoId: String) = copySingleVideoToInternal(videoId)

    fun savePlaylistInfo(id: String, type: app.report.ui.VideoType, title: String, subtitle: String, cover: String) =
        report(id, type, title, subtitle, cover)
}

/** DeleteSongsCoroutine's file step: files in the app's folder are deleted, the others through the media store (DeleteFilesCoroutine). */
internal fun deleteFilesCoroutine(
    uris: List<android.net.Uri>,
    contentResolver: ContentResolver,
    intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>,
    mainViewModel: MainViewModel,
) {
    DeleteFilesCoroutine(ArrayList(uris), contentResolver, intentSenderLauncher, mainViewModel, null).invokeSuspend(Unit)
}
