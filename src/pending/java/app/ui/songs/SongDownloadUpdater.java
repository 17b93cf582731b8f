/*
 * Passes its SongDownloadInfo to the owner's adapter through updateDownloadInfo when run. The
 * adapter is looked up then, not when the task is built, so an adapter assigned later is used.
 */
package app.ui.songs;

import com.valnodex.data.local.models.song.SongDownloadInfo;

import app.songlist.BaseSongAdapter;

import collections.Intrinsics;

/* 
   SongDownloadUpdater
   Passes download info for a song to the song adapter.
*/
public final class SongDownloadUpdater implements Runnable {
    public final SongListView owner;
    public final SongDownloadInfo downloadInfo;

    public SongDownloadUpdater(SongListView owner, SongDownloadInfo downloadInfo) {
        this.owner = owner;
        this.downloadInfo = downloadInfo;
    }

    // ———————————————————————
    // Download State Update
    // ———————————————————————
    @Override 
    public final void run() {
        BaseSongAdapter adapter = owner.adapter;
        // With no adapter set, j is called and throw null follows if it returns, so
        // updateDownloadInfo is never reached.
        if (adapter == null) {
            Intrinsics.j("songsComponentAdapter");
            throw null;
        }
        adapter.updateDownloadInfo(downloadInfo);
    }
}
