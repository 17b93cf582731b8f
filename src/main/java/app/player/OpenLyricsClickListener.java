/*
 * Opens the full lyrics view for the lyrics entity held by the lyrics controller. If there is no
 * controller, or it holds no entity, the click is ignored.
 */
package app.player;

import android.view.View;

import com.valnodex.data.remote.responses.song.SongLyricsEntity;

import app.lyrics2.LyricsAdapter;

public final class OpenLyricsClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public OpenLyricsClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        LyricsAdapter lyricsAdapter = handler.getLyricsController();
        if (lyricsAdapter != null) {
            SongLyricsEntity entity = lyricsAdapter.getLyricsEntity();
            if (entity != null) {
                handler.actions.openLyrics(entity);
            }
        }
    }
}
