/*
 * Forwards its argument, cast to b_2, to DownloadListDao_Impl.getAllDownloadedFiles$lambda$3 and
 * returns the result unchanged.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import n6.b_2;

public final class DownloadListDaoQueryDelegate implements l_2 {
    @Override
    public final Object invoke(Object it) {
        return DownloadListDao_Impl.getAllDownloadedFiles$lambda$3((b_2) it);
    }
}
