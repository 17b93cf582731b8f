package playback

import androidx.media3.common.Player

object PlayerUtils {
    /** The player panel is hidden while the player holds no media item. */
    @JvmStatic
    fun isPlayerHidden(player: Player): Boolean = player.mediaItemCount == 0
}
