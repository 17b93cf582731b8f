package com.valnodex.data.local.dao;

import hm.y_2;

import im.h_2;

import kk.l_2;

import collections.k_2;

import n6.b_2;

import s5.x0_2;

import vj.d0_2;

/**
 * There are three bodies: 0 lists failed download info, 1 maps an im.j entry through h_2.a_2.a,
 * and anything else sets b on a navOptions builder.
 */
public final class SongDownloadInfoQueryOrNavOptions implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;

    public SongDownloadInfoQueryOrNavOptions(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SongDownloadInfoDao_Impl.queryFailedDownloadInfoList$lambda$5((b_2) obj);
            case 1:
                im.j entry = (im.j) obj;
                k_2.e(entry, "entry");
                // Reading the static field makes sure h_2 is initialized before its nested factory is used.
                y_2 instance = h_2.o;
                return h_2.a_2.a(entry.a);
            default:
                x0_2 builder = (x0_2) obj;
                k_2.e(builder, "$this$navOptions");
                builder.b = true;
                return d0_2.a;
        }
    }
}
