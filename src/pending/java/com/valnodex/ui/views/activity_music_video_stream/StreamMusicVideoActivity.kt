package com.valnodex.ui.views.activity_music_video_stream

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.n_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.c_2
import androidx.media3.exoplayer.hls.HlsMediaSource
import app.ui.binding.ActivityStreamMusicVideoBinding
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaLibraryInfo
import androidx.media3.common.MediaMetadata
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import e4.m_2
import f3.l1_2
import f3.z_2
import helpers.KeyboardHelper
import i3.q_2
import i3.s_2
import i3.v_2
import java.util.Collections
import java.util.Locale
import kb.g1_2
import o5.r9_2
import org.chromium.net.CronetEngine
import app.cert.g_2
import app.cert.h_2
import ui.player.ActionClickListener
import ui.player.ComponentActivityBase
import ui.player.HideControlsRunnable
import ui.player.HideSystemUiRunnable
import ui.player.MusicVideoArgs
import ui.player.MusicVideoClickListener
import ui.player.NavigationClickListener
import ui.player.PlayerClickListener
import ui.player.StreamClickListener
import ui.player.ToolbarClickListener
import views.ViewUtils
import w3.p_2

class StreamMusicVideoActivity : ComponentActivityBase() {

    private lateinit var binding: ActivityStreamMusicVideoBinding
    private lateinit var player: c_2
    private var controlsVisible: Boolean = false
    lateinit var audioManager: AudioManager
    lateinit var videoItem: MusicVideoEntity
    private val handler: Handler = Handler(Looper.myLooper()!!)
    private val playWhenReadyKey = "play_when_ready"
    private val playerPositionKey = "player_position"

    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStreamMusicVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        o0()?.n(true)
        controlsVisible = true
        binding.playerView.setOnClickListener(ToolbarClickListener(this, 0))
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        // finish() does not end onCreate, so execution continues and the null check below still
        // has to return.
        if (intent.extras?.containsKey("item") != true) {
            KeyboardHelper.showMessage(this, R.string.cant_play_video)
            finish()
        }

