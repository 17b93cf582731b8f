/*
 * Kind 0 forwards to SongDownloadInfoDao_Impl.queryAllDownloadInfo$lambda$0. Other kinds pull the
 * k field out of an m_2 argument as a String.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import collections.k_2;

import n6.b_2;

import vj.m_2;

public final class SongDownloadInfoQueryOrKeyValue implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;

    public SongDownloadInfoQueryOrKeyValue(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SongDownloadInfoDao_Impl.queryAllDownloadInfo$lambda$0((b_2) obj);
            default:
                m_2 pair = (m_2) obj;
                k_2.e(pair, "it");
                // A non-String k throws ClassCastException, while a null k is returned as null.
                return (String) pair.k;
        }
    }
}
