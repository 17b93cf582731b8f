/*
 * Click handler that turns lyrics off. It stores false under "is_lyric_enabled" and hides both
 * lyrics views. It then shows the artwork views when the handler has artwork, or the video layout
 * otherwise, and moves focus to the controls.
 */
package app.player;

import android.view.View;

import app.ui.binding.PlayerUiLayoutBinding;

import com.valnodex.data.remote.ping.BooleanPreferenceWriter;

import app.util.ViewUtils;

public final class LyricsToggleListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public LyricsToggleListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler playerUiHandler = this.handler;
        BooleanPreferenceWriter.write(playerUiHandler.preferences.sharedPreferences, "is_lyric_enabled", false);
        PlayerUiLayoutBinding binding = playerUiHandler.binding;
        ViewUtils.hide(binding.lyricsLayout);
        ViewUtils.hide(binding.lyricsList);
        // hasArtwork decides which media view replaces the lyrics; the other view is left as it
        // was.
        if (playerUiHandler.hasArtwork) {
            ViewUtils.show(binding.artworkLayout);
            ViewUtils.show(binding.artworkImage);
        } else {
            ViewUtils.show(binding.videoLayout);
        }
        binding.controlsLayout.requestFocus();
    }
}
