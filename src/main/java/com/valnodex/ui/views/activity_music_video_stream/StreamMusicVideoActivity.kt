/*
 * Plays one music video full screen with Media3 ExoPlayer, either from its stream URL or, when
 * downloaded, from its local file. onCreate reads the item from the intent extras, builds the
 * player, picks a cache-backed HLS or progressive source for streams, starts playback and wires
 * the overlay buttons to listener objects that take this activity. The player, binding, handler
 * and controlsVisible flag are public fields, and the posted runnables also receive the activity.
 * Position and play state are saved in onSaveInstanceState and applied again after prepare when
 * the activity is recreated, and onDestroy stops and releases the player.
 */
package com.valnodex.ui.views.activity_music_video_stream

import android.annotation.SuppressLint
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import app.ui.binding.ActivityStreamMusicVideoBinding
import androidx.media3.common.MediaMetadata
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import helpers.KeyboardHelper
import java.util.Collections
import java.util.Locale
import ui.player.ActionClickListener
import ui.player.ComponentActivityBase
import ui.player.HideControlsRunnable
import ui.player.HideSystemUiRunnable
import ui.player.MusicVideoArgs
import ui.player.ToolbarClickListener
import views.ViewUtils

class StreamMusicVideoActivity : ComponentActivityBase() {

    lateinit var binding: ActivityStreamMusicVideoBinding
    lateinit var player: ExoPlayer
    /**
     * Set true in onCreate and false by hideControls; setControlsVisible shows or hides views
     * without touching it.
     */
    @JvmField var controlsVisible: Boolean = false
    lateinit var audioManager: AudioManager
    lateinit var videoItem: MusicVideoEntity
    @JvmField
    val handler: Handler = Handler(Looper.myLooper()!!)
    private val playWhenReadyKey = "play_when_ready"
    private val playerPositionKey = "player_position"

    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStreamMusicVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        supportActionBar?.setShowHideAnimationEnabled(true)
        controlsVisible = true
        binding.playerView.setOnClickListener(ToolbarClickListener(this, 0))
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        // finish() only schedules closing, so onCreate goes on; with no item the null check below
        // returns before any player is built.
        if (intent.extras?.containsKey("item") != true) {
            KeyboardHelper.showMessage(this, R.string.cant_play_video)
            finish()
        }

