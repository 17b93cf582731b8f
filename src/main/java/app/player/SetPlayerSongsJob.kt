package app.player

import android.os.Bundle
import androidx.media3.session.SessionCommand
import com.valnodex.data.local.models.song.Song
import com.valnodex.player.PlaybackService

/**
 * A list to play (app/mylibrary/ObserveEventsJob), handed to PlaybackService through the panel's
 * controller, as MainActivity sends its lists; it exists nowhere, written from its call.
 */
fun setPlayerSongsJob(handler: PlayerUiHandler, isShuffled: Boolean, songs: List<Song>, index: Int) {
    val bundle = Bundle().apply {
        // ArrayList(songs) copies the list because the bundle only takes an ArrayList of
        // parcelables; later changes to songs do not reach it.
        putParcelableArrayList("songs_list", ArrayList(songs))
        putInt("index", index)
        putBoolean("shuffle", isShuffled)
    }
    // The command's own extras are empty; the list, index and shuffle flag travel in the args
    // bundle.
    handler.mediaController.sendCustomCommand(SessionCommand(PlaybackService.PLAY_SONGS_LIST, Bundle.EMPTY), bundle)
}
