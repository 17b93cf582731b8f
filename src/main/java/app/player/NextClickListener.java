package app.player;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.helpers.PlayerUtils;

/**
 * The player's next button, as HeaderNextClickListener: the next item when there is one, otherwise
 * a seek to item 0.
 */
public final class NextClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public NextClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayer player = this.handler.player;
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem();
            return;
        }
        // Same wrap to index 0 as the header button. A change to one button's behaviour belongs in
        // both.
        PlayerUtils.seekToItem(player, 0);
    }
}
