/*
 * Same logic as the play/pause button listener. Both icons flip to the opposite of playWhenReady.
 * A playing player is then paused; otherwise the player is prepared if it is idle and set to play.
 */
package app.player;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.helpers.PlayerUtils;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public PlayToggleClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        ExoPlayer player = handler.player;
        handler.updatePlayPauseIcon(!player.getPlayWhenReady());
        handler.updateMiniPlayPauseIcon(!player.getPlayWhenReady());
        if (PlayerUtils.isPlaying(player)) {
            player.setPlayWhenReady(false);
            return;
        }
        // A player in STATE_IDLE, for example after a stop or an error, needs prepare() before
        // playWhenReady can start playback.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.setPlayWhenReady(true);
    }
}
