/*
 * Kind 0 passes the captured SongDao_Impl and Song, with the b_2 argument, to
 * SongDao_Impl.deleteSong$lambda$30. Other kinds hand the String argument and the captured List to
 * MainActivity's view model through addSongsToPlaylist.
 */
package com.valnodex.data.local.dao;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.activity_main.MainActivity;

import java.util.List;

import kk.l_2;

import n6.b_2;

import vj.d0_2;

public final class SongDaoQueryOrQueueList implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    /**
     * The DAO for kind 0, the MainActivity otherwise.
     */
    public final Object first;
    /**
     * The Song for kind 0, the list of songs to add otherwise.
     */
    public final Object second;

    public SongDaoQueryOrQueueList(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SongDao_Impl.deleteSong$lambda$30((SongDao_Impl) this.first, (Song) this.second, (b_2) obj);
            default:
                ((MainActivity) this.first).getMainViewModel().addSongsToPlaylist((String) obj, (List) this.second);
                // The result of addSongsToPlaylist is ignored and d0_2.a is returned.
                return d0_2.a;
        }
    }
}