        val videoItem: MusicVideoEntity? =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable("item")
        } else {
            intent.extras?.let { MusicVideoArgs.getMusicVideoItem(it) }
        }

        // A downloaded item may have no stream URL; it is rejected only when it has neither a URL
        // nor a download.
        val showError = videoItem == null || (videoItem.streamUrl.isNullOrEmpty() && videoItem.isDownloaded == false)
        if (videoItem == null || showError) {
            KeyboardHelper.showMessage(this, R.string.cant_play_video)
            finish()
            return
        } else {
            this.videoItem = videoItem
        }

        // Audio attributes for the player; passed to the builder together with builder.l = true
        // below.
        val audioAttributes = DeviceInfo(3, 0, 1, 1, 0, false, true)

        // Cronet is used when Play Services is available and the device is not a TV
        val requestFactory = if (g_2.d.b(
                this,
                h_2.a
                ) == 0 && (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) {
            com.google.android.gms.net.a_2.a(this)
            val cronetEngine = CronetEngine.Builder(this).build()
            val factory = k3.c_2.a_2(cronetEngine)
            // Timeouts are in milliseconds: 20000 gives each request 20 seconds.
            factory.d = 20000
            factory.e = 20000
            q_2.a_2(this, factory)
        } else {
            val factory = s_2.a_2()
            factory.c = 20000
            factory.b = 20000
            q_2.a_2(this, factory)
        }

        val builder = ExoPlayer.Builder(this)
        // Each builder setter first checks that build has not happened yet (E is false); E is set
        // to true right before c_2(builder), so the builder must not be modified afterwards.
        jb.j.p(!builder.E)
        builder.k = audioAttributes
        builder.l = true
        jb.j.p(!builder.E)
        builder.o = true
        val mediaSourceFactory = p_2(this)
        mediaSourceFactory.b = requestFactory
        val delegate = mediaSourceFactory.a
        // Replacing the data source factory clears both cached collections in the delegate, so
        // nothing built with the previous factory is reused; assigning the same instance keeps
        // them.
        if (requestFactory !== delegate.d) {
            delegate.d = requestFactory
            delegate.b.clear()
            delegate.c.clear()
        }
        jb.j.p(!builder.E)
        builder.d = m3.n_2(mediaSourceFactory)
        jb.j.p(!builder.E)
        builder.m = 2
        builder.n = true
        jb.j.p(!builder.E)
        builder.E = true
        player = c_2(builder)

        binding.playerView.player = player

        // Streamed items get a cached media source; downloaded items play straight from videoPath.
        if (!videoItem.isDownloaded) {
            val clippingBuilder = c3.n0_2.c_2.a_2()
            val drmBuilder = c3.n0_2.e_2.a_2()
            val liveBuilder = c3.n0_2.f_2.a_2()
            val requestMetadata = c3.n0_2.h_2.d
            val uri = Uri.parse(videoItem.streamUrl!!)
            val metadataBuilder = MediaMetadata.a_2()
            metadataBuilder.b = videoItem.artists
            metadataBuilder.n = Uri.parse(videoItem.photo)
            metadataBuilder.a = videoItem.title
            val metadata = MediaMetadata(metadataBuilder)
            jb.j.p(drmBuilder.b == null || drmBuilder.a != null)
            val localConfiguration = if (uri != null) {
                c3.n0_2.g_2(
                    uri,
                    null,
                    if (drmBuilder.a != null) c3.n0_2.e_2(drmBuilder) else null,
                    null,
                    Collections.emptyList(),
                    null,
                    g1_2.o,
                    null,
                    -9223372036854775807L
                )
            } else {
                null
            }
            val mediaItem = c3.n0_2(
                "",
                c3.n0_2.d_2(clippingBuilder),
                localConfiguration,
                c3.n0_2.f_2(liveBuilder),
                metadata,
                requestMetadata
            )

            val dataSourceFactory = s_2.a_2()
            dataSourceFactory.d = true
            // Reads go through BaseApplication.cache, and upstream requests use dataSourceFactory.
            val simpleCache = j3.c_2.a_2()
            simpleCache.b = v_2.a_2()
            simpleCache.a = BaseApplication.cache
            simpleCache.c = dataSourceFactory

            // A type of 2 is also treated as HLS, even without ".m3u8" or "format=adaptive" in the
            // URL.
            val type = l1_2.H(Uri.parse(videoItem.streamUrl!!))
            // HLS playlists and adaptive streams use HlsMediaSource, anything else a progressive source
            val mediaSource: w3.a_2 =
                if (videoItem.streamUrl!!.lowercase(Locale.ROOT).contains(".m3u8") || videoItem.streamUrl!!.contains("format=adaptive") || type == 2) {
                    HlsMediaSource.Factory(simpleCache)
                        .a(mediaItem)
                } else {
                    val extractorsFactory = m_2()
                    val extractorFactory = r9_2(extractorsFactory)
                    val lock = Any()
                    val loadErrorHandlingPolicy = a4.h_2()
                    // localConfiguration is non-null here because the parsed URI from streamUrl is
                    // non-null.
                    localConfiguration!!
                    val drmConfiguration = mediaItem.b!!.c
                    val drmSessionManager = if (drmConfiguration == null) {
                        p3.n_2.a
                    } else {
                        synchronized(lock) {
                            val manager = if (!drmConfiguration.equals(null)) p3.g_2.a(drmConfiguration) else null
                            manager!!
                        }
                    }
                    // 1048576 bytes (1 MiB) is passed as the progressive source's interval
                    // setting.
                    w3.n0_2(mediaItem, simpleCache, extractorFactory, drmSessionManager, loadErrorHandlingPolicy, 1048576, null)
                }

            player.E1()
            val mediaSources = Collections.singletonList(mediaSource)
            player.E1()
            player.E1()
            // -1 with -9223372036854775807L (Long.MIN_VALUE + 1) leaves the start index and
            // position unset, and true resets the position.
            player.w1(mediaSources, -1, -9223372036854775807L, true)
        } else {
            player.p0(c3.n0_2.c(videoItem.videoPath!!))
        }
        player.Z(true)
        player.i()

        binding.closeStream.setOnClickListener(NavigationClickListener(this, 0))
        binding.fullScreen.setOnClickListener(ActionClickListener(this, 0))
        binding.soundButton.setOnClickListener(MusicVideoClickListener(this, 0))
        findViewById<ImageView>(R.id.exo_ffwd).setOnClickListener(StreamClickListener(this, 0))
        findViewById<AppCompatImageView>(R.id.exo_rew).setOnClickListener(PlayerClickListener(this, 0))


        // The restore runs after prepare, so a recreated activity seeks and applies the saved
        // playWhenReady over the Z(true) above.
        if (savedInstanceState != null) {
            // Resume 3 seconds before the saved player position
            val timeDiff: Long = savedInstanceState.getLong(playerPositionKey)
            // A saved position of 30000 ms resumes at 27000 ms; 0 stays at 0. A saved position
            // under 3000 ms other than 0 gives a negative value.
            val playerPosition: Long = if (timeDiff != 0L) {
                timeDiff - 3000
            } else {
                0
            }
            player.e(5, playerPosition)

            val playWhenReady = savedInstanceState.getBoolean(playWhenReadyKey)
            player.Z(playWhenReady)
        }

    }

    public override fun onDestroy() {
        // The player is created only when the intent carries a usable item, so an early finish()
        // in onCreate leaves it uninitialized.
        if (this::player.isInitialized) {
            player.stop()

            // Release the player and free its resources
            val exoPlayer = player
            z_2.f(
                "ExoPlayerImpl",
                "Release " + Integer.toHexString(System.identityHashCode(exoPlayer)) + " [AndroidXMedia3/1.10.1] [" +
                    l1_2.a + "] [" + MediaLibraryInfo.registeredModules() + "]"
            )
            exoPlayer.E1()
            exoPlayer.y.a(false)
            exoPlayer.z.b(false)
            exoPlayer.A.b(false)
            val deviceIdListener = exoPlayer.E
            if (deviceIdListener != null && Build.VERSION.SDK_INT >= 34) {
                val context = deviceIdListener.a.get()
                if (context != null) {
                    context.unregisterDeviceIdChangeListener(deviceIdListener.b)
                }
            }
            val listenerHolder = exoPlayer.D
            listenerHolder.f.g()
            listenerHolder.a.H(listenerHolder.b)
            val internalPlayer = exoPlayer.l
            val released: Boolean
            // Release is sent to the playback thread only once and only while that thread is
            // alive; otherwise it counts as already released.
            if (!internalPlayer.U && internalPlayer.t.thread.isAlive) {
                internalPlayer.U = true
                val condition = f3.p_2(internalPlayer.A)
                internalPlayer.r.m(7, condition).b()
                // Waits on the condition for at most internalPlayer.F; a false result reports
                // error event 10 to listeners.
                released = condition.d(internalPlayer.F)
            } else {
                released = true
            }
            if (!released) {
                exoPlayer.m.f(10, m3.a0_2(0))
            }
            exoPlayer.m.d()
            exoPlayer.j_2.g()
            exoPlayer.u.c(exoPlayer.s)
            val playbackInfo = exoPlayer.q0
            // The flag p is cleared first, then the state is forced to 1 and reset to its period
            // id, with buffered and total positions zeroed.
            if (playbackInfo.p) {
                exoPlayer.q0 = playbackInfo.a()
            }
            val stoppedInfo = c_2.p1(exoPlayer.q0, 1)
            exoPlayer.q0 = stoppedInfo
            val resetInfo = stoppedInfo.c(stoppedInfo.b)
            exoPlayer.q0 = resetInfo
            resetInfo.q = resetInfo.s
            exoPlayer.q0.r = 0L
            exoPlayer.s.a()
            exoPlayer.u1()
            // Releasing the surface and nulling it keeps a later release from touching it again.
            val surface = exoPlayer.U
            if (surface != null) {
                surface.release()
                exoPlayer.U = null
            }
            exoPlayer.f0 = e3.c_2.d
            exoPlayer.j0_3 = true
        }

        super.onDestroy()

    }

    private val delayedInitTask: HideSystemUiRunnable = HideSystemUiRunnable(this)
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Removing before posting keeps a single pending task when onPostCreate runs more than
        // once.
        handler.removeCallbacks(delayedInitTask)
        handler.postDelayed(delayedInitTask, 100)

    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Calls player without an initialized check; onCreate returns before creating it when the
        // item is unusable.
        outState.putLong(playerPositionKey, player.e0() )
        outState.putBoolean(playWhenReadyKey, player.u())
    }

    @SuppressLint("InlinedApi")
    private val hideControlsTask =
        n_2(this, 1)

    /**
     * Hides the action bar and the overlay controls, then posts [hideControlsTask]
     */
    fun hideControls() {
        o0()?.f()
        controlsVisible = false
        setControlsVisible(false)
        // Cancels the pending controlsTask so it cannot run after the 300 ms hide task.
        handler.removeCallbacks(controlsTask)
        handler.postDelayed(hideControlsTask, 300)
    }

    private val controlsTask: HideControlsRunnable = HideControlsRunnable(this)

    /*
        Shows or hides the overlay buttons and the player controller
    */
    fun setControlsVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.show(binding.closeStream)
            ViewUtils.show(binding.fullScreen)
            ViewUtils.show(binding.soundButton)
            // Shows the controller with the value playerView.g() returns; hiding goes through v,
            // which may be null.
            binding.playerView.h(binding.playerView.g())
        } else {
            ViewUtils.hide(binding.closeStream)
            ViewUtils.hide(binding.fullScreen)
            ViewUtils.hide(binding.soundButton)
            binding.playerView.v?.g()
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }

}
