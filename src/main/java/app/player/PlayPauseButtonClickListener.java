package app.player;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.helpers.PlayerUtils;

/**
 * Same behaviour as PlayPauseClickListener: h0() when k0() is true, otherwise a seek to item 0.
 */
public final class PlayPauseButtonClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public PlayPauseButtonClickListener(PlayerUiHandler playerUiHandler) {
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
