/*
 * Runnable that refreshes the panel header's next button from the player's current media item
 * count each time it runs.
 */
package app.player;

import android.widget.ImageView;

import androidx.media3.exoplayer.ExoPlayer;

import app.ui.binding.PlayerUiLayoutBinding;

import views.ViewUtils;

/**
 * Enables the next button only when the player's media item count is above 1, and disables it otherwise.
 */
public final class UpdateNextButtonRunnable implements Runnable {
    public final PlayerUiHandler handler;

    public UpdateNextButtonRunnable(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void run() {
        PlayerUiHandler handler = this.handler;
        ExoPlayer player = handler.player;
        PlayerUiLayoutBinding binding = handler.binding;
        // Example: a queue of 2 or more items enables the button, while a queue of 1 or 0 items
        // disables it.
        if (player.getMediaItemCount() > 1) {
            ImageView panelHeaderNext = binding.panelHeaderNext;
            ViewUtils.enable(panelHeaderNext);
            return;
        }
        ImageView panelHeaderNext = binding.panelHeaderNext;
        ViewUtils.disable(panelHeaderNext);
    }
}
