/*
 * Backs the main screen: it holds the UI-facing state and turns UI requests into coroutines in
 * viewModelScope, most of which hand off to a private suspend counterpart. Events go out through a
 * one-consumer channel and two shared flows, loading and download progress through read-only
 * StateFlows, and per-tag callbacks sit in a map. Playback requests first find songs with no
 * stream URL that are not downloaded, fetch their streams through songUseCases.loadStreams, patch
 * those Song objects in place, call downloadRepository.prepareSong, and only then hand the list to
 * playList. Caller callbacks are always switched onto the main dispatcher before they run.
 */
package com.valnodex.ui.views.activity_main

import android.content.ContentResolver
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.song.Song
import dagger.hilt.android.lifecycle.HiltViewModel
import de.DownloadEntry
import de.Fetch
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import k0.DownloadHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ta.AuthRepository
import ta.DownloadListener
import ta.DownloadRepository
import ta.HomeRepository
import ta.PlaylistRepository
import ta.ProfileRepository
import ta.SongRepository
import rd.AppPreference
import rd.SessionManager
import xd.AppCoroutineContext
import xd.NetworkHelper
import xa.SongUseCases
import va.VideoUseCases
import wa.PlaylistUseCases
import ua.DownloadManagerUseCases
import ud.PlaybackQueue
import ud.PlaybackRequest
import vb.PlaylistType
import ab.TagListener
import z8.TaskExecutor

