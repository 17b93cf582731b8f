/*
 * On click, marks the lyrics change as made by the user, then calls toggleLyrics with whether the
 * lyrics container is visible at that moment.
 */
package app.player;

import android.view.View;

public final class LyricsVisibilityClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public LyricsVisibilityClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        // The flag is set before toggleLyrics runs, so any handler code that reads
        // lyricsToggledManually during the toggle already sees true.
        handler.lyricsToggledManually = true;
        View currentLyrics = handler.binding.lyricsContainer;
        handler.toggleLyrics(currentLyrics.getVisibility() == View.VISIBLE);
    }
}
