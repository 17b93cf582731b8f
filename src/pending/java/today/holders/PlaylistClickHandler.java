package today.holders;

import com.valnodex.data.local.models.playlist.Playlist;

import kk.l_2;

import lk.k_2;

import vj.d0_2;

/**
 * Forwards a tapped playlist to the holder's listener; the value must be a non-null Playlist.
 */
public final class PlaylistClickHandler implements l_2 {

    public final PlaylistSliderHolder holder;

    public PlaylistClickHandler(PlaylistSliderHolder holder) {
       super();
       this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
       Object playlist = value;
       k_2.e(value, "it");
       this.holder.listener.openPlaylist(((Playlist)playlist));
       return d0_2.a;
    }
}
