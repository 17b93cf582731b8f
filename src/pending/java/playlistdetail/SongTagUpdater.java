package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

/**
 * Runnable that tells the playlist adapter a download finished, keyed by the item's tag.
 */
public final class SongTagUpdater implements Runnable {
    public final MyPlayListDetailFragment fragment;
    public final di.a_2 item;

    public SongTagUpdater(MyPlayListDetailFragment fragment, di.a_2 item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        var songsAdapter = fragment.songsAdapter;
        if (songsAdapter == null) {
            // The adapter field is assigned later than construction; reaching here with it null
            // aborts with the field name reported.
            lk.k_2.j("songsAdapter");
            throw null;
        }
        var tag = item.getTag();
        lk.k_2.b(tag);
        songsAdapter.onDownloadCompleted(tag);
    }
}
