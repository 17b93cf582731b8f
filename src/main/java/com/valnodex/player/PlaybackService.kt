/*
 * Hosts the app's media session: onCreate wraps the injected ExoPlayer in a MediaLibrarySession
 * and hooks the listening tracker, equalizer and stream coordinator onto the same player;
 * onDestroy undoes each of these. Connected controllers get the default commands plus two custom
 * ones, which set the sleep timer or start a song list through PlaySongsListTask on the service's
 * main-thread coroutine scope. Browsing starts from one root item. Children are loaded in that
 * scope and handed back through a SettableFuture, routed by the parent id's album_ or playlist_
 * prefix, otherwise to the library's songs, playlists and albums.
 */
package com.valnodex.player

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import app.assistant.AudioListeningTracker
import app.assistant.BundleExtras
import app.assistant.EventEmitter
import app.assistant.InjectableService
import app.assistant.PlayerInfoContainer
import app.assistant.SleepTimer
import app.assistant.loadItems
import app.data.song.SongUseCases
import app.equalizer.EqualizerManager
import app.equalizer.EqualizerSettings
import app.media.SongKeys
import app.media2.NetworkHelper
import app.playback.StreamPlaybackCoordinator
import app.playback.StreamUriFactory
import app.playback.StreamUrlManager
import app.repository.DownloadRepository
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The media3 library service: one ExoPlayer behind a MediaLibrarySession. Controllers play song
 * lists and set the sleep timer through custom commands; browsers get the library's songs,
 * playlists and albums.
 */
class PlaybackService : InjectableService() {

    /**
     * These are lateinit, so reading one before it is set throws; onCreate uses several of them
     * right after super.onCreate.
     */
    lateinit var player: ExoPlayer
    lateinit var appDatabase: AppDatabase
    lateinit var songUseCases: SongUseCases
    lateinit var downloadRepository: DownloadRepository
    lateinit var networkHelper: NetworkHelper
    lateinit var playerInfoContainer: PlayerInfoContainer
    lateinit var playbackEventBus: EventEmitter
    lateinit var audioListeningTracker: AudioListeningTracker
    lateinit var equalizerSettings: EqualizerSettings
    lateinit var streamUrlManager: StreamUrlManager

    /** Songs of the user's library, refilled by loadItems. */
    val rootItems = ArrayList<Song>()
    /**
     * In onGetChildren's default branch these follow the songs, in the order songs, playlists,
     * albums.
     */
    val playlistItems = ArrayList<MediaItem>()
    val albumItems = ArrayList<MediaItem>()

    /** The running sleep timer; the timer clears it when it finishes. */
    @JvmField
    var sleepTimer: SleepTimer? = null

    /**
     * Built in onCreate; onDestroy depends on onCreate having set them.
     */
    private lateinit var mediaSession: MediaLibrarySession
    private lateinit var equalizerManager: EqualizerManager
    private lateinit var streamCoordinator: StreamPlaybackCoordinator
    /**
     * With a SupervisorJob, one failing child (a song list or a children load) does not cancel the
     * others. Dispatchers.Main runs them on the main thread, where the player is used.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        // Injects the fields first.
        super.onCreate()
        // The notification's tap brings MainActivity forward (the running one, else a new one).
        val openMain = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // Callback is an inner class, so its handlers reach this service's player, database and
        // scope.
        mediaSession = MediaLibrarySession.Builder(this, player, Callback()).setSessionActivity(openMain).build()
        setListener(ServiceListener())
        audioListeningTracker.setPlayer(player)
        equalizerManager = EqualizerManager(player, equalizerSettings)
        equalizerManager.attach()
        streamCoordinator =
            StreamPlaybackCoordinator(player, streamUrlManager, networkHelper, playbackEventBus)
        streamCoordinator.attach()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession =
        mediaSession

    /**
     * The sleep timer is cancelled first, so it cannot act on a torn-down player. Then the
     * coordinator, equalizer and tracker let go of the player, and the player is stopped before
     * the session is released.
     */
    override fun onDestroy() {
        sleepTimer?.cancel()
        sleepTimer = null
        streamCoordinator.detach()
        player.removeListener(equalizerManager.playerListener)
        // The equalizer's own scope is cancelled before release, so none of its jobs outlive it.
        equalizerManager.scope.cancel()
        equalizerManager.release()
        audioListeningTracker.detachPlayer()
        // The player is the application's single instance, so it is stopped, not released.
        player.stop()
        mediaSession.release()
        clearListener()
        // Cancelling the scope stops any song list or children load still running.
        serviceScope.cancel()
        super.onDestroy()
    }

    /** Starts the sleep timer for the given minutes; 0 or less only cancels a running one. */
    fun setSleepTimer(minutes: Int) {
        // Cancelling first means a second call replaces the timer instead of running two. For
        // example, setSleepTimer(15) gives SleepTimer(this, 900000L), and setSleepTimer(0) leaves
        // sleepTimer null.
        sleepTimer?.cancel()
        sleepTimer = null
        if (minutes > 0) {
            // Multiplying by a Long makes the result a Long, so large minute counts do not
            // overflow Int: 60 gives 3600000 ms.
            sleepTimer = SleepTimer(this, minutes * 60_000L).also { it.start() }
        }
    }

