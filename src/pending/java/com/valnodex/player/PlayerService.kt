/*
 * Runs music playback as a foreground service that reflects player callbacks into a media session
 * and a media-style notification with Stop, Previous, Play/Pause and Next buttons. onCreate
 * registers the broadcast receivers, sets up the session and its playback-state builder, and
 * creates the four broadcast PendingIntents and the notification channel. Only then does it call
 * showNotification, because building the actions reads those PendingIntents and the session token.
 * The single notificationBuilder created there is shared: onSongChanged, onPlayingChanged and the
 * Glide target all change it and re-post it under one notification id. onDestroy undoes the
 * registrations and releases the session.
 */
package com.valnodex.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaMetadata
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valnodex.R
import com.valnodex.database.models.Song
import com.valnodex.player.receiver.PlayerServiceActionsReceiver
import com.valnodex.ui.views.activity_auth.AuthActivity
import com.valnodex.ui.views.activity_main.MainActivity
import javax.inject.Inject
import receivers.AudioBecomingNoisyReceiver
import receivers.HeadsetPlugReceiver
import playback.BasePlayerService
import playback.MediaSessionCallback
import playback.PlayerListener
import playback.SparsePlayer
import ui.PlayerUiHandler

class PlayerService : BasePlayerService() , PlayerListener {

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so other components can check whether an
         * instance exists.
         */
        var isRunning = false
        var isBound = false
    }

    private lateinit var mediaSession: MediaSessionCompat

    /**
     * Assigned in onCreate before the first showNotification; addNotificationActions reads all
     * four, so building actions earlier would throw an uninitialized-property error.
     */
    private lateinit var stopPendingIntent: PendingIntent
    private lateinit var nextSongPendingIntent: PendingIntent
    private lateinit var previousSongPendingIntent: PendingIntent
    private lateinit var playPausePendingIntent: PendingIntent

    /**
     * Stays null until showNotification runs; once set, later updates change this builder instead
     * of creating a new notification.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Captured inside the onCreate builder chain, so every later setState keeps the actions mask
     * configured there.
     */
    private var playbackStateBuilder: PlaybackStateCompat.Builder? = null

    @Inject
    lateinit var sparsePlayer: SparsePlayer

    @Inject
    lateinit var playerUIHandler: PlayerUiHandler

    lateinit var notificationManager: NotificationManagerCompat

    private val actionsReceiver = PlayerServiceActionsReceiver()
    private val headsetPlugReceiver = HeadsetPlugReceiver()
    private val audioBecomingNoisyReceiver = AudioBecomingNoisyReceiver()
    private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    /**
     * Starts as "-1", so before any song is shown onSongChanged skips only a song whose id equals
     * that value.
     */
    private var currentSongId: String = "-1"
    private var isForeground: Boolean = false

    private val requestOptions =
        RequestOptions()
            .error(R.drawable.song_placeholder)
            .placeholder(R.drawable.song_placeholder)

    /**
     * Last playing flag seen; it picks the play or pause icon and lets onPlayingChanged skip
     * re-posting when nothing changed.
     */
    private var isPlaying: Boolean = false

    /**
     * The session state is updated on every call, but the notification is only rebuilt on a real
     * change; a second playing=true call refreshes the state timestamp and then returns.
     */
    override fun onPlayingChanged(playing: Boolean) {
        playbackStateBuilder?.apply {
            val state = if (playing) {
                PlaybackStateCompat.STATE_PLAYING
            } else {
                PlaybackStateCompat.STATE_PAUSED
            }
            // Position -1 marks the position as unknown; speed is 1.0 and the update time is the
            // current elapsed realtime.
            setState(state, -1, 1.0f, android.os.SystemClock.elapsedRealtime())
            mediaSession.setPlaybackState(build())
        }
        if (isPlaying == playing) return
        isPlaying = playing
        notificationBuilder?.also {
            addNotificationActions(it)
            // Uses the same id as startForeground, so this replaces the foreground notification
            // rather than adding a second one.
            notificationManager.notify(978793096, it.build())
        }
    }

    override fun onPlaybackStopped() {
        // Makes sure a notification exists before stopForeground(true) removes it; stopSelf then
        // leads to onDestroy.
        if (!isForeground) ensureNotification(null)
        stopForeground(true)
        stopSelf()
    }

    override fun onSongChanged(song: Song) {
        // A repeated song id is ignored. A new song either updates the existing builder through
        // loadArtwork or, if no builder exists yet, creates the notification.
        if (currentSongId == song.songId) return
        currentSongId = song.songId
        notificationBuilder?.let {
            loadArtwork(song, it)
        } ?: showNotification(song)
    }

    private fun ensureNotification(song: Song?) {
        if (notificationBuilder != null) return
        showNotification(null)
    }

    /**
     * FLAG_IMMUTABLE is used from API 23, where it exists. Every call uses request code 0, but the
     * action strings differ, so each PendingIntent stays distinct.
     */
    private fun createBroadcastPendingIntent(intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getBroadcast(this, 0, intent, 0)
    }

    private fun showNotification(song: Song?) {
        // Clears every notification this app has posted before posting the new foreground one.
        notificationManager.cancelAll()
        // A tap opens MainActivity if it is running, otherwise AuthActivity; SINGLE_TOP reuses the
        // activity when it is already on top.
        val intent: Intent = if (MainActivity.isRunning) {
            Intent(this, MainActivity::class.java)
        } else Intent(this, AuthActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getActivity(this, 0, intent, 0)
        val builder = NotificationCompat.Builder(
            this,
            "sparse_app_notification"
        )
        builder.mNotification.icon = R.drawable.small_icon

        builder.setLargeIcon(
            BitmapFactory.decodeResource(this.resources, R.drawable.ic_musicplaceholder)
        )
        // The artwork load is asynchronous, so the placeholder icon set above shows until
        // ArtworkLoadTarget re-posts the notification.
        if (song != null) {
            loadArtwork(song, builder)
        }

        builder.setContentIntent(pendingIntent)
        addNotificationActions(builder)
        builder.setPriority(1)

        val mediaStyle = MediaStyle()
        mediaStyle.setMediaSession(mediaSession.sessionToken)
        // Index 0 is the Stop action, given the order in which addNotificationActions adds the
        // buttons.
        mediaStyle.setShowActionsInCompactView(0)
        mediaStyle.setCancelButtonIntent(stopPendingIntent)
        builder.setStyle(mediaStyle)

        val playerServiceNotificationId = 978793096

        // From Android Q the media-playback foreground service type is passed explicitly; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                playerServiceNotificationId,
                builder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else
            startForeground(playerServiceNotificationId, builder.build())
        isForeground = true
        // Stored only after startForeground succeeds, so later callbacks update the notification
        // that is actually in the foreground.
        notificationBuilder = builder
    }

    private fun addNotificationActions(builder: NotificationCompat.Builder) {
        // Clearing first keeps repeated calls from piling up buttons; the resulting order is Stop,
        // Previous, Play/Pause, Next (indices 0 to 3).
        builder.mActions.clear()
        builder
            .addAction(NotificationCompat.Action(R.drawable.ic_notif_stop, "Stop", stopPendingIntent))
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.ic_notif_previous,
                "Previous",
                previousSongPendingIntent
            )
        )
        // While playing, the button shows the pause icon; otherwise it shows the play icon.
        val playPauseDrawable = if (isPlaying) {
            R.drawable.ic_notif_pause
        } else R.drawable.ic_notif_play
        builder.addAction(
            NotificationCompat.Action(
                playPauseDrawable,
                "Play/Pause",
                playPausePendingIntent
            )
        )
        builder.addAction(NotificationCompat.Action(R.drawable.ic_notif_next, "Next", nextSongPendingIntent))
    }

    /**
     * Sets the title and artist text at once, then starts a Glide bitmap load of the thumbnail; a
     * null song or builder does nothing.
     */
    private fun loadArtwork(
        song: Song?,
        builder: NotificationCompat.Builder?
    ) {
        if (song != null) {
            builder?.apply {
                setContentTitle(song.title)
                setContentText(song.artists)
                Glide.with(this@PlayerService).asBitmap().load(song.thumbnail)
                    .into(ArtworkLoadTarget(this, this@PlayerService, this))
            }
        }
    }

    /**
     * Glide target that writes the loaded bitmap, or the placeholder when the load is cleared,
     * into the builder. In both cases it rebuilds the actions so the Play/Pause icon matches
     * isPlaying, then re-posts under the service's notification id.
     */
    class ArtworkLoadTarget(
        private val builder: NotificationCompat.Builder,
        private val service: PlayerService,
        private val actionsBuilder: NotificationCompat.Builder
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            builder.setLargeIcon(resource)
            service.addNotificationActions(actionsBuilder)
            service.notificationManager
                .notify(978793096, builder.build())
        }

        /**
         * Called when Glide clears this target, so the placeholder icon is decoded again.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            builder
                .setLargeIcon(
                    BitmapFactory.decodeResource(service.resources, R.drawable.ic_musicplaceholder)
                )
            service.addNotificationActions(actionsBuilder)
            service.notificationManager
                .notify(978793096, builder.build())
        }
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        // These action strings match the Intents wrapped in the PendingIntents below, so
        // notification buttons are delivered to actionsReceiver.
        registerReceiver(
            actionsReceiver, IntentFilter().apply {
                addAction("sparse_play_pause_song_action")
                addAction("sparse_stop_song_action")
                addAction("sparse_previous_song_action")
                addAction("sparse_next_song_action")
            }
        )
        // Headset-plug and becoming-noisy broadcasts go to their receivers; all three receivers
        // are unregistered in onDestroy.
        registerReceiver(headsetPlugReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
        registerReceiver(audioBecomingNoisyReceiver, noisyIntentFilter)
        mediaSession = MediaSessionCompat(applicationContext, "Sparse Media Buttons")
        mediaSession.setCallback(MediaSessionCallback(this))
        // Duration -1 is published, giving the session metadata no known duration.
        val metadata = MediaMetadata.Builder()
            .putLong(
                MediaMetadata.METADATA_KEY_DURATION,
                -1L
            )
            .build()
        mediaSession.setMetadata(
            MediaMetadataCompat.fromMediaMetadata(
                metadata
            )
        )
        // The builder is stored before setState, so playbackStateBuilder carries the play, pause,
        // skip-next and skip-previous actions; the initial state is STOPPED.
        val build = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
            .also { playbackStateBuilder = it }
            .setState(PlaybackStateCompat.STATE_STOPPED, -1, 1.0f, android.os.SystemClock.elapsedRealtime())
            .build()
        mediaSession.setPlaybackState(build)
        // Activating the session lets it receive media button events through MediaSessionCallback.
        mediaSession.isActive = true

        nextSongPendingIntent = createBroadcastPendingIntent(
            Intent("sparse_next_song_action")
        )
        previousSongPendingIntent = createBroadcastPendingIntent(
            Intent("sparse_previous_song_action")
        )
        playPausePendingIntent = createBroadcastPendingIntent(
            Intent("sparse_play_pause_song_action")
        )
        stopPendingIntent = createBroadcastPendingIntent(
            Intent("sparse_stop_song_action")
        )
        // Must be set before showNotification and before any player callback, since both post
        // through it.
        notificationManager = NotificationManagerCompat.from(this)
        val audioManager: AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Channels exist only from Android O. The channel has high importance but no sound, so
        // frequent updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "sparse_app_notification", "SparseApp",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = "Music Stream Application"
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Attaches this service to the UI handler before the initial notification is shown.
        playerUIHandler.setService(this)
        // show the initial notification and attach the service to the foreground
        showNotification(null)
        // If a saved song id resolves to a song, its title and artwork go into the notification
        // just created; an unknown id leaves the blank notification.
        playerUIHandler.getSavedSongId()?.also {
            val song = playerUIHandler.getSongById(it)
            if (song != null) {
                notificationBuilder?.let {
                    loadArtwork(song, it)
                } ?: showNotification(song)
            }
        }
    }

    override fun onDestroy() {
        isRunning = false
        // The handler is released only when MainActivity is not running.
        if (!MainActivity.isRunning) {
            playerUIHandler.release()
        }
        notificationManager.cancel(978793096)
        notificationManager.cancelAll()
        // Deactivates and releases the session, then unregisters the three receivers from
        // onCreate, in reverse of setup.
        mediaSession.isActive = false
        mediaSession.release()
        unregisterReceiver(actionsReceiver)
        unregisterReceiver(headsetPlugReceiver)
        unregisterReceiver(audioBecomingNoisyReceiver)
        playerUIHandler.setService(null)
        super.onDestroy()
    }

    /**
     * Binding is not supported; the service is used only in started form.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
