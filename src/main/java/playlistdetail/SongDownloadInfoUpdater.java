/*
 * Runnable that applies one song's download progress to the playlist adapter, then refreshes the
 * download-all icon, showing its finished form only when the adapter reports every song
 * downloaded.
 */
package playlistdetail;

import com.valnodex.data.local.models.song.SongDownloadInfo;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SongDownloadInfoUpdater implements Runnable {
    public final MyPlayListDetailFragment fragment;
    public final SongDownloadInfo downloadInfo;

    public SongDownloadInfoUpdater(MyPlayListDetailFragment fragment, SongDownloadInfo downloadInfo) {
        this.fragment = fragment;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public final void run() {
        var fragment = this.fragment;
        var adapter = fragment.songsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        adapter.onDownloadProgress(downloadInfo);
        // allDownloaded is checked after the progress update, so the report that completes the
        // last song switches the icon in the same run.
        var songsAdapter = fragment.songsAdapter;
        if (songsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        if (songsAdapter.allDownloaded()) {
            fragment.updateDownloadIcon(true);
        } else {
            fragment.updateDownloadIcon(false);
        }
    }
}
