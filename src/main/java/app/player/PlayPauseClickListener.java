package app.player;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.helpers.PlayerUtils;

/**
 * If k0() is true, h0() is called; otherwise the player jumps to the first queue item, index 0.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public PlayPauseClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayer player = this.handler.player;
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem();
            return;
        }
        PlayerUtils.seekToItem(player, 0);
    }
}
