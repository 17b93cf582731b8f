/*
 * Deferred UI update. When it runs, it shows the playing icons if it was built with true and the
 * paused icons if built with false, calling the matching handler method.
 */
package app.player;

public final class ShowOrHideLyricsRunnable implements Runnable {
    public final boolean visible;
    public final PlayerUiHandler handler;

    public ShowOrHideLyricsRunnable(boolean z, PlayerUiHandler playerUiHandler) {
        this.visible = z;
        this.handler = playerUiHandler;
    }

    @Override
    public final void run() {
        boolean visible = this.visible;
        PlayerUiHandler handler = this.handler;
        if (visible) {
            handler.showPlayingIcons();
            return;
        }
        handler.showPausedIcons();
    }
}
