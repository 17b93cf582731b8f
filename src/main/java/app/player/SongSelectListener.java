/*
 * Handles a selected Song: it queues a SongDisplayRunnable on the handler's uiHandler, then asks
 * the handler's actions to play that song by its ID, and returns Unit.
 */
package app.player;

import com.valnodex.data.local.models.song.Song;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SongSelectListener implements Function1 {
    public final PlayerUiHandler handler;

    public SongSelectListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        Song song = (Song) obj;
        Intrinsics.checkNotNullParameter(song, "it");
        PlayerUiHandler playerUiHandler = this.handler;
        // post only queues the display update, so it can run after playSongById below has already
        // been called.
        playerUiHandler.uiHandler.post(new SongDisplayRunnable(playerUiHandler, song));
        playerUiHandler.actions.playSongById(song.getSongId());
        return Unit.INSTANCE;
    }
}
