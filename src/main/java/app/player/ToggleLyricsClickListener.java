/*
 * Toggles the lyrics controller's subline setting and tints the translate toggle to match. It then
 * passes the current lyrics entity back to setLyrics so the lyrics are set again under the new
 * setting. Without a lyrics controller, the click does nothing.
 */
package app.player;

import android.graphics.PorterDuff;
import android.view.View;

import com.valnodex.R;
import com.valnodex.data.remote.responses.song.SongLyricsEntity;

import app.lyrics2.LyricsAdapter;

import app.ui.binding.PlayerUiLayoutBinding;

public final class ToggleLyricsClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public ToggleLyricsClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        LyricsAdapter lyricsAdapter = handler.getLyricsController();
        PlayerUiLayoutBinding binding = handler.binding;
        if (lyricsAdapter != null) {
            // The tint is chosen from the state before the flip. A subline that is on now will be
            // off, so the toggle gets the secondary text colour; a subline that is off will be on,
            // so it gets the icon tint colour.
            if (lyricsAdapter.isSublineEnabled()) {
                binding.translateToggle.setColorFilter(view.getContext().getColor(R.color.appOnBackgroundSecondaryTextColor),
                        PorterDuff.Mode.SRC_IN);
            } else {
                binding.translateToggle.setColorFilter(view.getContext().getColor(R.color.appIconTintColor), PorterDuff.Mode.SRC_IN);
            }
            lyricsAdapter.setSublineEnabled(!lyricsAdapter.isSublineEnabled());
            SongLyricsEntity entity = lyricsAdapter.getLyricsEntity();
            if (entity != null) {
                lyricsAdapter.setLyrics(entity, handler);
            }
        }
    }
}
