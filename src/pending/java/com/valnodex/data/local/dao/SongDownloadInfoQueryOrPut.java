/*
 * Kind 0 passes the captured String to SongDownloadInfoDao_Impl.clearTable$lambda$35. Other kinds
 * tell the DownloadListener argument that the captured DownloadTask was removed.
 */
package com.valnodex.data.local.dao;

import downloader.DownloadListener;
import downloader.DownloadTask;

import java.io.Serializable;

import kk.l_2;

import n6.b_2;

import vj.d0_2;

public final class SongDownloadInfoQueryOrPut implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    /**
     * A String for kind 0, a DownloadTask otherwise.
     */
    public final Serializable captured;

    public SongDownloadInfoQueryOrPut(int i, Serializable serializable) {
        this.kind = i;
        this.captured = serializable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SongDownloadInfoDao_Impl.clearTable$lambda$35((String) this.captured, (b_2) obj);
            default:
                DownloadTask task = (DownloadTask) this.captured;
                ((DownloadListener) obj).onTaskRemoved(task);
                // Each listener this is applied to gets onTaskRemoved with the same captured task.
                return d0_2.a;
        }
    }
}
