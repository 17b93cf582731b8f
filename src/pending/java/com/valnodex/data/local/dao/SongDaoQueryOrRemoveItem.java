/*
 * Kind 0 passes the captured String to SongDao_Impl.getSongQueryByTitle$lambda$18. Other kinds
 * remove an entry from the captured SongsDialog's mutableSongs.
 */
package com.valnodex.data.local.dao;

import app.ui.dialog.SongsDialog;

import kk.l_2;

import n6.b_2;

import vj.d0_2;

public final class SongDaoQueryOrRemoveItem implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    public final Object captured;

    public SongDaoQueryOrRemoveItem(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                return SongDao_Impl.getSongQueryByTitle$lambda$18((String) this.captured, (b_2) it);
            default:
                ((SongsDialog) this.captured).mutableSongs.remove(((Integer) it).intValue());
                return d0_2.a;
        }
    }
}
