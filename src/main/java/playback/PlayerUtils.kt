package playback

import android.net.Uri
import androidx.media3.common.Player
import app.assistant.PlayerInfoContainer
import java.io.File

object PlayerUtils {
    /** The player panel is hidden while the player holds no media item. */
    @JvmStatic
    fun isPlayerHidden(player: Player): Boolean = player.mediaItemCount == 0

    /**
     * A song finished downloading (OnSetSongUri): the queue's copies of it are downloaded, at [uri]
     * (a content URI or a file path), and the player plays the file for its queued items; the item
     * playing now keeps its stream.
     */
    @JvmStatic
    fun setSongUri(player: Player, songId: String, uri: String, playerInfo: PlayerInfoContainer) {
        // Holding the queue's lock means other code locking it sees every matching item updated
        // together.
        synchronized(playerInfo.currentPlaylist) {
            playerInfo.currentPlaylist.filter { it.songId == songId }.forEach {
                it.songPath = uri
                it.isDownloaded = true
            }
        }
        val fileUri = if (Uri.parse(uri).scheme != null) Uri.parse(uri) else Uri.fromFile(File(uri))
        for (index in 0 until player.mediaItemCount) {
            val item = player.getMediaItemAt(index)
            // Replacing the current item with a new URI would reload it and interrupt playback.
            if (item.mediaId == songId && index != player.currentMediaItemIndex) {
                player.replaceMediaItem(index, item.buildUpon().setUri(fileUri).build())
            }
        }
    }
}
