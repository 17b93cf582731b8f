/*
 * Forwards its argument, cast to b_2, to SongDao_Impl.getAllSongs$lambda$2 and returns the result.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import n6.b_2;

public final class SongDaoQueryMapper implements l_2 {
    @Override
    public final Object invoke(Object it) {
        return SongDao_Impl.getAllSongs$lambda$2((b_2) it);
    }
}
