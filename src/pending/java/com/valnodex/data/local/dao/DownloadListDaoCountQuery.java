/*
 * Forwards its argument, cast to b_2, to DownloadListDao_Impl.getDownloadsCount$lambda$1 and
 * returns that result.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import n6.b_2;

public final class DownloadListDaoCountQuery implements l_2 {
    @Override
    public final Object invoke(Object it) {
        return DownloadListDao_Impl.getDownloadsCount$lambda$1((b_2) it);
    }
}
