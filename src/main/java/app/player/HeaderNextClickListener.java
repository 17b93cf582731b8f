package app.player;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.helpers.PlayerUtils;

/**
 * The panel header's next button: with a next item the player skips to it; otherwise it jumps to
 * the first queue item, index 0.
 */
public final class HeaderNextClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public HeaderNextClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayer player = this.handler.player;
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem();
            return;
        }
        // At the last item the queue wraps to index 0 instead of stopping.
        PlayerUtils.seekToItem(player, 0);
    }
}
