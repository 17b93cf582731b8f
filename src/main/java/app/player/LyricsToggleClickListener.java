/*
 * Closes the lyrics panel. It saves is_lyric_enabled as false, shows the current playlist in place
 * of the lyrics container, and hides either playerDetails or playerControllers depending on
 * compactLayout. It then moves focus to the subtitle toggle.
 */
package app.player;

import android.view.View;

import com.valnodex.data.remote.ping.BooleanPreferenceWriter;

import app.ui.binding.PlayerUiLayoutBinding;

import views.ViewUtils;

public final class LyricsToggleClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public LyricsToggleClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        BooleanPreferenceWriter.saveBoolean(handler.preferences.prefs, "is_lyric_enabled", false);
        PlayerUiLayoutBinding binding = handler.binding;
        ViewUtils.show(binding.currentPlaylistContainer);
        ViewUtils.hide(binding.lyricsContainer);
        if (handler.compactLayout) {
            ViewUtils.hide(binding.playerDetails);
        } else {
            ViewUtils.hide(binding.playerControllers);
        }
        binding.subtitleToggle.requestFocus();
    }
}
