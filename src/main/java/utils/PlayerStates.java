package utils;

import androidx.media3.common.Player;

/** Reads a media3 player state (Player.STATE_*). */
public final class PlayerStates {
    private PlayerStates() {
    }

    /** True while the player has media to play: buffering or ready. */
    public static boolean isActive(int state) {
        // STATE_IDLE and STATE_ENDED both count as inactive.
        return state == Player.STATE_BUFFERING || state == Player.STATE_READY;
    }
}
