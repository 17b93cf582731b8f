/*
 * Links the seek bar to the player. A user drag seeks to the progress value, used as a position in
 * milliseconds. seekBarUpdatesEnabled is cleared while the bar is being dragged and set again on
 * release.
 */
package app.player;

import android.widget.SeekBar;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerUiHandler handler;

    public PlayerSeekBarListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only user changes seek. Progress set by code arrives with fromUser false and would
        // otherwise feed back into seekTo.
        if (z) {
            this.handler.player.seekTo(i);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.handler.seekBarUpdatesEnabled = false;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.handler.seekBarUpdatesEnabled = true;
    }
}
