package playlistdetail;

import com.valnodex.data.local.models.song.SongDownloadInfo;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

/**
 * Pushes download progress to the adapter, then updates the download-all icon.
 */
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
            lk.k_2.j("songsAdapter");
            throw null;
        }
        adapter.onDownloadProgress(downloadInfo);
        var songsAdapter = fragment.songsAdapter;
        if (songsAdapter == null) {
            lk.k_2.j("songsAdapter");
            throw null;
        }
        // The icon shows downloaded only when every song in the adapter is downloaded.
        if (songsAdapter.allDownloaded()) {
            fragment.updateDownloadIcon(true);
        } else {
            fragment.updateDownloadIcon(false);
        }
    }
}
