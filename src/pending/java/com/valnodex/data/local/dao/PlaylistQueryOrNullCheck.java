/*
 * Kind 0 forwards to PlaylistDao_Impl.deleteItemsNotInTemp$lambda$5. Other kinds return a Boolean
 * that is true only when the argument is null.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import n6.b_2;

public final class PlaylistQueryOrNullCheck implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;

    public PlaylistQueryOrNullCheck(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                return PlaylistDao_Impl.deleteItemsNotInTemp$lambda$5((b_2) it);
            default:
                return it == null;
        }
    }
}
