/*
 * Kind 0 runs CacheDao_Impl.deleteCacheSongsWithAlbumId$lambda$4 with the captured String and the
 * b_2 argument. Other kinds call e on the captured g_2$b.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import n6.b_2;

import uk.g_2$b;

public final class CacheQueryFunction implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    /**
     * Its type follows kind: a String for kind 0, a g_2$b otherwise.
     */
    public final Object captured;

    public CacheQueryFunction(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CacheDao_Impl.deleteCacheSongsWithAlbumId$lambda$4((String) this.captured, (b_2) obj);
            default:
                // The argument must be an Integer.
                return ((g_2$b) this.captured).e((Integer) obj);
        }
    }
}
