/*
 * Drives the expanded player panel and its mini header from an ExoPlayer and a media controller.
 * The init block wires each button to a listener class built with this handler, restores shuffle
 * and repeat from preferences, builds the drag-to-reorder queue list and then restores the
 * last-played list. Player events arrive through the Player.Listener overrides. These post
 * buffering and playing UI changes to a main-thread Handler and start or stop a 100 ms progress
 * loop, whose ticks go through updatePlaybackPosition to move the seek bar, mini circle and time
 * text and to advance the highlighted lyric line. showSongInfo caches currentSongId so artwork and
 * titles are redrawn only for a new song, and the store's currentPlaylist is locked with
 * synchronized whenever this class walks or changes it.
 */
package app.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.ping.BooleanPreferenceWriter
import com.valnodex.data.remote.responses.song.SongLyricsEntity
import com.valnodex.utils.AppPreference
import com.valnodex.utils.CustomGlideModule
import com.valnodex.utils.helpers.StorageHelper
import androidx.media3.session.MediaController as MediaBrowserHost
import app.core.AppFonts
import app.assistant.PlayerInfoContainer
import app.assistant.PlaylistManager
import app.assistant.PlayerCallbacks
import com.valnodex.ui.views.activity_main.MainActivity
import app.songlist.CurrentPlaylistAdapter
import app.lyrics2.LyricsAdapter
import app.listeners.ToggleCallback
import app.listeners.LyricsScrollListener
import app.profile.support.TimeFormatter
import app.media.SongKeys
import app.ui.binding.PlayerUiLayoutBinding
import views.ViewUtils
import app.helpers.PlayerUtils
import helpers.KeyboardHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.media3.common.text.CueGroup

