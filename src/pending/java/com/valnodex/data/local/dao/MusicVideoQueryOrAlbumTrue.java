/*
 * Kind 0 forwards to MusicVideoDao_Impl.deleteItemsNotInTemp$lambda$5. Other kinds are an Album
 * predicate that accepts everything.
 */
package com.valnodex.data.local.dao;

import com.valnodex.data.local.models.album.Album;

import kk.l_2;

import collections.k_2;

import n6.b_2;

public final class MusicVideoQueryOrAlbumTrue implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;

    public MusicVideoQueryOrAlbumTrue(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                return MusicVideoDao_Impl.deleteItemsNotInTemp$lambda$5((b_2) it);
            default:
                k_2.e((Album) it, "it");
                // Every album yields TRUE, so a filter built on this keeps all items.
                return Boolean.TRUE;
        }
    }
}
