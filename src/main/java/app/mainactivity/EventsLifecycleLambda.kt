/*
 * Dispatches every event from the main view model's playbackState flow to the matching action on
 * the hosting MainActivity, its playback manager, its view model, or its media controller. run()
 * must be called from a coroutine; repeatOnLifecycle restarts collection each time the activity
 * reaches CREATED and cancels it when the lifecycle falls below that state. Each event is handled
 * inline inside the collector, so a branch that suspends holds back the next event, while long
 * work such as playlist updates or sharing is handed to lifecycleScope.launch. Most branches read
 * their event fields with !!, so those fields must be set by whoever emits the event.
 */
package app.mainactivity

import android.content.ContentResolver
import android.os.Bundle
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import app.assistant.PlayerActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.media3.session.SessionCommand
import app.playback.events.PlayerEvent
import app.playback.events.PlayerAction
import playback.PlayerUtils
import extensions.showToast
import views.ViewUtils
import app.media2.MediaStoreHelper
import app.media2.MediaType
import app.media2.PermissionUtils

/**
 * Keeps no state of its own: the visibility flag, pending URIs, preferences and views all live on
 * the activity or its view model.
 */
internal class EventsLifecycleLambda(private val activity: MainActivity) {
    /**
     * repeatOnLifecycle suspends the caller until the activity's lifecycle is destroyed, so this
     * call does not return while the activity is alive.
     */
    suspend fun run() {
        // CREATED rather than STARTED keeps events flowing while the activity is stopped in the
        // background, so view changes can be applied even when nothing is visible.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.mainViewModel.playbackState.collect { event ->
                when (event) {
                    is PlayerAction.OnPlaySong -> activity.playSong(event.song!!)
                    is PlayerAction.PlaySong -> activity.mainViewModel.emitEvent(PlayerAction.OnSetSong(event.song!!))
                    is PlayerAction.OnQueueSong -> PlayerActions.addToQueue(
                        activity,
                        event.song!!
                    )

                    is PlayerAction.OnSetSong -> {
                        // A null song skips the whole branch, including the visibility flag and
                        // the layout post.
                        event.song?.let { song ->
                            activity.playbackManager?.let { playbackManager ->
                                playbackManager.setSong(song)
                            }
                            // The flag is set before the layout is posted. The restore path of
                            // OnSetFlag reads it later, so the player only reappears once a song
                            // has been set.
                            activity.mainViewModel.isPlayerVisible = true
                            activity.postPlayerLayout()
                        }
                    }

                    is PlayerAction.OnSetSongUri -> PlayerUtils.setSongUri(
                        activity.player,
                        event.songId!!,
                        event.uri!!,
                        activity.playerInfoContainer
                    )

                    is PlayerAction.OnSetItemRef -> withContext(Dispatchers.Main) {
                        // withContext moves this call onto the main thread, and the collector
                        // waits for it before taking the next event.
                        activity.handleItemRef(event)
                    }

                    is PlayerAction.OnSetCaption -> {
                        // Hands the single URI to the view model with the resolver and the
                        // activity's delete launcher, so the deletion can go through a launched
                        // intent sender.
                        activity.mainViewModel.deleteSongByUri(
                            event.uri!!,
                            activity.contentResolver,
                            activity.deleteIntentSenderLauncher
                        )
                    }

                    is PlayerAction.OnUpdateState -> {
                        // With no playback manager the lyrics message is skipped, but the player
                        // is still marked visible and relaid out.
                        activity.playbackManager?.showLyricsNotFound(event.song!!)
                        activity.mainViewModel.isPlayerVisible = true
                        activity.postPlayerLayout()
                    }

                    is PlayerAction.OnClearAll -> {
                        // Only pauses the player; no queue or state is cleared here.
                        activity.player.pause()
                    }

                    is PlayerAction.OnDisplayUpdate -> {
                        activity.playbackManager?.setupPlaybackSeek()
                    }

                    is OnVisibilityUpdate -> {
                        activity.playbackManager?.updateLikeButton(event.enabled!!)
                    }

                    is PlayerAction.OnProgressUpdate -> {
                        // A missing key reads as true, so a fresh install counts as the first run.
                        val prefs = activity.appPreference.prefs
                        if (prefs.getBoolean("is_first_run", true)) {
                            // The flag is written false before the dialog is shown, so later
                            // events of this type do not open the dialog again.
                            activity.appPreference.prefs.edit { putBoolean("is_first_run", false) }
                            PermissionUtils.showNotificationSettingsDialog(activity, activity.appPreference, false)
                        }
                    }

                    is PlayerAction.OnAddSongsToQueue -> MainActivity.enqueueSongs(
                        activity,
                        event.songList,
                        true
                    )

                    is PlayerAction.OnMetadataUpdate -> activity.updateMetadata(event.songId!!)
                    // Hides or restores the player layout and the bottom views
                    is PlayerAction.OnSetFlag -> if (event.hidden) {
                        // The player layout, and each bottom view that exists in the current
                        // layout, is hidden.
                        ViewUtils.hide(activity.binding.playerLayout.root)
                        activity.binding.bottomLayout?.let {
                            ViewUtils.hide(it)
                        }
                        activity.binding.bottomView?.let { view ->
                            ViewUtils.hide(view)
                        }
                        // Asks for insets to be dispatched again, because hiding or showing bars
                        // changes how much room the content should leave.
                        activity.binding.contentView.requestApplyInsets()
                    } else {
                        // The player layout comes back only if an earlier OnSetSong, OnUpdateState
                        // or OnStatusUpdate marked it visible, while the bottom views are always
                        // shown again.
                        if (activity.mainViewModel.isPlayerVisible) {
                            ViewUtils.show(activity.binding.playerLayout.root)
                        }
                        activity.binding.bottomLayout?.let {
                            ViewUtils.show(it)
                        }
                        activity.binding.bottomView?.let { view ->
                            ViewUtils.show(view)
                        }
                        activity.binding.contentView.requestApplyInsets()
                    }

                    is PlayerAction.OnSetQueue -> {
                        // songs and the event kind are both required for every queue operation
                        // below.
                        val songs = event.songs!!
                        when (event.event!!) {
                            PlayerEvent.ADD_TO_PLAYLIST -> {
                                if (!activity.networkHelper.isConnected()) {
                                    // return@collect only ends handling of this event. Collection
                                    // goes on, and the request is dropped silently when offline.
                                    return@collect
                                }
                                // The work is not awaited, so the collector moves on at once.
                                // lifecycleScope cancels it if the activity is destroyed.
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    activity.addSongsToPlaylist(songs)
                                }

                            }

                            PlayerEvent.DOWNLOAD -> {
                                activity.lifecycleScope.launch(Dispatchers.Default) {
                                    activity.shareSongs(songs)
                                }
                            }

                            PlayerEvent.DELETE_FROM_DEVICE -> {
                                // Songs with an empty path produce no URI. For example, three
                                // songs with one empty path add two URIs to pendingUris, while all
                                // three songs still go to deleteSongsFromDevice.
                                val uris =
                                    songs.filter { it.songPath.isNotEmpty() }.map {
                                        it.songPath.toUri()
                                    }
                                // URIs are recorded on the activity before the deletion request
                                // starts.
                                activity.pendingUris.addAll(uris)
                                activity.mainViewModel.deleteSongsFromDevice(
                                    songs,
                                    activity.contentResolver,
                                    activity.deleteIntentSenderLauncher
                                )
                            }

                            PlayerEvent.QUEUE_SONGS -> activity.mainViewModel.addSongsToQueue(
                                songs
                            )

                            PlayerEvent.CHECK_LIKE -> activity.mainViewModel.likeSongs(
                                songs
                            )

                            PlayerEvent.CHECK_UNLIKE -> activity.mainViewModel.unlikeSongs(
                                songs
                            )

                            PlayerEvent.ADD_TO_LIBRARY -> activity.mainViewModel.addToLibrary(
                                songs
                            )

                            // Unlike DELETE_FROM_DEVICE, this branch deletes the files directly
                            // through MediaStoreHelper using only the filtered URIs.
                            PlayerEvent.DELETE -> {
                                val uris =
                                    songs.filter { it.songPath.isNotEmpty() }.map {
                                        it.songPath.toUri()
                                    }
                                activity.pendingUris.addAll(uris)
                                val resolver: ContentResolver = activity.contentResolver
                                val launcher = activity.deleteIntentSenderLauncher
                                MediaStoreHelper.deleteMediaFiles(
                                    resolver,
                                    launcher,
                                    ArrayList(uris)
                                )
                                // Every song is removed from the view model, including those whose
                                // empty path gave no URI to delete.
                                activity.mainViewModel.removeSongs(
                                    songs
                                )
                            }

                            PlayerEvent.PROCESS -> {
                                // The || short-circuits, so connectivity is checked only after the
                                // storage permission check (which may itself request the
                                // permission) returns true.
                                if (!PermissionUtils
                                        .checkAndRequestStoragePermission(
                                            activity.appPreference.storagePermissionStatus(),
                                            activity,
                                            true,
                                            MediaType.Audio
                                        )
                                    || !activity.networkHelper.isConnected()
                                ) {
                                    return@collect
                                }
                                activity.mainViewModel.processSongs(
                                    songs
                                )
                            }
                        }
                    }

                    is PlayerAction.OnSetQueueWithIndex -> {
                        // The song list, start position and shuffle setting travel in the
                        // command's argument bundle under these keys. The index comes from count
                        // and the shuffle flag from enabled.
                        val bundle =
                            Bundle().apply {
                                putParcelableArrayList(
                                    "songs_list",
                                    ArrayList(event.songs!!)
                                )
                                putInt("index", event.count!!)
                                putBoolean("shuffle", event.enabled!!)
                            }
                        // With no connected media controller the command is dropped. The
                        // SessionCommand itself carries an empty extras bundle.
                        activity.mediaController?.sendCustomCommand(
                            SessionCommand(
                                "com.valnodex.player.play_songs_list",
                                Bundle.EMPTY
                            ), bundle
                        )
                    }

                    is PlayerAction.OnRemoveSongId -> {}
                    is PlayerAction.OnPlaySongId -> {}
                    is PlayerAction.OnStatusUpdate -> {
                        // Marks the player visible so a later OnSetFlag restore shows it too.
                        activity.mainViewModel.isPlayerVisible = true
                        activity.postPlayerLayout()
                    }

                    is PlayerAction.OnQueueUpdate -> activity.playbackManager?.updateQueue()
                    is PlayerAction.OnPlaybackUpdate -> {
                        // The lyrics are applied only when a playback manager exists, and songId
                        // and lyrics must both be set.
                        activity.playbackManager?.let { playbackManager ->
                            playbackManager.setLyricData(
                                event.songId!!,
                                event.lyrics!!
                            )
                        }
                    }

                    is PlayerAction.OnReset -> {
                        // showStatus is launched separately so the collector is not held while it
                        // runs. Offline, only a toast is shown.
                        if (activity.networkHelper.isConnected()) {
                            activity.lifecycleScope.launch {
                                activity.showStatus()
                            }
                        } else {
                            activity.showToast(activity.getString(R.string.no_internet))
                        }
                    }

                    is PlayerAction.OnUpdateStatusBarColor -> {
                        // A null color falls back to the app background color from resources.
                        val defaultColor = event.color ?: activity.getColor(R.color.appBackgroundColor)
                        activity.window?.statusBarColor = defaultColor
                        // Setting isAppearanceLightStatusBars to true asks for dark status bar
                        // icons, meant for a light bar color.
                        WindowInsetsControllerCompat(
                            activity.window,
                            activity.window.decorView
                        ).apply { isAppearanceLightStatusBars = event.light }
                    }
                }
            }
        }
    }
}
