package app.player;

/**
 * Shows or hides the extra controls and their divider together.
 */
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
            // 0 is View.VISIBLE; below, 8 is View.GONE, so hidden controls take no layout space.
            handler.binding.playerCircleLoadingProgress.setVisibility(0);
            handler.binding.panelHeaderProgress.setVisibility(0);
            return;
        }
        handler.binding.playerCircleLoadingProgress.setVisibility(8);
        handler.binding.panelHeaderProgress.setVisibility(8);
    }
}
