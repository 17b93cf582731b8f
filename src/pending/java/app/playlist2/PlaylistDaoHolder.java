/*
 * Wraps a PlaylistDao in a holder, handing the argument and its parameter name to Intrinsics.e
 * before storing it in the public final field.
 */
package app.playlist2;

import com.valnodex.data.local.dao.PlaylistDao;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistDaoHolder {
    public final PlaylistDao playlistDao;

    public PlaylistDaoHolder(PlaylistDao playlistDao2) {
        Intrinsics.e(playlistDao2, "playlistDao");
        this.playlistDao = playlistDao2;
    }
}
