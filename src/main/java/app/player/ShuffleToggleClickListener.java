/*
 * Flips the player's shuffle mode and keeps the queue, the icon and the saved preference in step
 * with it. Turning shuffle on sets the queue controller's pending-refresh flag, saves
 * shuffle_state as true and refreshes the controller's adapter. Turning it off clears the flag,
 * saves false and rebuilds the queue from the current item through queueFromCurrent.
 */
package app.player;

import android.content.SharedPreferences;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.assistant.PlaylistManager;

import kotlin.NoWhenBranchMatchedException;

public final class ShuffleToggleClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public ShuffleToggleClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        ExoPlayer player = handler.player;
        SharedPreferences prefs = handler.preferences.prefs;
        PlaylistManager queueController = handler.queueController;
        // The old value is kept and the new mode is its negation; for example, shuffle off before
        // the click makes enableShuffle true.
        boolean shuffleEnabled = player.getShuffleModeEnabled();
        boolean enableShuffle = !shuffleEnabled;
        player.setShuffleModeEnabled(enableShuffle);
        if (enableShuffle) {
            queueController.isPendingRefresh = true;
            handler.updateShuffleIcon(true);
            prefs.edit().putBoolean("shuffle_state", true).apply();
            // The flag is set a second time right before refreshAdapter() runs.
            queueController.isPendingRefresh = true;
            queueController.refreshAdapter();
            return;
        }
        if (!shuffleEnabled) {
            throw new NoWhenBranchMatchedException();
        }
        queueController.isPendingRefresh = false;
        handler.updateShuffleIcon(false);
        prefs.edit().putBoolean("shuffle_state", false).apply();
        queueController.isPendingRefresh = false;
        queueController.queueFromCurrent();
    }
}