        val videoItem: MusicVideoEntity? =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable("item")
        } else {
            intent.extras?.let { MusicVideoArgs.getItem(it) as MusicVideoEntity? }
        }

        // A missing item, or an item with a null or empty stream URL that is not downloaded,
        // cannot play. Example: streamUrl "" with isDownloaded false shows the error, while
        // streamUrl null with isDownloaded true plays from videoPath.
        val showError = videoItem == null || (videoItem.streamUrl.isNullOrEmpty() && videoItem.isDownloaded == false)
        if (videoItem == null || showError) {
            KeyboardHelper.showMessage(this, R.string.cant_play_video)
            finish()
            return
        } else {
            this.videoItem = videoItem
        }

        // Audio attributes for the player (movie content, media usage); passed to the builder
        // together with handleAudioFocus = true below.
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .build()

        // The Cronet request factory (used when Play Services is available and the device is not a
        // TV) waits in src/pending: Cronet is not served, so requests go through the default HTTP
        // stack.
        val requestFactory = run {
            // These 20-second connect and read timeouts reach only the player's own media source
            // factory, which is used for the downloaded path through setMediaItem; streams get
            // prebuilt sources and their own HTTP factory.
            val factory = DefaultHttpDataSource.Factory()
            factory.setConnectTimeoutMs(20000)
            factory.setReadTimeoutMs(20000)
            DefaultDataSource.Factory(this, factory)
        }

        val builder = ExoPlayer.Builder(this)
        builder.setAudioAttributes(audioAttributes, true)
        // ExoPlayer pauses when audio output becomes noisy, for example when headphones are
        // unplugged.
        builder.setHandleAudioBecomingNoisy(true)
        val mediaSourceFactory = DefaultMediaSourceFactory(this)
        mediaSourceFactory.setDataSourceFactory(requestFactory)
        builder.setMediaSourceFactory(mediaSourceFactory)
        // Holds wake and Wi-Fi locks while playing so network streaming continues with the screen
        // state unchanged.
        builder.setWakeMode(C.WAKE_MODE_NETWORK)
        player = builder.build()

        binding.playerView.player = player

        if (!videoItem.isDownloaded) {
            // The non-null assertion holds here because showError already rejected a null or empty
            // URL for items that are not downloaded.
            val uri = Uri.parse(videoItem.streamUrl!!)
            val metadataBuilder = MediaMetadata.Builder()
            metadataBuilder.setArtist(videoItem.artists)
            metadataBuilder.setArtworkUri(Uri.parse(videoItem.photo))
            metadataBuilder.setTitle(videoItem.title)
            val metadata = metadataBuilder.build()
            val mediaItem = MediaItem.Builder().setUri(uri).setMediaMetadata(metadata).build()

            val dataSourceFactory = DefaultHttpDataSource.Factory()
            // Allows redirects that switch between HTTP and HTTPS.
            dataSourceFactory.setAllowCrossProtocolRedirects(true)
            val simpleCache = CacheDataSource.Factory()
            simpleCache.setCacheReadDataSourceFactory(FileDataSource.Factory())
            // Reads hit the application-wide cache through FileDataSource, and misses go upstream
            // to the HTTP factory above.
            simpleCache.setCache(BaseApplication.cache)
            simpleCache.setUpstreamDataSourceFactory(dataSourceFactory)

            val type = Util.inferContentType(Uri.parse(videoItem.streamUrl!!))
            // HLS playlists and adaptive streams use the HLS source (DefaultMediaSourceFactory picks
            // it when media3-exoplayer-hls is on the classpath), anything else a progressive source
            val mediaSource: MediaSource =
                if (videoItem.streamUrl!!.lowercase(Locale.ROOT).contains(".m3u8") || videoItem.streamUrl!!.contains("format=adaptive") || type == 2) {
                    DefaultMediaSourceFactory(simpleCache)
                        .createMediaSource(mediaItem)
                } else {
                    // Progressive loading checks whether to keep loading after each 1048576 bytes
                    // (1 MiB) read.
                    ProgressiveMediaSource.Factory(simpleCache, DefaultExtractorsFactory())
                        .setContinueLoadingCheckIntervalBytes(1048576)
                        .createMediaSource(mediaItem)
                }

            val mediaSources = Collections.singletonList(mediaSource)
            // true resets the position.
            player.setMediaSources(mediaSources, true)
        } else {
            // The local path goes through the player's DefaultMediaSourceFactory, whose
            // DefaultDataSource handles file URIs.
            player.setMediaItem(MediaItem.fromUri(videoItem.videoPath!!))
        }
        // With playWhenReady set before prepare, playback begins as soon as enough media is
        // buffered.
        player.playWhenReady = true
        player.prepare()

        binding.closeStream.setOnClickListener(StreamControlClickListener(this, StreamControlClickListener.CLOSE))
        binding.fullScreen.setOnClickListener(ActionClickListener(this, 0))
        binding.soundButton.setOnClickListener(StreamControlClickListener(this, StreamControlClickListener.VOLUME_UP))
        // The safe call skips the listener if the layout has no view with that id.
        findViewById<ImageView>(R.id.exo_ffwd)?.setOnClickListener(StreamControlClickListener(this, StreamControlClickListener.FORWARD))
        findViewById<AppCompatImageView>(R.id.exo_rew)?.setOnClickListener(StreamControlClickListener(this, StreamControlClickListener.REWIND))


        // The restore runs after prepare, so a recreated activity seeks and applies the saved
        // playWhenReady over the one set above.
        if (savedInstanceState != null) {
            // Resume 3 seconds before the saved player position
            val timeDiff: Long = savedInstanceState.getLong(playerPositionKey)
            // Example: a saved 45000 ms resumes at 42000 ms; a saved 0 starts at 0 without
            // subtracting.
            val playerPosition: Long = if (timeDiff != 0L) {
                timeDiff - 3000
            } else {
                0
            }
            player.seekTo(playerPosition)

            val playWhenReady = savedInstanceState.getBoolean(playWhenReadyKey)
            player.playWhenReady = playWhenReady
        }

    }

    /**
     * The isInitialized check covers onCreate returning early before the player was built.
     */
    public override fun onDestroy() {
        if (this::player.isInitialized) {
            player.stop()

            // Release the player and free its resources
            player.release()
        }

        super.onDestroy()

    }

    /**
     * Created with the activity; onPostCreate posts it.
     */
    private val delayedInitTask: HideSystemUiRunnable = HideSystemUiRunnable(this)
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Removing before posting keeps a single pending run of the task 100 ms after
        // onPostCreate.
        handler.removeCallbacks(delayedInitTask)
        handler.postDelayed(delayedInitTask, 100)

    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys are read back in onCreate on recreation.
        outState.putLong(playerPositionKey, player.currentPosition )
        outState.putBoolean(playWhenReadyKey, player.playWhenReady)
    }

    /**
     * Posted by hideControls 300 ms after the controls are hidden.
     */
    @SuppressLint("InlinedApi")
    @JvmField
    val hideControlsTask =
        HideSystemBarsRunnable(this)

    /**
     * Hides the action bar and the overlay controls, then posts [hideControlsTask]
     */
    fun hideControls() {
        supportActionBar?.hide()
        controlsVisible = false
        setControlsVisible(false)
        handler.removeCallbacks(controlsTask)
        handler.postDelayed(hideControlsTask, 300)
    }

    @JvmField
    val controlsTask: HideControlsRunnable = HideControlsRunnable(this)

    /*
        Shows or hides the overlay buttons and the player controller
    */
    fun setControlsVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.show(binding.closeStream)
            ViewUtils.show(binding.fullScreen)
            ViewUtils.show(binding.soundButton)
            binding.playerView.showController()
        } else {
            ViewUtils.hide(binding.closeStream)
            ViewUtils.hide(binding.fullScreen)
            ViewUtils.hide(binding.soundButton)
            binding.playerView.hideController()
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }

}
