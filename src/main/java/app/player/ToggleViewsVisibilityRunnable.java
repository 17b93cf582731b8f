/*
 * Deferred update that shows or hides two loading indicators together: the circular one in the
 * player and the one in the panel header. The flag given at construction decides which.
 */
package app.player;

import android.view.View;

public final class ToggleViewsVisibilityRunnable implements Runnable {
    public final boolean visible;
    public final PlayerUiHandler handler;

    public ToggleViewsVisibilityRunnable(boolean z, PlayerUiHandler playerUiHandler) {
        this.visible = z;
        this.handler = playerUiHandler;
    }

    @Override
    public final void run() {
        boolean visible = this.visible;
        PlayerUiHandler handler = this.handler;
        if (visible) {
            // Hidden controls are GONE below, so they take no layout space.
            handler.binding.playerCircleLoadingProgress.setVisibility(View.VISIBLE);
            handler.binding.panelHeaderProgress.setVisibility(View.VISIBLE);
            return;
        }
        handler.binding.playerCircleLoadingProgress.setVisibility(View.GONE);
        handler.binding.panelHeaderProgress.setVisibility(View.GONE);
    }
}
