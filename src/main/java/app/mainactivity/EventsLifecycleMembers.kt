package app.mainactivity

import android.content.ContentResolver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.assistant.PlayerActions
import app.playback.events.PlayerAction
import app.player.PlayerUiHandler
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.utils.AppPreference

/*
 * The members EventsLifecycleLambda (MainActivity's handler of the player events) calls on
 * MainActivity, MainViewModel, the panel's handler and the events, which those classes do not
 * hold: written from its calls, most under the name it uses for a member that exists.
 */

/** A message event (OnSetItemRef): its text, then its string resource, as a toast (ShowStatusCoroutine). */
fun MainActivity.handleItemRef(event: PlayerAction) {
    // The job body is run directly with Unit and a null completion, not launched in a scope.
    ShowStatusCoroutine(event, this, null).invokeSuspend(Unit)
}

/** OnReset (the profile's buy row, a stream refused with 403): the purchase begins. */
suspend fun MainActivity.showStatus() = BeginPurchaseCoroutine(this)()

/** OnMetadataUpdate: the panel shows the song's details again if it shows that song. */
fun MainActivity.updateMetadata(songId: String) {
    // Without a panel handler the update is dropped.
    val handler = playbackManager ?: return
    // An update for another song, or no current song, leaves the panel untouched.
    handler.nowPlaying.getCurrentSong()?.takeIf { it.songId == songId }?.let { handler.showSongInfo(it) }
}

/** OnAddSongsToQueue: the songs play after the current one, in their order (onTopOfList). */
@Suppress("UNUSED_PARAMETER")
fun MainActivity.Companion.enqueueSongs(activity: MainActivity, songs: List<Song>, onTopOfList: Boolean) =
    activity.addSongsToQueue(songs)

/** OnSetQueue QUEUE_SONGS: the activity queues the songs (OnAddSongsToQueue). */
fun MainViewModel.addSongsToQueue(songs: List<Song>) = emitEvent(PlayerAction.OnAddSongsToQueue(songs))

/** OnSetCaption (a video menu's delete row): the file at the path or content URI goes. */
fun MainViewModel.deleteSongByUri(
    uri: String,
    resolver: ContentResolver?,
    launcher: ActivityResultLauncher<IntentSenderRequest>,
) = requestToDeleteFile(uri, resolver, launcher)

/**
 * Returns the preference's storageType as it stands.
 */
fun AppPreference.storagePermissionStatus() = storageType

/**
 * Read-only aliases under the handler's names: songList is queued, hidden is flag, light is
 * isLight.
 */
val PlayerAction.OnAddSongsToQueue.songList: List<Song> get() = queued
val PlayerAction.OnSetFlag.hidden: Boolean get() = flag
val PlayerAction.OnUpdateStatusBarColor.light: Boolean get() = isLight

/** OnSetSong (a song opened by its link): it plays. */
fun PlayerUiHandler.setSong(song: Song) = PlayerActions.playSong(songActions, song)

/** OnUpdateState (the service took a song): the panel shows it. */
fun PlayerUiHandler.showLyricsNotFound(song: Song) = playSong(song)

/** OnQueueUpdate (the panel asked for lyrics and there are none). */
fun PlayerUiHandler.updateQueue() = showLyricsNotFound()

/** OnDisplayUpdate (before a logout): the panel's progress goes back to the start. */
fun PlayerUiHandler.setupPlaybackSeek() {
    // Updates stop before the reset, so a running update does not move the position off 0 after it
    // is set.
    stopProgressUpdates()
    updatePlaybackPosition(0)
}
