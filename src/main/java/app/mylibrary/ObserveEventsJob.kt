/*
 * Collects the library view model's events while the activity is at least STARTED and sends each
 * event type to the activity, its playback fragment, the player or a view-model coroutine.
 * Collection stops when the activity falls below STARTED and begins again on the next start. Most
 * handlers read event fields with !!, so a sender that leaves a needed field null makes the
 * handler throw inside the collector.
 */
package app.mylibrary

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.media2.MediaType
import app.media2.PermissionUtils
import app.player.setPlayerSongsJob
import helpers.KeyboardHelper
import app.helpers.PlayerUtils
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.my_library.MyLibraryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun observeEventsJob(activity: MyLibraryActivity) {
    // repeatOnLifecycle suspends until the activity is destroyed, so the caller's coroutine stays
    // busy for the screen's whole life.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.eventFlow.collect { event ->
            when (event) {
                is MyLibraryEvent.SongSelected -> {
                    val song = event.song!!
                    activity.playbackFragment?.playSong(song)
                    val player = activity.player
                    if (!PlayerUtils.isPlaying(player)) {
                        activity.scheduleSongPanelLayout()
                    }
                    activity.viewModel.isSyncing = true
                    activity.scheduleSongPanelLayout()
                }
                is MyLibraryEvent.ErrorState -> {
                    // Code and text are both optional; when both are set, two messages are shown,
                    // the code's first.
                    event.code?.let { KeyboardHelper.showMessage(activity, it)}
                    event.text?.let {KeyboardHelper.showMessage(activity, it)}
                }
                is MyLibraryEvent.SongAdded -> {
                    // The download is launched only when this permission check returns true;
                    // otherwise the event is dropped.
                    if (PermissionUtils.checkAndRequestStoragePermission(
                            activity.appPreference.getStorageType(),
                            activity,
                            true,
                            MediaType.Audio
                        )
                    ) {
                        val vm = activity.viewModel
                        val song = event.song!!
                        // Launched in the view model's scope, so the download is not cancelled
                        // when this lifecycle-bound collector stops.
                        vm.viewModelScope.launch{
                            vm.downloadTheSong(song)
                        }
                    }
                }
                is MyLibraryEvent.SongRemoved -> {
                    activity.onSongMoreClick(event.song!!, false)
                }
                is MyLibraryEvent.SongListLoaded -> {
                    // Only songs with a non-empty path get a URI: a queue of three where one path
                    // is empty adds two URIs to pendingUris, while deleteSongsJob still gets all
                    // three songs.
                    val downloadedSongs = event.queue!!.filter { it.songPath.isNotEmpty() }
                    val uris = downloadedSongs.map { Uri.parse(it.songPath) }
                    activity.pendingUris.addAll(uris)
                    val vm = activity.viewModel
                    val resolver = activity.contentResolver
                    val intentSenderLauncher = activity.deleteIntentSenderLauncher
                    vm.viewModelScope.launch {
                        deleteSongsJob(event.queue,vm,resolver,intentSenderLauncher)
                    }
                }
                is MyLibraryEvent.SongListWithFlag -> {
                    // With no playback fragment, or an index past the end of the list, this event
                    // is skipped; return@collect leaves only this event, not the collection.
                    val playbackFragment = activity.playbackFragment ?: return@collect
                    val songs = event.songs!!
                    val index = event.index!!
                    val isShuffled = event.flag!!
                    if (index >= songs.size) return@collect
                    // Runs in the fragment's uiScope on the main thread, so setting up the queue
                    // is tied to the fragment.
                    playbackFragment.uiScope.launch(Dispatchers.Main) {
                        setPlayerSongsJob(
                            playbackFragment,
                            isShuffled,
                            songs,
                            index,
                        )
                    }
                }
                is MyLibraryEvent.SongUriUpdate -> {
                    val player = activity.player
                    // Both the song id and the URI must be set, or the !! throws before playback
                    // starts.
                    PlayerUtils.playSongWithInfo(
                        player,
                        event.songId!!,
                        event.uri!!,
                        activity.playerInfoContainer
                    )
                }
                // The messages of the view model's jobs (AuthorizeJob, DownloadEventCollector).
                is MyLibraryEvent.ShowMessageEvent -> {
                    event.messageRes?.let { KeyboardHelper.showMessage(activity, it) }
                    event.message?.let { KeyboardHelper.showMessage(activity, it) }
                }
                is MyLibraryEvent.CompleteState -> {
                    // Finishing after the start takes the library screen off the back stack.
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