    inner class ServiceListener : MediaSessionService.Listener {
        /**
         * Pausing keeps the player from going on without the service running in the foreground.
         */
        override fun onForegroundServiceStartNotAllowedException() {
            Log.w("PlaybackService", "Foreground service start not allowed, pausing")
            this@PlaybackService.player.pause()
        }
    }

    inner class Callback : MediaLibrarySession.Callback {

        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
        ): MediaSession.ConnectionResult {
            // Only these two actions are added on top of the defaults; the session turns down any
            // other custom command before it reaches onCustomCommand.
            val commands =
                MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon()
                    .add(SessionCommand(SET_SLEEP_TIMER, Bundle.EMPTY))
                    .add(SessionCommand(PLAY_SONGS_LIST, Bundle.EMPTY))
                    .build()
            return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(commands)
                .build()
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle,
        ): ListenableFuture<SessionResult> {
            // Both known actions answer RESULT_SUCCESS at once, before a launched song list has
            // actually started. Unknown actions answer RESULT_ERROR_NOT_SUPPORTED.
            when (customCommand.customAction) {
                // A missing timer_minutes reads as 0, which only cancels the running timer.
                SET_SLEEP_TIMER -> setSleepTimer(args.getInt("timer_minutes"))
                PLAY_SONGS_LIST -> {
                    val songs = BundleExtras.getSongList(args) as ArrayList<Song>
                    // Shuffle is set before the task runs, so the list starts in the requested
                    // mode. Missing keys read as false and index 0.
                    player.shuffleModeEnabled = args.getBoolean("shuffle")
                    val index = args.getInt("index")
                    serviceScope.launch {
                        PlaySongsListTask(this@PlaybackService, index, songs, true).run()
                    }
                }
                else -> return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
            }
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        }

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
        ): ListenableFuture<MutableList<MediaItem>> {
            // Items that reach the session without a URI play the song's stream.
            val items =
                mediaItems.map { item ->
                    if (item.localConfiguration != null) item
                    else item.buildUpon().setUri(StreamUriFactory.buildSongUri(item.mediaId)).build()
                }
            // Order and count match the input, and the future is already complete.
            return Futures.immediateFuture(items.toMutableList())
        }

        override fun onGetLibraryRoot(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<MediaItem>> {
            // The root is browsable but not playable. onGetChildren does not check for ROOT_ID, so
            // any id without the album_ or playlist_ prefix, the root included, lists the library.
            val root =
                MediaItem.Builder()
                    .setMediaId(ROOT_ID)
                    .setMediaMetadata(
                        MediaMetadata.Builder().setIsBrowsable(true).setIsPlayable(false).build(),
                    )
                    .build()
            return Futures.immediateFuture(LibraryResult.ofItem(root, params))
        }

        override fun onGetChildren(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            parentId: String,
            page: Int,
            pageSize: Int,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
            // The future lets media3 wait while the load runs in serviceScope.
            val future = SettableFuture.create<LibraryResult<ImmutableList<MediaItem>>>()
            val service = this@PlaybackService
            serviceScope.launch {
                try {
                    val result =
                        when {
                            // For example, "album_42" goes to AlbumChildrenFetcher, while "root"
                            // falls through to the default branch.
                            parentId.startsWith("album_") -> AlbumChildrenFetcher(this@Callback, parentId, service).fetch()
                            parentId.startsWith("playlist_") -> PlaylistChildrenFetcher(this@Callback, parentId, service).fetch()
                            else -> {
                                // loadItems refills rootItems before they are mapped. Page and
                                // pageSize are ignored, so the whole list comes back as one page.
                                loadItems(service)
                                val songs = rootItems.map { SongKeys.toMediaItem(it, filesDir) }
                                LibraryResult.ofItemList(songs + playlistItems + albumItems, params)
                            }
                        }
                    future.set(result)
                } catch (e: Exception) {
                    Log.w("PlaybackService", "Loading children of $parentId failed", e)
                    future.set(LibraryResult.ofError(LibraryResult.RESULT_ERROR_UNKNOWN))
                }
            }
            return future
        }

        /** The cached songs of a playlist, with their download info set. */
        suspend fun loadPlaylistQueue(playlistId: String): List<Song> {
            // Empty when the cache holds no rows for this playlist id.
            val songs = appDatabase.cacheDao().getCacheSongsWithPlaylistId(playlistId).map { it.toSong() }
            songUseCases.setSongDownloadInfo(songs, true)
            return songs
        }

        /** The cached songs of an album, with their download info set. */
        suspend fun loadAlbumQueue(albumId: String): List<Song> {
            // Empty when the cache holds no rows for this album id.
            val songs = appDatabase.cacheDao().getCacheSongsWithAlbumId(albumId).map { it.toSong() }
            songUseCases.setSongDownloadInfo(songs, true)
            return songs
        }
    }

    companion object {
        /**
         * Controllers must send exactly these action strings, since onConnect grants only these
         * two custom commands.
         */
        const val ROOT_ID = "root"
        const val SET_SLEEP_TIMER = "com.valnodex.player.set_sleep_timer"
        const val PLAY_SONGS_LIST = "com.valnodex.player.play_songs_list"
    }
}
