/*
 * Handles the lyrics action button. When lyrics are available, it opens the lyrics options for the
 * current song; otherwise it starts a lyrics search for that song. When no song is current, it
 * does nothing.
 */
package app.player;

import android.view.View;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.remote.responses.song.SongLyricsEntity;

import app.lyrics2.LyricsAdapter;

public final class LyricsActionClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public LyricsActionClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        // Lyrics held by the handler take priority. The lyrics controller's entity is the
        // fallback, and a missing controller leaves lyrics null.
        SongLyricsEntity lyrics = handler.getCurrentLyrics();
        if (lyrics == null) {
            LyricsAdapter lyricsAdapter = handler.getLyricsController();
            if (lyricsAdapter != null) {
                lyrics = lyricsAdapter.getLyricsEntity();
            } else {
                lyrics = null;
            }
        }
        Song song = handler.nowPlaying.getCurrentSong();
        if (song != null) {
            if (lyrics != null) {
                handler.actions.openLyricsOptions(song, lyrics);
                return;
            }
            handler.searchLyrics(song);
        }
    }
}
