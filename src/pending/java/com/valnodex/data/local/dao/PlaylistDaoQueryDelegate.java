/*
 * Forwards its argument, cast to b_2, to PlaylistDao_Impl.getAllPlaylistsList$lambda$9 and returns
 * the result.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import n6.b_2;

public final class PlaylistDaoQueryDelegate implements l_2 {
    @Override
    public final Object invoke(Object it) {
        return PlaylistDao_Impl.getAllPlaylistsList$lambda$9((b_2) it);
    }
}
