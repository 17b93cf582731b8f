package app.helpers;

import androidx.media3.common.Player;

/** The player checks and moves the player panel and its listeners share. */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** Playing, or about to play: play is asked for and the player is neither idle nor ended. */
    public static boolean isPlaying(Player player) {
        int state = player.getPlaybackState();
        return player.getPlayWhenReady() && state != Player.STATE_IDLE && state != Player.STATE_ENDED;
    }

    /** Moves to the queue item at index, from its start. */
    public static void seekToItem(Player player, int index) {
        player.seekTo(index, 0L);
    }

    /** Moves to the queue item at index and plays it. */
    public static void playAt(Player player, int index) {
        player.seekTo(index, 0L);
        player.prepare();
        player.setPlayWhenReady(true);
    }
}
