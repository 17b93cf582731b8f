/*
 * Kind 0 reports whether download info exists for the captured String. Other kinds treat captured
 * as a Bundle and answer whether the named argument is missing from it.
 */
package com.valnodex.data.local.dao;

import android.os.Bundle;

import kk.l_2;

import collections.k_2;

import n6.b_2;

public final class SongDownloadInfoQueryOrArgMissing implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    public final Object captured;

    public SongDownloadInfoQueryOrArgMissing(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Boolean.valueOf boxes the lambda's primitive result, because invoke must return
                // an Object.
                return Boolean.valueOf(SongDownloadInfoDao_Impl.doesDownloadInfoExist$lambda$16((String) this.captured, (b_2) obj));
            default:
                Bundle source = (Bundle) this.captured;
                String it = (String) obj;
                k_2.e(it, "argName");
                k_2.e(source, "source");
                // Answers true when the Bundle lacks argName. For example, an empty Bundle gives
                // true for every name.
                return !source.containsKey(it);
        }
    }
}
