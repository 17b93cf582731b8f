/*
 * Redirects a click to the subtitle toggle through performClick, so both views run the same
 * handler.
 */
package app.player;

import android.view.View;

public final class ClickDelegateListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public ClickDelegateListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        this.handler.binding.subtitleToggle.performClick();
    }
}
