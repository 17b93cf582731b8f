package app.player;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.helpers.PlayerUtils;

/**
 * With a previous item the player goes back to it; otherwise it seeks to the item before
 * getMediaItemCount() (the last one), never going below 0.
 */
public final class PreviousClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public PreviousClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayer player = this.handler.player;
        if (player.hasPreviousMediaItem()) {
            player.seekToPreviousMediaItem();
            return;
        }
        PlayerUtils.seekToItem(player, player.getMediaItemCount() > 0 ? player.getMediaItemCount() - 1 : 0);
    }
}
