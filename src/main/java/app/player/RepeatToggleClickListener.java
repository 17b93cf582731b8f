/*
 * Advances the player's repeat mode one step on each click. It then saves the resulting mode under
 * repeat_state in preferences and updates the repeat icon to match.
 */
package app.player;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class RepeatToggleClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public RepeatToggleClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        ExoPlayer player = handler.player;
        // Cycle the repeat mode off -> one -> all -> off.
        int repeatMode = player.getRepeatMode();
        if (repeatMode != Player.REPEAT_MODE_OFF) {
            if (repeatMode != Player.REPEAT_MODE_ONE) {
                if (repeatMode == Player.REPEAT_MODE_ALL) {
                    player.setRepeatMode(Player.REPEAT_MODE_OFF);
                }
            } else {
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
        } else {
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        }
        // The mode is read back from the player rather than taken from the branch. A mode that no
        // branch handles is therefore saved and shown unchanged; for example, REPEAT_MODE_ONE
        // becomes REPEAT_MODE_ALL and that value is stored.
        int newRepeatMode = player.getRepeatMode();
        handler.preferences.prefs.edit().putInt("repeat_state", newRepeatMode).apply();
        handler.updateRepeatIcon(newRepeatMode);
    }
}
