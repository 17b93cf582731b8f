/*
 * Forwards a click to the handler's actions to stop playback, without changing any player or view
 * state itself.
 */
package app.player;

import android.view.View;

public final class StopClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public StopClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        this.handler.actions.stopPlayback();
    }
}
