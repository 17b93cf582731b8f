/*
 * Kind 0 passes the captured String to MusicVideoDao_Impl.didDownloadedVideosAction$lambda$10.
 * Other kinds treat captured as a Bundle and report whether a key is absent from it.
 */
package com.valnodex.data.local.dao;

import android.os.Bundle;

import kk.l_2;

import collections.k_2;

import n6.b_2;

public final class MusicVideoQueryOrMissingKey implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    public final Object captured;

    public MusicVideoQueryOrMissingKey(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MusicVideoDao_Impl.didDownloadedVideosAction$lambda$10((String) this.captured, (b_2) obj);
            default:
                String key = (String) obj;
                k_2.e(key, "key");
                Bundle source = (Bundle) this.captured;
                k_2.e(source, "source");
                // Answers true only when the key is missing. For example, a Bundle holding "id"
                // gives false for "id" and true for "title". The result is autoboxed to Boolean.
                return !source.containsKey(key);
        }
    }
}
