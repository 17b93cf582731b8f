/*
 * Forwards its argument, cast to b_2, to AlbumDao_Impl.getUserAlbumCollection$lambda$8 and returns
 * that result.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import n6.b_2;

public final class AlbumDaoQueryDelegate implements l_2 {
    @Override
    public final Object invoke(Object it) {
        return AlbumDao_Impl.getUserAlbumCollection$lambda$8((b_2) it);
    }
}