/**
 * Hilt supplies every constructor argument. Coroutines launched in viewModelScope are cancelled
 * when the ViewModel is cleared, so work started here does not outlive the owning screen.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val homeRepository: HomeRepository,
    val songRepository: SongRepository,
    val playlistRepository: PlaylistRepository,
    val downloadRepository: DownloadRepository,
    val sessionManager: SessionManager,
    val appPreference: AppPreference,
    val profileRepository: ProfileRepository,
    val fetch: Fetch,
    val networkHelper: NetworkHelper,
    val songUseCases: SongUseCases,
    val videoUseCases: VideoUseCases,
    val playlistUseCases: PlaylistUseCases,
    val downloadManagerUseCases: DownloadManagerUseCases,
    val appDatabase: AppDatabase
) : ViewModel() {

    /**
     * The channel is a rendezvous channel by default, so send suspends until a collector takes the
     * event. Because eventFlow uses receiveAsFlow, each event reaches exactly one collector, even
     * when several collect at once.
     */
    val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    val loadingState = MutableStateFlow(false)
    /**
     * This is a read-only view of loadingState, starting at false. StateFlow drops a value equal
     * to the current one, so setting false twice notifies collectors only once.
     */
    val loading = loadingState.asStateFlow()

    /**
     * The map is keyed by tag, so a second registerCallback with the same tag replaces the earlier
     * listener.
     */
    val listeners = HashMap<String, TagListener>()

    var isRefreshing = false
    var isBusy = false

    /**
     * asStateFlow is only defined on MutableStateFlow, so the repository must expose a mutable
     * flow, and this wraps it read-only.
     */
    val downloadState = downloadRepository.downloadStateFlow.asStateFlow()

    /**
     * These have no replay and no buffer: emit suspends until every current subscriber takes the
     * value, and a subscriber that joins later misses earlier events.
     */
    val songEvents = MutableSharedFlow<Any>()
    val videoEvents = MutableSharedFlow<Any>()

    /**
     * The handler is bound to the main looper so dispatchDownloadCallbacks can call listeners on
     * the UI thread from any thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // Posts every live entry to the listener on the main thread and drops entries that are gone.
    fun dispatchDownloadCallbacks(listener: (DownloadEntry) -> Unit) {
        // The map itself is the lock, so any other code that changes downloadEntries has to lock
        // the same object for this walk to see a consistent map.
        synchronized(downloadRepository.downloadEntries) {
            downloadRepository.downloadEntries.keys.forEach { callbackId ->
                val callback = downloadRepository.downloadEntries[callbackId]
                if (callback != null) {
                    // post only queues the call, so the listener runs after the lock is released
                    // and receives the entry read at this moment.
                    mainHandler.post { listener(callback) }
                } else {
                    downloadRepository.downloadEntries.remove(callbackId)
                }
            }
        }
    }

    fun processSongList(songs: List<Song>) {
        // With the plus operator, elements of AppCoroutineContext replace any same-keyed element
        // of Dispatchers.IO. The function returns at once without waiting.
        viewModelScope.launch(Dispatchers.IO + AppCoroutineContext) {
            runSongListProcessing(songs)
        }
    }

    private suspend fun runSongListProcessing(songs: List<Song>) {

    }

    // Starts with the downloaded songs right away when some streams are missing, then fetches them and replays the full list.
    suspend fun playSongFromList(
        songs: List<Song>,
        song: Song,
        position: Int,
        repeat: Boolean,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        // The copy isolates the list itself, but it holds the same Song objects, so the stream
        // patch below also changes the caller's songs.
        val playableSongs = ArrayList(songs)
        val availableSongs = ArrayList<Song>().apply {
            playableSongs.forEach { if (it.isDownloaded) add(it) }
        }
        // indexOf uses equals and returns -1 when the song is not downloaded. For example, with
        // songs [A(downloaded), B, C(downloaded)] and song C, availableSongs is [A, C] and
        // targetIndex is 1; with song B it is -1.
        val targetIndex = availableSongs.indexOf(song)
        val missingSongs = ArrayList<Song>().apply {
            // A song that already has a stream URL counts as playable even if it is not
            // downloaded; only songs with neither are fetched.
            playableSongs.forEach { if (it.stream.isEmpty() && !it.isDownloaded) add(it) }
        }
        if (missingSongs.isEmpty()) {
            withContext(Dispatchers.Main) { onSuccess?.invoke() }
            // Everything can play, so the full list plays at the caller's position.
            startPlaybackSession(PlaybackQueue(playableSongs, position, repeat))
        } else {
            // startPlaybackSession only launches a job, so the stream fetch below runs alongside
            // this partial session and does not wait for it.
            startPlaybackSession(PlaybackQueue(availableSongs, targetIndex, repeat))
            // Songs that loadStreams does not return keep their empty stream.
            val refreshed = songUseCases.loadStreams.execute(missingSongs, true)
            refreshed.forEach { refreshedSong ->
                val existing = playableSongs.firstOrNull { it.songId == refreshedSong.songId }
                if (existing != null) {
                    playableSongs[playableSongs.indexOf(existing)] = existing.also { it.stream = refreshedSong.stream }
                }
            }
            withContext(Dispatchers.Main) { onSuccess?.invoke() }
            downloadRepository.prepareSong(song.songId)
            // playList launches its own IO coroutine, so the Main context covers only the call,
            // not the playback work.
            withContext(Dispatchers.Main) { playList(playableSongs, position, repeat) }
        }
    }

    /**
     * Unlike playSongFromList, nothing plays until the missing streams are fetched. onComplete
     * fires only when a fetch actually happened.
     */
    suspend fun playSongWithFallback(
        songs: List<Song>,
        song: Song,
        position: Int,
        repeat: Boolean,
        onComplete: (() -> Unit)?,
        onError: (() -> Unit)?,
        onFinish: (() -> Unit)?
    ) {
        val playableSongs = ArrayList(songs)
        val missingSongs = ArrayList<Song>().apply {
            playableSongs.forEach { if (it.stream.isEmpty() && !it.isDownloaded) add(it) }
        }
        if (missingSongs.isNotEmpty()) {
            val refreshed = songUseCases.loadStreams.execute(missingSongs, true)
            refreshed.forEach { refreshedSong ->
                val existing = playableSongs.firstOrNull { it.songId == refreshedSong.songId }
                if (existing != null) {
                    playableSongs[playableSongs.indexOf(existing)] = existing.also { it.stream = refreshedSong.stream }
                }
            }
            withContext(Dispatchers.Main) { onComplete?.invoke() }
        }
        downloadRepository.prepareSong(song.songId)
        // The check reads the passed song. If it is the same instance as the one in the list, the
        // patch above has already filled its stream. For example, B with an empty stream gets the
        // fetched URL and passes; a separate copy of B does not.
        if (song.stream.isNotEmpty() || song.songPath.isNotEmpty()) {
            // With an empty songs list, nothing plays and no callback runs.
            if (playableSongs.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    // onError and playList run in one Main block, with onError first.
                    onError?.invoke()
                    playList(playableSongs, position, repeat)
                }
            }
        } else {
            // onFinish runs only when the song has neither a stream URL nor a local path.
            withContext(Dispatchers.Main) { onFinish?.invoke() }
        }
    }

    fun playList(
        mList: List<Song>,
        index: Int,
        shuffle: Boolean = false,
        onStart: (() -> Unit)? = null,
        onReady: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        // The call returns immediately; the callbacks go to the coroutine unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            playListCoroutine(index, mList, shuffle, onStart, onReady, onEnd)
        }
    }

    fun saveVideoToFile(videoId: String, path: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) { saveVideoToFileCoroutine(videoId, path, fileName) }
    }

    /**
     * Returning the Job lets the caller join or cancel the write.
     */
    fun addSongsToPlaylist(playlistId: String, list: List<Song>) = viewModelScope.launch(Dispatchers.IO) {
        addSongsToPlaylistCoroutine(playlistId, list)
    }

    fun syncData() {
        viewModelScope.launch(AppCoroutineContext) { syncDataCoroutine() }
    }

    suspend fun findSongById(songId: String?): Song? = withContext(Dispatchers.IO) {
        songRepository.findSongByIdCoroutine(songId)
    }

    fun prepareSongDownload(
        songEntity: Song,
        contentResolver: ContentResolver?,
        permissionLauncher: ActivityResultLauncher<*>?
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Inside launch, this is the CoroutineScope, so the ViewModel has to be named explicitly.
        prepareSongDownloadCoroutine(songEntity, this@MainViewModel, contentResolver, permissionLauncher)
    }

    fun handleVideoEntity(entity: MusicVideoEntity?) {
        viewModelScope.launch(Dispatchers.IO + AppCoroutineContext) { handleVideoEntityCoroutine(entity) }
    }

    fun handleSongEntity(song: Song?) {
        viewModelScope.launch(Dispatchers.IO + AppCoroutineContext) {
            handleSongEntityCoroutine(song, this@MainViewModel)
        }
    }

    fun createPlaylist(
        id: String,
        type: PlaylistType?,
        title: String,
        subtitle: String,
        cover: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            createPlaylistCoroutine(type, id, title, subtitle, cover)
        }
    }

    fun showAddToPlaylistDialog(list: List<Song>, fragmentManager: FragmentManager?) {
        viewModelScope.launch(Dispatchers.IO) {
            showAddToPlaylistDialogCoroutine(list, fragmentManager)
        }
    }

    fun queueSong(songEntity: Song) {
        viewModelScope.launch(Dispatchers.IO + AppCoroutineContext) {
            queueSongCoroutine(songEntity)
        }
    }

    fun enqueueVideoDownload(videoId: String, title: String, artists: String, ext: String?) {
        // This runs synchronously on the caller's thread and uses the repository's context and
        // fetch rather than the injected fetch field. videoId reaches only the trailing lambda,
        // not DownloadHelper.
        DownloadHelper.enqueue(downloadRepository.context, downloadRepository.fetch, ext, title, artists) {
            onVideoDownloadEnqueued(videoId)
        }
    }

    fun downloadSong(songId: String, path: String?, fileName: String) = viewModelScope.launch(Dispatchers.IO) {
        downloadSongCoroutine(songId, path, fileName)
    }

    fun saveSongToFile(songId: String, path: String, fileName: String) = viewModelScope.launch(Dispatchers.IO) {
        saveSongToFileCoroutine(songId, path, fileName)
    }

    fun downloadVideo(videoId: String, resolution: String?, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) { downloadVideoCoroutine(videoId, resolution, fileName) }
    }

    fun registerCallback(tag: String, listener: TagListener) {
        // A tag holds at most one listener.
        listeners[tag] = listener
    }

    fun shareSongList(context: Context?, _songs: List<Song>) {
        // An empty list returns before any background task is created.
        if (_songs.isEmpty()) return
        // The snapshot keeps later changes to the caller's list out of the background task.
        val snapshot = ArrayList(_songs)
        TaskExecutor(19).execute { shareSongListTask(snapshot, context) }
    }

    fun loadVideoDetails(videoId: String) {
        // Without a dispatcher, viewModelScope runs on Dispatchers.Main.immediate, so the
        // coroutine starts on the main thread.
        viewModelScope.launch { loadVideoDetailsCoroutine(videoId) }
    }

    /**
     * This also runs on the main dispatcher and returns the Job without waiting, which is why
     * playSongFromList carries on straight away.
     */
    fun startPlaybackSession(request: PlaybackRequest?) = viewModelScope.launch {
        startPlaybackSessionCoroutine(request)
    }

    fun importSongFromUri(
        uri: String,
        contentResolver: ContentResolver,
        launcher: ActivityResultLauncher<*>
    ) = viewModelScope.launch {
        importSongFromUriCoroutine(uri, contentResolver, launcher)
    }

    fun removeDownloadedSong(songId: String) {
        viewModelScope.launch { removeDownloadedSongCoroutine(songId) }
    }

    fun registerDownloadListener(tag: String, listener: DownloadListener) {
        // Registration is by tag, and the same tag must be passed to unregisterDownloadListener to
        // remove it.
        songRepository.addDownloadListener(tag, listener)
    }

    fun unregisterDownloadListener(tag: String) {
        songRepository.removeDownloadListener(tag)
    }

    private fun onVideoDownloadEnqueued(videoId: String) {

    }

    private fun shareSongListTask(songs: List<Song>, context: Context?) {

    }

    private suspend fun playListCoroutine(
        index: Int,
        songs: List<Song>,
        shuffle: Boolean,
        onStart: (() -> Unit)?,
        onReady: (() -> Unit)?,
        onEnd: (() -> Unit)?
    ) {

    }

    private suspend fun saveVideoToFileCoroutine(videoId: String, path: String, fileName: String) {

    }

    private suspend fun addSongsToPlaylistCoroutine(playlistId: String, songs: List<Song>) {

    }

    private suspend fun syncDataCoroutine() {

    }

    private suspend fun prepareSongDownloadCoroutine(
        song: Song,
        model: MainViewModel,
        contentResolver: ContentResolver?,
        permissionLauncher: ActivityResultLauncher<*>?
    ) {

    }

    private suspend fun handleVideoEntityCoroutine(entity: MusicVideoEntity?) {

    }

    private suspend fun handleSongEntityCoroutine(song: Song?, model: MainViewModel) {

    }

    private suspend fun createPlaylistCoroutine(
        type: PlaylistType?,
        playlistId: String,
        title: String,
        subtitle: String,
        thumbnail: String
    ) {

    }

    private suspend fun showAddToPlaylistDialogCoroutine(songs: List<Song>, fragmentManager: FragmentManager?) {

    }

    private suspend fun queueSongCoroutine(song: Song) {

    }

    private suspend fun downloadSongCoroutine(songId: String, path: String?, fileName: String) {

    }

    private suspend fun saveSongToFileCoroutine(songId: String, path: String, fileName: String) {

    }

    private suspend fun downloadVideoCoroutine(videoId: String, resolution: String?, fileName: String) {

    }

    private suspend fun loadVideoDetailsCoroutine(videoId: String) {

    }

    private suspend fun startPlaybackSessionCoroutine(request: PlaybackRequest?) {

    }

    private suspend fun importSongFromUriCoroutine(
        uri: String,
        contentResolver: ContentResolver,
        permissionLauncher: ActivityResultLauncher<*>
    ) {

    }

    private suspend fun removeDownloadedSongCoroutine(songId: String) {

    }
}
