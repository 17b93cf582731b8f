/*
 * Kind 0 passes the captured LyricDao_Impl and List, with the b_2 argument, to
 * LyricDao_Impl.didLyricsActionSet$lambda$8. Other kinds call removeCallbacks on first's k field
 * with second.
 */
package com.valnodex.data.local.dao;

import java.util.List;

import kk.l_2;

import n6.b_2;

import app.search.allresult.a_2;

import vj.d0_2;

import yk.d_2;

public final class LyricDaoQueryOrRemoveCallback implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    /**
     * The DAO for kind 0, a d_2 otherwise.
     */
    public final Object first;
    /**
     * The list for kind 0, the a_2 passed to removeCallbacks otherwise.
     */
    public final Object second;

    public LyricDaoQueryOrRemoveCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LyricDao_Impl.didLyricsActionSet$lambda$8((LyricDao_Impl) this.first, (List) this.second, (b_2) obj);
            default:
                ((d_2) this.first).k.removeCallbacks((a_2) this.second);
                // The argument is ignored on this path.
                return d0_2.a;
        }
    }
}
