/*
 * Kind 0 forwards to SongDownloadInfoDao_Impl.queryDownloadingSongInfoList$lambda$6. Other kinds
 * map an r0_2 to a result only when it is an s0_2.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import collections.k_2;

import n6.b_2;

import s5.r0_2;
import s5.s0_2;

public final class SongDownloadInfoQueryOrNavSingle implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;

    public SongDownloadInfoQueryOrNavSingle(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SongDownloadInfoDao_Impl.queryDownloadingSongInfoList$lambda$6((b_2) obj);
            default:
                r0_2 it = (r0_2) obj;
                k_2.e(it, "it");
                // For an s0_2, the result is its s called with its own q.c. Any other r0_2 gives
                // null.
                return it instanceof s0_2 ? ((s0_2) it).s(((s0_2) it).q.c) : null;
        }
    }
}