class PlayerUiHandler(
    @JvmField val context: Context,
    @JvmField val playlistStore: PlayerInfoContainer,
    @JvmField val playerHolder: MediaBrowserHost,
    @JvmField val preferences: AppPreference,
    @JvmField val binding: PlayerUiLayoutBinding,
    @JvmField val songActions: PlayerCallbacks,
    @JvmField val player: ExoPlayer,
    @JvmField val compactLayout: Boolean,
    @JvmField val appFonts: AppFonts,
) : Player.Listener, LyricsAdapter.LyricsCallback, ToggleCallback {

    /**
     * Guards startProgressUpdates so a second loop is never started while one runs; the posted
     * runnable checks it on every tick and stops rescheduling once it is false.
     */
    var progressRunning = false
    /**
     * The runnable currently scheduled on handler, kept so stopProgressUpdates and
     * startProgressUpdates can remove it.
     */
    var progressRunnable: Runnable? = null
    /**
     * Written by onToggle from the lyric list's scroll listener; while it is true,
     * updatePlaybackPosition updates the progress views but skips lyric sync.
     */
    var lyricsScrolling = false
    /**
     * Set to true by showSongInfo and playSong; while it is true, onIsPlayingChanged does not call
     * restoreLastPlayed. This file only ever sets it to true.
     */
    var songLoading = false
    /**
     * When true, the next lyric sync scrolls the list even if the highlighted line is off screen;
     * it is cleared after that sync.
     */
    var forceLyricScroll = false
    /**
     * Index where updatePlaybackPosition starts its forward scan; showLyrics resets it to 0 and
     * onLyricSeek sets it to the tapped line.
     */
    var lyricIndex = 0
    /**
     * Start time of the last highlighted line, compared on each tick so the same line is not
     * highlighted again while it is still current.
     */
    var lastLyricTime = 0f
    /**
     * Assigned only in showLyrics, in the same block that sets lyricsController, so
     * updatePlaybackPosition, which needs a non-null lyricsController first, never reads it before
     * assignment.
     */
    lateinit var scrollListener: LyricsScrollListener
    var lyricsController: LyricsAdapter? = null
    var currentLyrics: SongLyricsEntity? = null
    /**
     * Used for the like-state lookup and the saved-list write; SupervisorJob keeps one failed
     * child from cancelling the other, and each launch names its own dispatcher.
     */
    val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + Dispatchers.IO)
    /**
     * Id of the song whose artwork and titles showSongInfo last drew; empty until the first song
     * is shown.
     */
    var currentSongId = ""
    /**
     * When false, progress ticks leave the seek bar alone, but the mini circle and the time text
     * still update.
     */
    @JvmField var seekBarUpdatesEnabled = true

    /**
     * Bound to the main looper, so every runnable posted here touches views on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in init before any listener or updateRepeatIcon call, because updateRepeatIcon and
     * restoreLastPlayed both use it.
     */
    @JvmField val queueController: PlaylistManager

    // The names the Java listeners (and MainActivity's handlers) use for the members above.
    @JvmField val uiHandler: Handler = handler
    @JvmField val actions = PlayerPanelActions(songActions)
    @JvmField val nowPlaying: PlayerInfoContainer = playlistStore
    @JvmField val mediaController: MediaBrowserHost = playerHolder
    @JvmField val controllerController: Player = playerHolder

    /** The full player's play/pause icon: pause while playing, play otherwise. */
    fun updatePlayPauseIcon(playing: Boolean) {
        setIconResource(binding.playerPlayPause, if (playing) R.drawable.new_pause else R.drawable.new_play)
    }

    /** The panel header's play/pause icon. */
    fun updateMiniPlayPauseIcon(playing: Boolean) {
        setIconResource(binding.panelHeaderPlay, if (playing) R.drawable.new_pause else R.drawable.new_play)
    }

    /**
     * Order matters here: queueController is built before updateRepeatIcon, which calls
     * queueFromCurrent, and before restoreLastPlayed, which runs last once the queue list is
     * wired.
     */
    init {
        val prefs = preferences.prefs
        System.currentTimeMillis()
        // The listener is added on the controller, but the state reads in the override methods go
        // to player.
        playerHolder.addListener(this)
        binding.rootLayout.context.getColor(R.color.blurTransparent)

        val updateCallback = EmptyListVisibilityCallback(this)
        // The manager receives the store, this handler and a callback built from this handler.
        queueController = PlaylistManager(playlistStore, this, updateCallback)

        binding.panelHeaderNext.setOnClickListener(HeaderNextClickListener(this))
        binding.playerNext.setOnClickListener(NextClickListener(this))
        binding.playerPrevious.setOnClickListener(PreviousClickListener(this))
        binding.panelHeaderPlay.setOnClickListener(PlayToggleClickListener(this))
        binding.playerPlayPause.setOnClickListener(PlayToggleButtonClickListener(this))
        binding.collapsePlayer?.setOnClickListener(StopClickListener(this))
        binding.playerShuffle.setOnClickListener(ShuffleToggleClickListener(this))
        binding.playerRepeat.setOnClickListener(RepeatToggleClickListener(this))
        binding.currentPlaylistToggle.setOnClickListener(LyricsToggleClickListener(this))
        // pending: binding.backToContentTop.setOnClickListener(LyricsToggleListener(this))
        binding.translateToggle.setOnClickListener(ToggleLyricsClickListener(this))
        binding.subtitleToggle.setOnClickListener(LyricsVisibilityClickListener(this))
        binding.addToLibrary.setOnClickListener(RefreshSongClickListener(this))
        // The download button's stop (the tree has no PlaySongClickListener): PlayNowClickListener cancels.
        binding.stopDownload.setOnClickListener(PlayNowClickListener(this))
        binding.copyText.setOnClickListener(OpenLyricsClickListener(this))
        binding.shareLyric.setOnClickListener(LyricsActionClickListener(this))
        // The more button opens the song menu of the panel's song (the like button takes AddToFavouritesClickListener below)
        binding.playerMore.setOnClickListener(SongMenuClickListener(this))
        binding.lyricBackButton?.setOnClickListener(ClickDelegateListener(this))
        // The like button takes AddToFavouritesClickListener too.
        binding.playerLike.setOnClickListener(AddToFavouritesClickListener(this))
        binding.playerTitle.setOnClickListener(AddToFavouritesClickListener(this))
        binding.playerArtist.setOnClickListener(DownloadClickListener(this))
        binding.currentPlaylistHeaderTitle?.setOnClickListener(RemoveFromFavouritesClickListener(this))
        binding.currentPlaylistHeaderArtist?.setOnClickListener(ShareClickListener(this))

        // Shuffle defaults to off and is applied in three places: the player, the queue manager's
        // pending-refresh flag and the icon.
        val shuffleEnabled = prefs.getBoolean("shuffle_state", false)
        player.shuffleModeEnabled = shuffleEnabled
        queueController.isPendingRefresh = shuffleEnabled
        updateShuffleIcon(shuffleEnabled)

        // With exactly one item there is no next song, so the header's next button is hidden;
        // nothing here shows it again for larger counts.
        if (player.mediaItemCount == 1) {
            ViewUtils.hide(binding.panelHeaderNext)
        }

        // Repeat defaults to REPEAT_MODE_ALL when nothing is stored. updateRepeatIcon also makes
        // the queue manager rebuild its queue from the current song.
        val repeatMode = prefs.getInt("repeat_state", Player.REPEAT_MODE_ALL)
        player.repeatMode = repeatMode
        updateRepeatIcon(repeatMode)
        binding.playerProgressBar.setOnSeekBarChangeListener(PlayerSeekBarListener(this))

        val playlistRecyclerView = binding.currentPlaylistNextSongsRecyclerView
        val dragCallback = queueController.dragCallback
        // The same ItemTouchHelper is attached to the list and handed to the adapter, so rows can
        // start drags handled by the manager's dragCallback.
        val dragHelper = ItemTouchHelper(dragCallback)
        dragHelper.attachToRecyclerView(playlistRecyclerView)

        // Tapping a queue row calls playFromSong for that song with false as its second argument.
        val playlistAdapter = CurrentPlaylistAdapter(
            dragHelper,
            { song -> queueController.playFromSong(song, false) }
        )

        // The adapter is stored on the manager first and read back from there, so the list shows
        // the manager's adapter.
        queueController.playlistAdapter = playlistAdapter
        binding.rootLayout.context

        playlistRecyclerView.layoutManager = LinearLayoutManager(context)
        playlistRecyclerView.overScrollMode = 2

        val adapter = queueController.playlistAdapter

        playlistRecyclerView.adapter = adapter
        playlistRecyclerView.isNestedScrollingEnabled = true

        restoreLastPlayed()
    }

    /**
     * The stored is_lyric_enabled value is the inverse of the argument. True closes the lyrics and
     * queue containers and shows the details (compact layout) or the controllers. False hides the
     * subtitle toggle, shows the lyric progress and starts a load for the current song.
     */
    fun setLyricsEnabled(enabled: Boolean) {
        BooleanPreferenceWriter.saveBoolean(
            preferences.prefs,
            "is_lyric_enabled",
            !enabled,
        )

        val binding = binding
        if (enabled) {
            ViewUtils.hide(binding.lyricsContainer)
            ViewUtils.hide(binding.currentPlaylistContainer)

            if (compactLayout) {
                ViewUtils.show(binding.playerDetails)
            } else {
                ViewUtils.show(binding.playerControllers)
            }
        } else {
            ViewUtils.hide(binding.subtitleToggle)
            ViewUtils.show(binding.lyricProgress)

            // With no current song the progress view stays shown and no load starts.
            val currentSong = playlistStore.getCurrentSong()
            if (currentSong != null) {
                loadLyrics(currentSong)
            }
        }
    }

    fun showPausedIcons() {
        val binding = binding
        setIconResource(binding.panelHeaderPlay, R.drawable.new_play)
        setIconResource(binding.playerPlayPause, R.drawable.new_play)
    }

    fun showPlayingIcons() {
        val binding = binding
        setIconResource(binding.panelHeaderPlay, R.drawable.new_pause)
        setIconResource(binding.playerPlayPause, R.drawable.new_pause)
    }

    /**
     * Values other than the three repeat modes leave the icon unchanged. Every call, including the
     * one from init, also asks queueController to rebuild its queue from the current song.
     */
    fun updateRepeatIcon(repeatMode: Int) {
        val binding = binding

        when (repeatMode) {
            Player.REPEAT_MODE_OFF -> {
                setIconResource(binding.playerRepeat, R.drawable.ic_repeat_off)
            }
            Player.REPEAT_MODE_ONE -> {
                setIconResource(binding.playerRepeat, R.drawable.ic_repeat_one)
            }
            Player.REPEAT_MODE_ALL -> {
                setIconResource(binding.playerRepeat, R.drawable.new_repeat)
            }
        }

        queueController.queueFromCurrent()
    }

    /**
     * The spinner and play icons change through posted runnables, while the progress loop starts
     * or stops at once.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                updateBufferingUi(false)
                updatePlayingUi(false)
                stopProgressUpdates()
                // Without a playback error, IDLE rewinds to 0 and clears playWhenReady so a later
                // prepare does not start playing; when playerError is set, position and
                // playWhenReady are left as they are.
                if (player.playerError == null) {
                    player.seekTo(0L)
                    player.playWhenReady = false
                }
            }
            Player.STATE_BUFFERING -> {
                // A buffer fill while paused shows no spinner.
                if (player.playWhenReady) {
                    updateBufferingUi(true)
                }
            }
            Player.STATE_READY -> {
                updateBufferingUi(false)
                // READY replaces the bar maxima and duration text set from song metadata with the
                // player's own duration.
                setDurationText(player.getDuration())
                updatePlayingUi(PlayerUtils.isPlaying(player))

                if (PlayerUtils.isPlaying(player)) {
                    startProgressUpdates()
                } else {
                    updatePlaybackPosition(player.currentPosition.toInt())
                }
            }
            Player.STATE_ENDED -> {
                updateBufferingUi(false)
                stopProgressUpdates()
                // When another item follows, the player's move to it is left alone; only the last
                // item rewinds to 0, pauses and resets the position and play icons.
                if (!player.hasNextMediaItem()) {
                    player.seekTo(0L)
                    player.playWhenReady = false
                    updatePlaybackPosition(0)
                    updatePlayingUi(false)
                }
            }
        }
    }

    fun updateShuffleIcon(enabled: Boolean) {
        val binding = binding
        if (enabled) {
            setIconResource(binding.playerShuffle, R.drawable.new_shuffle)
        } else {
            setIconResource(binding.playerShuffle, R.drawable.ic_shuffle_off)
        }
    }

    /**
     * Reports for any song other than the store's current one are ignored, so a background
     * download changes no views.
     */
    fun onDownloadProgress(progress: Int, songId: String) {
        if (playlistStore.currentSongId == songId) {
            // Only the first progress report for a
            // download swaps the add button for the stop button and schedules the indicator.
            if (binding.addToLibrary.visibility == View.VISIBLE) {
                ViewUtils.hide(binding.addToLibrary)
                ViewUtils.show(binding.stopDownload)

                val downloadIndicator = binding.downloadProgress
                downloadIndicator.show()
            }

            // Applied on every report, including the first one, which has just made the indicator
            // visible.
            binding.downloadProgress.setProgressCompat(progress, true)

            // At 100 the indicator is hidden and reset, both download buttons are hidden, and each
            // matching entry in currentPlaylist is marked downloaded.
            if (progress == 100) {
                binding.downloadProgress.hide()
                ViewUtils.hide(binding.addToLibrary)
                ViewUtils.hide(binding.stopDownload)
                binding.downloadProgress.setProgress(0)

                // Holds the same list lock used by restoreLastPlayed, onMediaItemTransition and
                // addToQueueAndPlayNext while the list is walked and written.
                synchronized(playlistStore.currentPlaylist) {
                    for (song in playlistStore.currentPlaylist) {
                        if (song.songId == songId) {
                            // indexOf finds the first equal entry, and the write puts back the
                            // same object whose flag was just set.
                            val index = playlistStore.currentPlaylist.indexOf(song)
                            song.isDownloaded = true
                            playlistStore.currentPlaylist[index] = song
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the loading bar, empties any lyrics already shown and hands the song to
     * songActions.shareSong; nothing here waits for a result.
     */
    fun loadLyrics(song: Song) {
        ViewUtils.show(binding.lyricLoadingBar)
        lyricsController?.clearLyrics()
        songActions.shareSong(song)
    }

    /**
     * Takes the first of four paths that applies. With keep_last_played off and nothing playing,
     * the store is emptied and its position set to -1. A non-empty store is only redrawn. While
     * playing, the saved list is matched to the playing item. Otherwise the saved list is loaded
     * into the store and player, paused.
     */
    fun restoreLastPlayed() {
        if (!preferences.prefs.getBoolean("keep_last_played", true) && !PlayerUtils.isPlaying(player)) {
            synchronized(playlistStore.currentPlaylist) {
                playlistStore.currentPlaylist.clear()
                playlistStore.currentPosition = -1
                return
            }
        }

        // Path for a store that already holds songs: the views and the queue are refreshed from
        // it, and the player's items are not changed here. With a null current song nothing is
        // drawn, but the method still returns.
        if (!playlistStore.currentPlaylist.isEmpty()) {
            val currentSong = playlistStore.getCurrentSong()
            if (currentSong != null) {
                songActions.stopPlayback()
                showSongInfo(currentSong)
                songActions.playSongById(currentSong.songId)
                queueController.setPlaylist(playlistStore.currentPlaylist)

                if (currentSong.isDownloaded) {
                    ViewUtils.hide(binding.addToLibrary)
                } else {
                    ViewUtils.show(binding.addToLibrary)
                }
            }
            return
        }

        // While playing with an empty store, the saved list is adopted only if it contains the
        // playing media id; otherwise the store stays empty.
        if (PlayerUtils.isPlaying(player)) {
            val currentItem = player.currentMediaItem
            if (currentItem != null) {
                val lastPlayedList = StorageHelper.loadLastPlayedList(context.filesDir) as List<Song>
                var matchIndex = -1
                for (song in lastPlayedList) {
                    if (currentItem.mediaId == song.songId) {
                        matchIndex = lastPlayedList.indexOf(song)
                        break
                    }
                }

                if (matchIndex != -1) {
                    playlistStore.replacePlaylist(lastPlayedList, matchIndex)
                    showSongInfo(lastPlayedList[matchIndex])
                    songActions.playSongById(lastPlayedList[matchIndex].songId)
                }
            }
            return
        }

        // Path for an idle player with an empty store; with keep_last_played off, the first branch
        // has already returned.
        if (preferences.prefs.getBoolean("keep_last_played", true)) {
            val views = binding
            val actions = songActions
            val appPreference = preferences
            val store = playlistStore
            val mediaPlayer = player
            val appContext = context
            val lastPlayedList = StorageHelper.loadLastPlayedList(appContext.filesDir) as List<Song>
            if (!lastPlayedList.isEmpty()) {
                // The index is chosen by the first match in this order: the recent_item_id
                // preference, then the player's current media id, then last_played_index if in
                // range, else 0. Example: with a 5-song list and no id match, a stored 3 is used,
                // while a stored 7 falls back to 0.
                var indexFromPrefs = -1
                for (song in lastPlayedList) {
                    val songId = song.songId
                    val recentId = appPreference.prefs.getString("recent_item_id", "") ?: ""
                    if (songId == recentId) {
                        indexFromPrefs = lastPlayedList.indexOf(song)
                        break
                    }
                }

                if (indexFromPrefs == -1 && mediaPlayer.currentMediaItem != null) {
                    for (song in lastPlayedList) {
                        val songId = song.songId
                        val mediaId = mediaPlayer.currentMediaItem?.mediaId
                        if (songId == mediaId) {
                            indexFromPrefs = lastPlayedList.indexOf(song)
                            break
                        }
                    }
                }

                if (indexFromPrefs == -1) {
                    val savedIndex = appPreference.prefs.getInt("last_played_index", 0)
                    indexFromPrefs = if (savedIndex in 0..(lastPlayedList.size - 1)) savedIndex else 0
                }

                val selectedSong = lastPlayedList[indexFromPrefs]
                store.replacePlaylist(lastPlayedList, indexFromPrefs)
                store.selectSong(selectedSong.songId)

                // Every saved song is converted, so player indices line up with store indices.
                val mediaItems = ArrayList<MediaItem>(lastPlayedList.size)
                for (song in lastPlayedList) {
                    val mediaItem = SongKeys.toMediaItem(song, appContext.filesDir)
                    mediaItems.add(mediaItem)
                }

                // When mediaItemCount is 0, the whole list is handed to the player at the chosen index
                // from position 0. Otherwise the player only seeks when currentMediaItemIndex differs from the
                // chosen index. Both paths leave playback paused.
                if (mediaPlayer.mediaItemCount == 0) {
                    mediaPlayer.setMediaItems(mediaItems, indexFromPrefs, 0L)
                    mediaPlayer.prepare()
                    mediaPlayer.playWhenReady = false
                } else if (mediaPlayer.currentMediaItemIndex != indexFromPrefs) {
                    mediaPlayer.seekTo(indexFromPrefs, 0L)
                    mediaPlayer.playWhenReady = false
                }

                // Drawing comes after the player is positioned, so showSongInfo reads the position
                // of the chosen item.
                actions.stopPlayback()
                showSongInfo(selectedSong)
                actions.playSongById(selectedSong.songId)
                queueController.setPlaylist(store.currentPlaylist)

                if (selectedSong.isDownloaded) {
                    ViewUtils.hide(views.addToLibrary)
                } else {
                    ViewUtils.show(views.addToLibrary)
                }

                // Forces the paused icons, since both player branches above leave playWhenReady
                // false.
                updatePlayingUi(false)
            }
        }
    }

    /**
     * Durations of 100 ms or less, such as an unknown negative duration, update only the text and
     * leave both bar maxima as they were. Example: 215000 sets both maxima to 215000.
     */
    fun setDurationText(durationMs: Long) {
        if (durationMs > 100L) {
            binding.playerProgressBar.max = durationMs.toInt()
            binding.circleMiniLoadingProgress.max = durationMs.toInt()
        }

        val formattedDuration = TimeFormatter.formatDuration(durationMs)
        binding.progressDuration.text = formattedDuration
    }

    /**
     * Works in two stages. On every call it resets the seek bar, looks up the like state, selects
     * the song in the store, resets the download views, sets the focus chain and starts or draws
     * progress. Artwork, titles, duration and play icons are redrawn only when the id differs from
     * currentSongId.
     */
    fun showSongInfo(song: Song) {
        val seekBar = binding.playerProgressBar
        val nextButton = binding.playerNext
        val playPauseButton = binding.playerPlayPause
        val previousButton = binding.playerPrevious
        val lyricsToggle = binding.subtitleToggle
        val playlistToggle = binding.currentPlaylistToggle
        val addToLibraryButton = binding.addToLibrary

        seekBar.progress = 0
        val duration = song.duration.toInt()
        // song.duration is in seconds: 180 becomes a max of 180000, matching the millisecond
        // positions that progress ticks write.
        seekBar.max = duration * 1000

        // The like icon is set when fetchSongById returns, which can be after the rest of this
        // method has run.
        uiScope.launch(Dispatchers.Main) {
            val isLiked = songActions.fetchSongById(song.songId)
            if (isLiked) {
                binding.playerLike.setImageResource(R.drawable.ic_liked_item)
            } else {
                binding.playerLike.setImageResource(R.drawable.playerlike)
            }
        }

        songLoading = true
        songActions.stopPlayback()
        playlistStore.selectSong(song.songId)

        if (player.mediaItemCount == 1) {
            ViewUtils.hide(binding.panelHeaderNext)
        }

        binding.downloadProgress.hide()
        ViewUtils.hide(binding.stopDownload)

        // D-pad focus: with the add button hidden, its neighbours point at each other and the
        // three transport buttons point down at themselves; with it shown, all five links lead to
        // it.
        if (song.isDownloaded) {
            ViewUtils.hide(addToLibraryButton)
            playlistToggle.setNextFocusLeftId(lyricsToggle.id)
            lyricsToggle.setNextFocusRightId(playlistToggle.id)
            previousButton.setNextFocusDownId(previousButton.id)
            playPauseButton.setNextFocusDownId(playPauseButton.id)
            nextButton.setNextFocusDownId(nextButton.id)
        } else {
            ViewUtils.show(addToLibraryButton)
            playlistToggle.setNextFocusLeftId(addToLibraryButton.id)
            lyricsToggle.setNextFocusRightId(addToLibraryButton.id)
            previousButton.setNextFocusDownId(addToLibraryButton.id)
            playPauseButton.setNextFocusDownId(addToLibraryButton.id)
            nextButton.setNextFocusDownId(addToLibraryButton.id)
        }

        if (PlayerUtils.isPlaying(player)) {
            startProgressUpdates()
        } else {
            updatePlaybackPosition(player.currentPosition.toInt())
        }

        // Same song as last drawn: artwork, titles and icons are kept, so repeated calls for one
        // song are cheap.
        if (currentSongId == song.songId) {
            return
        }

        currentSongId = song.songId
        // Seconds to milliseconds, as for the seek bar above.
        val durationMs = song.duration.toInt() * 1000
        binding.circleMiniLoadingProgress.max = durationMs
        setDurationText(song.duration * 1000)
        val formattedTime = TimeFormatter.formatDuration(0L)
        binding.progressCurrent.text = formattedTime

        val artworkUrl = SongKeys.imageUrl(song)
        CustomGlideModule.ImageLoader.load(artworkUrl, binding.panelHeaderCover, null, 12)
        CustomGlideModule.ImageLoader.load(artworkUrl, binding.playerCover as ImageView, null, 12)
        binding.currentPlaylistHeaderImage?.let {
            CustomGlideModule.ImageLoader.load(artworkUrl, it as ImageView, null, 12)
        }

        binding.panelHeaderTitle.text = song.title
        binding.playerTitle.text = song.title
        binding.currentPlaylistHeaderTitle?.text = song.title
        binding.panelHeaderArtist.text = song.artists
        binding.playerArtist.text = song.artists
        binding.currentPlaylistHeaderArtist?.text = song.artists

        if (PlayerUtils.isPlaying(player)) {
            showPlayingIcons()
            updateBufferingUi(false)
        } else {
            showPausedIcons()
            if (player.playbackState == Player.STATE_BUFFERING && player.playWhenReady) {
                updateBufferingUi(true)
            } else {
                updateBufferingUi(false)
            }
        }

        songActions.stopPlayback()
        // Lyrics load on their own only while is_lyric_enabled is stored true, which
        // setLyricsEnabled(false) writes.
        if (preferences.prefs.getBoolean("is_lyric_enabled", false)) {
            loadLyrics(song)
        }
    }

    /**
     * Each run reschedules itself 100 ms later while progressRunning holds, and the first run is
     * posted at once so the position is drawn without waiting a full interval.
     */
    fun startProgressUpdates() {
        if (progressRunning) return
        progressRunning = true
        // Removes any leftover runnable before a new one is posted, so only one is ever queued.
        progressRunnable?.let { handler.removeCallbacks(it) }

        val runnable = object : Runnable {
            override fun run() {
                if (progressRunning) {
                    updatePlaybackPosition(player.currentPosition.toInt())
                    handler.postDelayed(this, 100L)
                }
            }
        }

        progressRunnable = runnable
        handler.post(runnable)
    }

    fun stopProgressUpdates() {
        progressRunning = false
        progressRunnable?.let { handler.removeCallbacks(it) }
        progressRunnable = null
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // The player's currentMediaItemIndex is stored on every transition so restoreLastPlayed can fall back to it
        // as last_played_index.
        preferences.prefs.edit()
            .putInt("last_played_index", player.currentMediaItemIndex)
            .apply()

        // Posted, so the next-button update runs on a later pass of the main loop.
        handler.post(UpdateNextButtonRunnable(this))

        // Any reason from 0 to 3 passes; after that, a null item is the only thing skipped.
        val shouldHandle = reason == 0 || reason == 1 || reason == 2 || reason == 3
        if (shouldHandle && mediaItem != null) {
            val songId = mediaItem.mediaId
            val listener = SongSelectListener(this)
            val playlist = playlistStore
            // Only the first store entry with the item's media id is passed to SongSelectListener,
            // and this happens while the list's lock is held.
            synchronized(playlist.currentPlaylist) {
                var song: Song? = null
                for (item in playlist.currentPlaylist) {
                    if (item.songId == songId) {
                        song = item
                        break
                    }
                }

                if (song != null) {
                    listener.invoke(song)
                }
            }
        }
    }

    /**
     * Returns at once while playing, so it only prepares the panel for a song that is not playing
     * yet. Unlike showSongInfo it always redraws titles and artwork and clears shown lyrics, and
     * it loads artwork through runnables posted to each view.
     */
    fun playSong(song: Song) {
        if (PlayerUtils.isPlaying(player)) return

        val seekBar = binding.playerProgressBar
        val addToLibraryButton = binding.addToLibrary
        seekBar.progress = 0

        val duration = song.duration.toInt()
        seekBar.max = duration * 1000
        songLoading = true
        lyricsController?.clearLyrics()

        // showPausedIcons below sets this icon again to new_play whenever the player is still not
        // playing by then.
        setIconResource(binding.panelHeaderPlay, R.drawable.ic_play_24)
        val durationMs = song.duration.toInt() * 1000
        binding.circleMiniLoadingProgress.max = durationMs
        setDurationText(song.duration * 1000)
        val formattedTime = TimeFormatter.formatDuration(0L)
        binding.progressCurrent.text = formattedTime

        if (song.isDownloaded) {
            ViewUtils.hide(addToLibraryButton)
        } else {
            ViewUtils.show(addToLibraryButton)
        }

        val artworkUrl = SongKeys.imageUrl(song)
        binding.panelHeaderCover.post(LoadCoverArtRunnable(artworkUrl, this))
        binding.playerCover.post(LoadBackgroundArtRunnable(artworkUrl, this))
        binding.currentPlaylistHeaderImage?.let { it.post { CustomGlideModule.ImageLoader.load(artworkUrl, it as ImageView, null, 12) } }

        binding.panelHeaderTitle.text = song.title
        binding.playerTitle.text = song.title
        binding.currentPlaylistHeaderTitle?.text = song.title
        binding.panelHeaderArtist.text = song.artists
        binding.playerArtist.text = song.artists
        binding.currentPlaylistHeaderArtist?.text = song.artists

        // Playing was ruled out on entry, so this normally takes the paused branch.
        if (PlayerUtils.isPlaying(player)) {
            showPlayingIcons()
        } else {
            showPausedIcons()
        }

        songActions.stopPlayback()
    }

    /**
     * setLyricsEnabled(true) closes the lyric views and stores is_lyric_enabled as false, so later
     * songs do not load lyrics on their own until the user opens them again.
     */
    fun showLyricsNotFound() {
        KeyboardHelper.showMessage(context, R.string.lyrics_not_found)
        ViewUtils.hide(binding.lyricLoadingBar)
        ViewUtils.show(binding.subtitleToggle)
        ViewUtils.hide(binding.lyricProgress)
        setLyricsEnabled(true)
    }

    /**
     * Posted to the main looper, so calls made off the UI thread are applied there, in the order
     * they were made.
     */
    fun updateBufferingUi(buffering: Boolean) {
        handler.post(ToggleViewsVisibilityRunnable(buffering, this))
    }

    fun updatePlayingUi(isPlaying: Boolean) {
        handler.post(ShowOrHideLyricsRunnable(isPlaying, this))
    }

    override fun setSublineVisibility(visibility: Int) {
        binding.translateToggle.visibility = visibility
    }

    /**
     * Reverses the download views for the current song and points the five focus links back at the
     * add button, as showSongInfo does for a song that is not downloaded.
     */
    fun onDownloadStopped(songId: String) {
        if (playlistStore.currentSongId == songId) {
            val views = binding
            views.downloadProgress.hide()
            ViewUtils.hide(views.stopDownload)
            ViewUtils.show(views.addToLibrary)

            views.currentPlaylistToggle.setNextFocusLeftId(views.addToLibrary.id)
            views.subtitleToggle.setNextFocusRightId(views.addToLibrary.id)
            views.playerPrevious.setNextFocusDownId(views.addToLibrary.id)
            views.playerPlayPause.setNextFocusDownId(views.addToLibrary.id)
            views.playerNext.setNextFocusDownId(views.addToLibrary.id)
        }
    }

    /**
     * Only logs; the IDLE branch of onPlaybackStateChanged sees the same error through
     * playerError.
     */
    override fun onPlayerError(error: PlaybackException) {
        error.printStackTrace()
        Log.e("ContentValues", "PlayerLog onPlayerError: $error")
    }

    /**
     * Unsynced lyrics go to the scroll view as one block of text, outside the line-by-line list.
     */
    override fun showPlainLyrics(fullLyrics: String) {
        binding.textViewLyrics.text = fullLyrics
        ViewUtils.show(binding.lyricScrollView)
    }

    /**
     * On reason 0 the queue manager takes the store's list again, queues from the current song and
     * posts a next-button update.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        if (reason == 0) {
            val ps = playlistStore
            val playlist = ps.currentPlaylist
            val manager = queueController
            manager.setPlaylist(playlist)

            val currentSong = ps.getCurrentSong()
            if (currentSong != null) {
                manager.queueAfterSong(currentSong)
            }

            handler.post(UpdateNextButtonRunnable(this))
        }
    }

    override fun onToggle(scrolling: Boolean) {
        // While true, updatePlaybackPosition stops moving the lyric list.
        lyricsScrolling = scrolling
    }

    /**
     * The buffering indicator is turned on only when playbackState is STATE_BUFFERING and
     * playWhenReady is true, and off when it is STATE_READY or playWhenReady is false. In any other
     * combination it keeps its current state.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        if (player.playbackState == Player.STATE_BUFFERING && player.playWhenReady) {
            updateBufferingUi(true)
        } else if (player.playbackState == Player.STATE_READY || !player.playWhenReady) {
            updateBufferingUi(false)
        }
    }

    /**
     * Setting lyricIndex to the tapped line makes the next tick's forward scan start at that line.
     */
    override fun onLyricSeek(index: Int, positionMs: Long) {
        lyricIndex = index
        binding.playerProgressBar.progress = positionMs.toInt()
        player.seekTo(positionMs)
    }

    /**
     * While paused, the spinner is shown only if the player is buffering with playWhenReady set.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        updatePlayingUi(isPlaying)

        if (isPlaying) {
            updateBufferingUi(false)
            startProgressUpdates()
        } else {
            stopProgressUpdates()
            updatePlaybackPosition(player.currentPosition.toInt())
            if (player.playbackState == Player.STATE_BUFFERING && player.playWhenReady) {
                updateBufferingUi(true)
            }
        }

        // Once the player is ready and no song load is pending, the last-played state is restored again.
        if (player.playbackState == Player.STATE_READY && !songLoading) {
            restoreLastPlayed()
        }
    }

    /**
     * The song is inserted right after the current item in three places that must stay in step:
     * the player at currentMediaItemIndex + 1, the store at currentPosition + 1, and the queue manager after the
     * current song.
     */
    fun addToQueueAndPlayNext(song: Song) {
        // Example: with the player on item 2 and the store at position 2, the song goes to index 3
        // in both. If the current song is not in the queue, indexOf gives -1 and the song goes to
        // the front.
        val mediaItem = SongKeys.toMediaItem(song, context.filesDir)
        val nextPosition = player.currentMediaItemIndex
        player.addMediaItem(nextPosition + 1, mediaItem)

        val ps = playlistStore
        synchronized(ps.currentPlaylist) {
            ps.currentPlaylist.add(ps.currentPosition + 1, song)
        }

        val queue = queueController
        val queueSongs = queue.songs
        val currentSong = queue.playerInfo.getCurrentSong()

        if (currentSong != null) {
            val index = queueSongs.indexOf(currentSong)
            queueSongs.add(index + 1, song)

            val adapter = queue.playlistAdapter
            // The adapter gets the song at row 0, and onQueueChanged receives true only when the
            // queue now holds just this song.
            adapter.songs.add(0, song)
            adapter.notifyDataSetChanged()
            queue.onQueueChanged.invoke(queueSongs.size == 1)
        }

        // toList copies the queue, so later queue changes do not reach the list being written to
        // storage.
        uiScope.launch(Dispatchers.IO) {
            StorageHelper.saveLastPlayedList(context.filesDir, queueController.songs.toList())
        }
    }

    /**
     * Called on every 100 ms tick and when pausing or seeking, with the position in milliseconds.
     */
    fun updatePlaybackPosition(currentPosition: Int) {
        val binding = binding

        if (seekBarUpdatesEnabled) {
            binding.playerProgressBar.progress = currentPosition
        }

        val progressIndicator = binding.circleMiniLoadingProgress
        val lyricsContainer = binding.lyricsContainer

        progressIndicator.setProgress(currentPosition)
        val formattedTime = TimeFormatter.formatDuration(currentPosition.toLong())
        binding.progressCurrent.text = formattedTime

        // Lyric sync stops here while the lyrics panel is hidden or
        // the user is dragging the list, so a manual scroll is never overridden.
        if (lyricsContainer.visibility != View.VISIBLE || lyricsScrolling || lyricsContainer.visibility != View.VISIBLE) {
            return
        }

        val adapter = lyricsController
        if (adapter != null) {
            // Scans forward from lyricIndex only, so a backward seek depends on lyricIndex having
            // been reset, as onLyricSeek and showLyrics do.
            val lyrics = adapter.getLyrics() ?: return

            var index = lyricIndex
            val listSize = lyrics.size

            // Moves forward from the last synced line to the one matching the playback position
            while (index < listSize) {
                // A missing timestamp counts as 0. For the last line nextTimeIndex is its own
                // index, so nextTime equals startTime.
                val startTime = lyrics[index].milliseconds?.toFloat() ?: 0.0f
                val nextIndex = index + 1
                val nextTimeIndex = if (nextIndex < lyrics.size) nextIndex else lyrics.lastIndex
                val nextTime = lyrics[nextTimeIndex].milliseconds?.toFloat() ?: 0.0f

                // Position still before this line: nothing new to highlight.
                if (currentPosition < startTime.toInt()) {
                    return
                }

                // Same line already highlighted and more than 100 ms before the next line: no
                // redraw. Example: line at 10000, next at 14000, position 12000 gives -2000, so it
                // returns.
                val beforeNextLine = currentPosition - nextTime.toInt() < -100
                if (lastLyricTime == startTime && beforeNextLine) {
                    return
                }

                // More than 150 ms past the next line's start skips ahead without highlighting.
                // Example: next at 14000 and position 14200 moves on, while 14100 still highlights
                // this line.
                if (currentPosition > nextTime.toInt() && (currentPosition - nextTime).toInt() > 150) {
                    lyricIndex = nextTimeIndex
                    index = nextIndex
                    continue
                }

                val lyricRecycler = binding.currentLyricRecyclerview
                lastLyricTime = startTime
                adapter.highlightLine(lyricRecycler, index)

                // Half the number of visible rows. Example: rows 4 to 13 visible give (13 - 4 + 1)
                // / 2 = 5.
                val visibleCount = (scrollListener.lastVisiblePosition() - scrollListener.firstVisiblePosition() + 1) / 2
                val isVisible = scrollListener.firstVisiblePosition() <= index && index <= scrollListener.lastVisiblePosition()

                if (forceLyricScroll || isVisible) {
                    if (index > 0) {
                        try {
                            val lyricSize = adapter.getLyrics()?.size ?: 0
                            if (nextIndex < lyricSize) {
                                if (forceLyricScroll) {
                                    // Forced scroll: a visible line scrolls to itself; a line
                                    // above the view aims visibleCount rows higher when that stays
                                    // above 0; a line below aims at index plus the last visible
                                    // row minus 3.
                                    val scrollPosition = if (isVisible) {
                                        index
                                    } else {
                                        if (scrollListener.firstVisiblePosition() > index) {
                                            val targetPos = index - visibleCount
                                            if (targetPos > 0) targetPos else index
                                        } else {
                                            index + scrollListener.lastVisiblePosition() - 3
                                        }
                                    }
                                    lyricRecycler.smoothScrollToPosition(scrollPosition)
                                } else {
                                    // Unforced and visible: aims visibleCount rows past the line,
                                    // keeping the rows after it in view.
                                    lyricRecycler.smoothScrollToPosition(index + visibleCount)
                                }
                            } else {
                                // Last line: scrolls straight to it.
                                lyricRecycler.smoothScrollToPosition(index)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    forceLyricScroll = false
                }

                // The next call starts from the following line and returns after at most one
                // highlight.
                lyricIndex = nextIndex
                return
            }
        }
    }

    /**
     * Background and drawable are cleared first, so no earlier background stays behind the new
     * icon.
     */
    fun setIconResource(view: ImageView, iconResId: Int) {
        view.background = null
        view.setImageDrawable(null)
        view.setImageDrawable(context.getDrawable(iconResId))
    }

    // The panel's lyric list (MainActivity.showLyrics/attachLyrics, the lyrics events).
    @JvmField var lyricsToggledManually = false

    /** The lyrics toggle: shown lyric views close, hidden ones open and load (setLyricsEnabled). */
    fun toggleLyrics(visible: Boolean) = setLyricsEnabled(visible)

    /** Lyrics fetched for a song are shown only while that song is still the current one. */
    fun setLyricData(songId: String, lyrics: SongLyricsEntity) {
        if (playlistStore.currentSongId == songId) showLyrics(lyrics)
    }

    /** Ends the loading state and shows the lyrics in the lyric list in place of the controls or the queue. */
    fun showLyrics(lyrics: SongLyricsEntity) {
        // The adapter, its layout manager and scrollListener are created on the first call and
        // reused afterwards; 20sp and 24sp are converted to pixels for the adapter's two text
        // sizes.
        val list = binding.currentLyricRecyclerview
        val adapter = lyricsController ?: LyricsAdapter(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, context.resources.displayMetrics),
            appFonts.getBoldFont(false), appFonts.iranSansFont,
        ).also {
            val layoutManager = LinearLayoutManager(context)
            list.layoutManager = layoutManager
            scrollListener = LyricsScrollListener(layoutManager, this)
            list.addOnScrollListener(scrollListener)
            list.adapter = it
            lyricsController = it
        }
        currentLyrics = lyrics
        lyricIndex = 0
        lastLyricTime = 0f
        ViewUtils.hide(binding.lyricLoadingBar)
        ViewUtils.hide(binding.lyricProgress)
        ViewUtils.show(binding.subtitleToggle)
        // The lyrics take the place of the details (compact layout) or the controllers, and of the
        // queue.
        if (compactLayout) ViewUtils.hide(binding.playerDetails) else ViewUtils.hide(binding.playerControllers)
        ViewUtils.hide(binding.currentPlaylistContainer)
        ViewUtils.show(binding.lyricsContainer)
        ViewUtils.show(list)
        adapter.setLyrics(lyrics, this)
    }

    // The lyrics share button with no lyrics shown (LyricsActionClickListener) loads them.
    fun searchLyrics(song: Song) = loadLyrics(song)

    // The like icon after a like or unlike (MainActivity, the OnVisibilityUpdate event).
    fun updateLikeButton(isLiked: Boolean) {
        binding.playerLike.setImageResource(if (isLiked) R.drawable.ic_liked_item else R.drawable.playerlike)
    }
}
