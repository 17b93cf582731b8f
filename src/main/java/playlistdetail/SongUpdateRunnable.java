/*
 * Runnable that records a finished song download in both the playlist adapter and the view model,
 * then sets the download-all icon by whether every song in the adapter is now downloaded.
 */
package playlistdetail;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SongUpdateRunnable implements Runnable {
    public final MyPlayListDetailFragment fragment;
    public final Song song;

    public SongUpdateRunnable(MyPlayListDetailFragment fragment, Song song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public final void run() {
        var fragment = this.fragment;
        var adapter = fragment.songsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        var song = this.song;
        // The adapter is updated before the completeness check, so the song just finished counts.
        // For example, with 5 songs and 4 already done, this call makes allDownloaded true and the
        // icon switches.
        adapter.onSongDownloaded(song);
        fragment.getPlaylistViewModel().updateSong(song);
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
