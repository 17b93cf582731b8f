/*
 * Toggles playback from the play/pause button. Both icons are first set to the opposite of the
 * current playWhenReady. A playing player is then paused; any other player is prepared if it is
 * idle and then set to play.
 */
package app.player;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.helpers.PlayerUtils;

public final class PlayToggleButtonClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public PlayToggleButtonClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        ExoPlayer player = handler.player;
        // The icons show the intended state before the player reports it, so they change as soon
        // as the button is tapped.
        handler.updatePlayPauseIcon(!player.getPlayWhenReady());
        handler.updateMiniPlayPauseIcon(!player.getPlayWhenReady());
        if (PlayerUtils.isPlaying(player)) {
            player.setPlayWhenReady(false);
            return;
        }
        // An idle player, state 1, has to be prepared with prepare() before it can play.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.setPlayWhenReady(true);
    }
}
