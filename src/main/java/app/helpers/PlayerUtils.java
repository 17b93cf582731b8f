package app.helpers;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import app.assistant.PlayerInfoContainer;

/** The player checks and moves the player panel and its listeners share. */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** Playing, or about to play: play is asked for and the player is neither idle nor ended. */
    public static boolean isPlaying(Player player) {
        int state = player.getPlaybackState();
        // A buffering player with play asked for counts as playing.
        return player.getPlayWhenReady() && state != Player.STATE_IDLE && state != Player.STATE_ENDED;
    }

    /** Moves to the queue item at index, from its start. */
    public static void seekToItem(Player player, int index) {
        // Position 0 ms: the item starts from its beginning, not where it was left.
        player.seekTo(index, 0L);
    }

    /** Moves to the queue item at index and plays it. */
    public static void playAt(Player player, int index) {
        player.seekTo(index, 0L);
        // prepare lets an idle player, after a stop or an error, load again before play is set.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * A song whose file moved (app/mylibrary/ObserveEventsJob's SongUriUpdate): its item in the queue
     * plays from the new uri.
     */
    public static void playSongWithInfo(Player player, String songId, String uri, PlayerInfoContainer queue) {
        int index = queue.indexOfSong(songId);
        // A song not in the queue (-1) or an index past the player's items changes nothing.
        if (index < 0 || index >= player.getMediaItemCount()) return;
        MediaItem item = player.getMediaItemAt(index);
        // Only the uri changes; the item's other fields are carried over from the current item.
        player.replaceMediaItem(index, item.buildUpon().setUri(uri).build());
    }
}
