/*
 * Forwards a click from the playlist slider: invoke throws on a null value, casts the value to
 * Playlist, passes it to the holder listener's openPlaylist and returns Unit, as the one-argument
 * function type requires.
 */
package today.holders;

import com.valnodex.data.local.models.playlist.Playlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PlaylistClickHandler implements Function1 {

    public final PlaylistSliderHolder holder;

    public PlaylistClickHandler(PlaylistSliderHolder holder) {
       super();
       this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
       Object playlist = value;
       Intrinsics.checkNotNullParameter(value, "it");
       this.holder.listener.openPlaylist(((Playlist)playlist));
       return Unit.INSTANCE;
    }
}
