/*
 * Two functions share one l_2 and are chosen by kind. Kind 0 forwards to
 * AlbumDao_Impl.deleteAllTemp$lambda$9. Any other kind unwraps a d_2 node's d field.
 */
package com.valnodex.data.local.dao;

import androidx.datastore.preferences.protobuf.g_2;

import kk.l_2;

import collections.k_2;

import n6.b_2;

import ql.d_2;

public final class AlbumDaoQueryOrInstance implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;

    public AlbumDaoQueryOrInstance(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                return AlbumDao_Impl.deleteAllTemp$lambda$9((b_2) it);
            default:
                d_2 node = (d_2) it;
                k_2.e(node, "it");
                g_2 message = node.d;
                // Yields null rather than throwing when d holds another g_2 type or is null, since
                // instanceof is false for null.
                return message instanceof d_2 ? (d_2) message : null;
        }
    }
}
