/*
 * Kind 0 forwards to SongDao_Impl.getAllLibrarySongs$lambda$2. Any other kind ignores its argument
 * and returns d0_2.a.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import n6.b_2;

import vj.d0_2;

public final class SongDaoQueryOrVoid implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;

    public SongDaoQueryOrVoid(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SongDao_Impl.getAllLibrarySongs$lambda$2((b_2) obj);
            default:
                return d0_2.a;
        }
    }
}
