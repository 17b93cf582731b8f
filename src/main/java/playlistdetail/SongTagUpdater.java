/*
 * Reads the tag of a Fetch download and passes it to the playlist adapter's running-download
 * handler; it must run after songsAdapter is set.
 */
package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import com.tonyodev.fetch2.Download;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that tells the playlist adapter a download is running, keyed by the item's tag.
 */
public final class SongTagUpdater implements Runnable {
    public final MyPlayListDetailFragment fragment;
    public final Download item;

    public SongTagUpdater(MyPlayListDetailFragment fragment, Download item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        var songsAdapter = fragment.songsAdapter;
        if (songsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        var tag = item.getTag();
        // A download without a tag throws NullPointerException here, so each download handled this
        // way must carry one.
        Intrinsics.checkNotNull(tag);
        songsAdapter.onSongDownloadRunning(tag);
    }
}
