/*
 * Forwards its argument, cast to b_2, to CacheDao_Impl.getAllCachedSongIds$lambda$10 and returns
 * the result.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import n6.b_2;

public final class CacheDaoGetQuery implements l_2 {
    @Override
    public final Object invoke(Object it) {
        return CacheDao_Impl.getAllCachedSongIds$lambda$10((b_2) it);
    }
}
